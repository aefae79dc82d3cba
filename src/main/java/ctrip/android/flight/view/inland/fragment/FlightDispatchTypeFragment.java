/*
 * Builds a list of delivery choices, anchored to the bottom of a dimmed backdrop, from the
 * fragment's serializable arguments. A tapped choice is reported to the target fragment when that
 * target is a FlightDispatchInfoEditFragment. The view reads importModel, selectedType and
 * selectedActivityType, so onCreate has to run before onCreateView. Each tap, on a row or on the
 * backdrop, first removes this fragment through closeTypeSelector. When no target of the
 * edit-fragment type is set, a tap only closes the selector.
 */
package ctrip.android.flight.view.inland.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.flight.view.common.dispatch.EFlightDeliveryType;
import ctrip.android.flight.view.common.dispatch.EFlightDispatchActivityType;
import ctrip.android.flight.view.common.util.DispatchActivityModel;
import ctrip.android.flight.viewmodel.DispatchModifyImportModel;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.base.component.CtripBaseFragment;
import ctrip.foundation.util.StringUtil;

/**
 * 修改配送页的配送方式选择：每个配送活动一行，支持集中快递时再加一行；选中后交给目标页（FlightDispatchInfoEditFragment）并关闭
 */
public class FlightDispatchTypeFragment extends CtripBaseFragment {

    private DispatchModifyImportModel importModel;
    private EFlightDeliveryType selectedType;
    private EFlightDispatchActivityType selectedActivityType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            importModel = (DispatchModifyImportModel) args.getSerializable("FLIGHT_DISPATCH_TYPE_IMORT_MODEL");
            selectedType = (EFlightDeliveryType) args.getSerializable("FLIGHT_SELECTED_DISPATCH_TYPE");
            selectedActivityType = (EFlightDispatchActivityType) args.getSerializable("FLIGHT_SELECTED_ACTIVITY_TYPE");
        }
        // Missing or absent arguments fall back to an empty model, so onCreateView can read
        // importModel without a null check.
        if (importModel == null) {
            importModel = new DispatchModifyImportModel();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.BOTTOM);
        // In ARGB, alpha 0x80 over black half-dims the page behind. Rows have their own click
        // listeners, so only a tap outside every row reaches this root listener and dismisses the
        // selector.
        root.setBackgroundColor(0x80000000);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeTypeSelector();
            }
        });
        // Every activity row shares one delivery type: eDelivery when isSuportedForPJS is set,
        // otherwise eExpress.
        EFlightDeliveryType expressType = importModel.isSuportedForPJS ? EFlightDeliveryType.eDelivery : EFlightDeliveryType.eExpress;
        for (final DispatchActivityModel activityModel : importModel.dispatchActivityList) {
            String name = importModel.getDispatchNameWithType(expressType);
            // The label is the model's name for that type, or the enum's getDis text when the name
            // is empty or null, plus two spaces and the activity description. For example, name
            // "A" and description "B" give "A  B", and an empty description leaves just "A".
            String text = (StringUtil.emptyOrNull(name) ? expressType.getDis() : name)
                    + (StringUtil.emptyOrNull(activityModel.activityDescription) ? "" : "  " + activityModel.activityDescription);
            // While merge is selected, no activity row is marked. Otherwise every row whose
            // activityType equals selectedActivityType gets the check mark.
            boolean selected = selectedType != EFlightDeliveryType.eMerge && activityModel.activityType == selectedActivityType;
            addRow(root, text, selected).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing comes before the target call, so the selector is removed even when
                    // the target is missing or of another type.
                    closeTypeSelector();
                    Fragment target = getTargetFragment();
                    if (target instanceof FlightDispatchInfoEditFragment) {
                        ((FlightDispatchInfoEditFragment) target).selectDispatchActivity(activityModel.activityType);
                    }
                }
            });
        }
        // The merge row is added last and only when isSupportedForMRG is set. Its label falls back
        // to fixed text, and the remark from mergeViewModel is appended after two spaces.
        if (importModel.isSupportedForMRG) {
            String name = importModel.getDispatchNameWithType(EFlightDeliveryType.eMerge);
            String text = (StringUtil.emptyOrNull(name) ? "集中快递" : name)
                    + (StringUtil.emptyOrNull(importModel.mergeViewModel.remark) ? "" : "  " + importModel.mergeViewModel.remark);
            // This row is marked exactly when selectedType is eMerge, the case in which no
            // activity row is marked.
            addRow(root, text, selectedType == EFlightDeliveryType.eMerge).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeTypeSelector();
                    Fragment target = getTargetFragment();
                    if (target instanceof FlightDispatchInfoEditFragment) {
                        ((FlightDispatchInfoEditFragment) target).selectMergeDispatch(importModel.mergeViewModel);
                    }
                }
            });
        }
        return root;
    }

    /**
     * Appends a full-width row to root in call order and returns it so the caller can attach its
     * listener. A selected row gets a trailing check mark, and the padding values are raw pixels.
     */
    private TextView addRow(LinearLayout root, String text, boolean selected) {
        TextView row = new TextView(root.getContext());
        row.setText(selected ? text + "  ✓" : text);
        row.setBackgroundColor(Color.WHITE);
        row.setPadding(30, 30, 30, 30);
        root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    /**
     * 关闭配送方式选择
     */
    public void closeTypeSelector() {
        // getFragmentManager() is null once the fragment is detached, and then nothing is removed.
        if (getFragmentManager() != null) {
            CtripFragmentExchangeController.removeFragment(getFragmentManager(), this);
        }
    }
}
