/*
 * Builds the list of dispatch choices from the fragment arguments in onCreate, then draws one
 * checkable row per choice in onCreateView. Rows always come in this order: express rows first
 * (one per activity that has text), then one per airport counter address, then at most one merged
 * delivery row. isSelected and onItemPicked rely on that order to map a row index back to an
 * airport address. The current choice from the arguments decides which rows are checked. A tap
 * calls the matching select method on the target fragment when it is a DispatchFlightFragment, and
 * the sheet then closes.
 */
package ctrip.android.flight.view.common.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import ctrip.android.flight.sender.common.model.FlightDispatchPickerViewModel;
import ctrip.android.flight.view.common.dispatch.DispatchFlightFragment;
import ctrip.android.flight.view.common.dispatch.EFlightDeliveryType;
import ctrip.android.flight.view.common.dispatch.EFlightDispatchActivityType;
import ctrip.android.flight.viewmodel.DispatchAddressModel;
import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Sheet of the dispatch choices the dispatch page offers: express with each of its activities, each
 * airport counter (unless the VIP lounge is chosen) and the merged delivery. A tap hands the choice
 * to the dispatch page (its target fragment) and closes the sheet.
 */
public class FlightDispatchPicker extends CtripBaseFragmentV2 {

    private ArrayList<FlightDispatchPickerViewModel> items = new ArrayList<FlightDispatchPickerViewModel>();
    /**
     * Airport counter addresses in row order, so a row index minus the express count finds its
     * address.
     */
    private ArrayList<DispatchAddressModel> airGetAddresses = new ArrayList<DispatchAddressModel>();
    private DispatchAddressModel selectedAddress;
    private DispatchAddressModel mergeAddress;
    /**
     * With these defaults no row is checked, since no row is ever built with the not-needed type.
     */
    private EFlightDeliveryType selectedDispatchType = EFlightDeliveryType.eNotNeedExpenseAccount;
    private EFlightDispatchActivityType selectedActivity = EFlightDispatchActivityType.NULL;
    private String remark = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        // Without activity texts no express rows are built. A missing list argument keeps the
        // empty list.
        HashMap<EFlightDispatchActivityType, String> activityTexts = (HashMap<EFlightDispatchActivityType, String>) bundle.getSerializable("ACTIVITY_DATA");
        if (bundle.getSerializable("LIST_DATA") != null) {
            airGetAddresses = (ArrayList<DispatchAddressModel>) bundle.getSerializable("LIST_DATA");
        }
        selectedAddress = (DispatchAddressModel) bundle.getSerializable("SELECT_MODEL");
        mergeAddress = (DispatchAddressModel) bundle.getSerializable("DISPATCH_MERGE_MODELS");
        if (bundle.getSerializable("SELECTED_DISPATCH_TYPE") != null) {
            selectedDispatchType = (EFlightDeliveryType) bundle.getSerializable("SELECTED_DISPATCH_TYPE");
        }
        if (bundle.getSerializable("SELECTE_ACTIVITY") != null) {
            selectedActivity = (EFlightDispatchActivityType) bundle.getSerializable("SELECTE_ACTIVITY");
        }
        remark = bundle.getString("DISPATCH_REMARK_MSG", "");
        String mergeTitle = bundle.getString("DISPATCH_MERGE_TITLE", "");

        // express rows, in the activities' own order
        if (activityTexts != null) {
            // Iterating the enum, not the map, fixes the row order to the enum's declaration
            // order. An activity gets a row only if the map has it as a key.
            for (EFlightDispatchActivityType activityType : EFlightDispatchActivityType.values()) {
                if (activityTexts.containsKey(activityType)) {
                    FlightDispatchPickerViewModel item = new FlightDispatchPickerViewModel(EFlightDeliveryType.eExpress, activityType);
                    item.title = EFlightDeliveryType.eExpress.getDis();
                    // The plain no-activity row gets no label, so its text is just the express
                    // title.
                    item.titleLabel = activityType == EFlightDispatchActivityType.NONE_ACTIVITY ? "" : activityType.getDis();
                    item.subTitle = activityTexts.get(activityType);
                    items.add(item);
                }
            }
        }
        for (DispatchAddressModel address : airGetAddresses) {
            FlightDispatchPickerViewModel item = new FlightDispatchPickerViewModel(EFlightDeliveryType.eAirportGet, EFlightDispatchActivityType.NULL);
            item.title = EFlightDeliveryType.eAirportGet.getDis();
            item.airgetAddress = address.addressName;
            item.subTitle = address.remark;
            items.add(item);
        }
        // The merged row needs a non-empty main id. The page's merge title wins over the type's
        // own text when one is given.
        if (mergeAddress != null && !StringUtil.emptyOrNull(mergeAddress.mainId)) {
            FlightDispatchPickerViewModel item = new FlightDispatchPickerViewModel(EFlightDeliveryType.eMerge, EFlightDispatchActivityType.NULL);
            item.title = StringUtil.emptyOrNull(mergeTitle) ? EFlightDeliveryType.eMerge.getDis() : mergeTitle;
            item.subTitle = mergeAddress.remark;
            items.add(item);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setClickable(true);
        TextView titleView = new TextView(inflater.getContext());
        titleView.setText("选择配送方式");
        titleView.setTextSize(17);
        titleView.setPadding(24, 24, 24, 24);
        root.addView(titleView);
        if (!StringUtil.emptyOrNull(remark)) {
            TextView remarkView = new TextView(inflater.getContext());
            remarkView.setText(remark);
            remarkView.setTextColor(0xFFFF8000);
            remarkView.setPadding(24, 0, 24, 16);
            root.addView(remarkView);
        }
        ScrollView scrollView = new ScrollView(inflater.getContext());
        LinearLayout rows = new LinearLayout(inflater.getContext());
        rows.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(rows);
        root.addView(scrollView);
        for (int i = 0; i < items.size(); i++) {
            final FlightDispatchPickerViewModel item = items.get(i);
            final int index = i;
            CheckedTextView row = new CheckedTextView(inflater.getContext());
            // Row text is the title, then the label in full-width brackets, then the counter name
            // after a space, then the subtitle on its own line. For example, an express row with a
            // label shows "title（label）" with the subtitle below.
            StringBuilder text = new StringBuilder(item.title);
            if (!StringUtil.emptyOrNull(item.titleLabel)) {
                text.append("（").append(item.titleLabel).append("）");
            }
            if (!StringUtil.emptyOrNull(item.airgetAddress)) {
                text.append(" ").append(item.airgetAddress);
            }
            if (!StringUtil.emptyOrNull(item.subTitle)) {
                text.append("\n").append(item.subTitle);
            }
            row.setText(text.toString());
            row.setPadding(24, 20, 24, 20);
            row.setCheckMarkDrawable(android.R.drawable.checkbox_on_background);
            row.setChecked(isSelected(item, index));
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemPicked(item, index);
                }
            });
            rows.addView(row);
        }
        return root;
    }

    /**
     * A row is checked only when its type matches the current one. Express rows must also match
     * the activity and airport rows the address id, while the merged row needs nothing more.
     */
    private boolean isSelected(FlightDispatchPickerViewModel item, int index) {
        if (item.dispatchType != selectedDispatchType) {
            return false;
        }
        if (item.dispatchType == EFlightDeliveryType.eExpress) {
            return item.activityType == selectedActivity;
        }
        if (item.dispatchType == EFlightDeliveryType.eAirportGet) {
            // Example: with two express rows, row 3 is airport address 1. A null selectedAddress
            // leaves every counter row unchecked.
            DispatchAddressModel address = airGetAddresses.get(index - countExpressItems());
            return selectedAddress != null && address.addressId == selectedAddress.addressId;
        }
        return true;
    }

    /**
     * Counts express rows over the whole list on each call. Because they come first, the count is
     * also the index of the first airport row.
     */
    private int countExpressItems() {
        int count = 0;
        for (FlightDispatchPickerViewModel item : items) {
            if (item.dispatchType == EFlightDeliveryType.eExpress) {
                count++;
            }
        }
        return count;
    }

    /**
     * The airport address is handed over as a clone, while the merged address is passed as the
     * same object. The sheet closes after a tap even when the target is not a
     * DispatchFlightFragment.
     */
    private void onItemPicked(FlightDispatchPickerViewModel item, int index) {
        Fragment target = getTargetFragment();
        if (target instanceof DispatchFlightFragment) {
            DispatchFlightFragment dispatchFragment = (DispatchFlightFragment) target;
            if (item.dispatchType == EFlightDeliveryType.eExpress) {
                dispatchFragment.selectActivity(item.activityType);
            } else if (item.dispatchType == EFlightDeliveryType.eAirportGet) {
                dispatchFragment.selectDeliveryAddress(airGetAddresses.get(index - countExpressItems()).clone(), EFlightDeliveryType.eAirportGet);
            } else if (item.dispatchType == EFlightDeliveryType.eMerge) {
                dispatchFragment.selectDeliveryAddress(mergeAddress, EFlightDeliveryType.eMerge);
            }
        }
        dismissSelf();
    }
}
