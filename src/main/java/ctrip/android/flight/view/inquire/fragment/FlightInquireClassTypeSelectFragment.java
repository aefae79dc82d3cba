/*
 * Shows a layer with a single-choice list of class type names and reports the tapped row's index
 * to a parent inquire fragment. onCreate reads the names and the starting index from the
 * arguments. onCreateView puts the list inside a FlightLayerLayout and returns that layer as the
 * fragment's view. A tap stores the index, passes it to the parent set through setParentFrgt, and
 * closes the layer. Closing goes through closeSelf into the layer, whose close callback dismisses
 * the fragment.
 */
package ctrip.android.flight.view.inquire.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import ctrip.android.flight.subbundle.interfaces.FlightInterceptTouchEventInterface;
import ctrip.android.flight.util.FlightUtil;
import ctrip.android.flight.view.inland.fragment.FlightInquireFragmentV2;
import ctrip.android.flight.view.common.widget.layer.FlightLayerInnerListView;
import ctrip.android.flight.view.common.widget.layer.FlightLayerLayout;
import ctrip.android.flight.view.inquire2.FlightInquireFragmentV3;
import ctrip.base.component.CtripBaseFragment;
import ctrip.business.util.DeviceInfoUtil;

import java.util.ArrayList;

public class FlightInquireClassTypeSelectFragment extends CtripBaseFragment {
    private FlightLayerLayout layerLayout;
    protected Fragment mParentFrgt;
    protected int mParentFrgtRequestCode;
    public final String KEY_CLASS_TYPE_NAMES = "key_class_type_names";
    public final String KEY_CLASS_TYPE_INDEX = "key_class_type_index";
    ArrayList<String> classTypeNames = new ArrayList<>();
    int selectedClassIndex = 0;

    /**
     * Call this before the user can tap a row. If it is not called, a tap still closes the layer,
     * but no parent receives the chosen index.
     */
    public void setParentFrgt(Fragment fragment, int requestCode) {
        this.mParentFrgt = fragment;
        this.mParentFrgtRequestCode = requestCode;
    }

    private Fragment getParentFrgt() {
        return this.mParentFrgt;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // These literals match KEY_CLASS_TYPE_NAMES and KEY_CLASS_TYPE_INDEX, so callers can
            // build the arguments with those fields.
            this.classTypeNames = arguments.getStringArrayList("key_class_type_names");
            // Bundle.getInt returns 0 when the key is missing, so the first row is marked as
            // selected by default.
            this.selectedClassIndex = arguments.getInt("key_class_type_index");
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The list has a 16dp margin on the left, top and right and an 8dp margin at the bottom.
        // It becomes the content view of the layer.
        FlightLayerInnerListView flightLayerInnerListView = new FlightLayerInnerListView(getActivity());
        flightLayerInnerListView.setDividerHeight(0);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        int pixelFromDip = DeviceInfoUtil.getPixelFromDip(16.0f);
        layoutParams.setMargins(pixelFromDip, pixelFromDip, pixelFromDip, DeviceInfoUtil.getPixelFromDip(8.0f));
        flightLayerInnerListView.setLayoutParams(layoutParams);
        ArrayAdapter arrayAdapter = new ArrayAdapter<String>(getActivity(), 1510146123, 1510670651, this.classTypeNames) {
            @Override
            @NonNull
            public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                // super.getView may return a recycled convertView, so the selected state and the
                // divider visibility are set again for every row.
                View rowView = super.getView(position, convertView, parent);
                TextView textView = (TextView) rowView.findViewById(1510670651);
                View selectionMarkView = rowView.findViewById(1510670652);
                View dividerView = rowView.findViewById(1510670653);
                // This is worked out on each bind. For example, with index 1, only the second
                // row's text and mark are selected.
                boolean isSelected = position == FlightInquireClassTypeSelectFragment.this.selectedClassIndex;
                textView.setSelected(isSelected);
                selectionMarkView.setSelected(isSelected);
                // the last row shows no divider
                if (position == getCount() - 1) {
                    dividerView.setVisibility(View.GONE);
                } else {
                    dividerView.setVisibility(View.VISIBLE);
                }
                return rowView;
            }
        };
        flightLayerInnerListView.setAdapter(arrayAdapter);
        FlightLayerLayout flightLayerLayout = new FlightLayerLayout(getActivity());
        this.layerLayout = flightLayerLayout;
        flightLayerLayout.setPullDownSwitch(true);
        this.layerLayout.setTitleStr(FlightUtil.getString(1510539354));
        this.layerLayout.setmContentView(flightLayerInnerListView);
        // interruptBeforeClose returns false, so closing is not blocked. close() dismisses the
        // fragment, so closing the layer from any path also removes the fragment.
        this.layerLayout.setCallBack(new FlightLayerLayout.FlightLayerLayoutCallBack() {
            @Override
            public boolean interruptBeforeClose(int i) {
                return false;
            }

            @Override
            public boolean dealSubmit() {
                return false;
            }

            @Override
            public void close() {
                FlightInquireClassTypeSelectFragment.this.dismissSelf();
            }
        });
        // On each touch-down, the list view is handed to the layer as its scrollable view.
        flightLayerInnerListView.setInterceptTouchEvent(new FlightInterceptTouchEventInterface() {
            @Override
            public void actionDown(View view) {
                if (FlightInquireClassTypeSelectFragment.this.layerLayout != null) {
                    FlightInquireClassTypeSelectFragment.this.layerLayout.setScrollableView(view);
                }
            }
        });
        flightLayerInnerListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The index is stored before the parent is told. For example, tapping the third
                // row stores 2, calls setSelectClassIndex(2) on the parent, and then closes the
                // layer.
                FlightInquireClassTypeSelectFragment.this.selectedClassIndex = position;
                if (FlightInquireClassTypeSelectFragment.this.getParentFrgt() != null) {
                    // (the inquire page of the older host is a support Fragment: checked as an Object)
                    if ((Object) FlightInquireClassTypeSelectFragment.this.getParentFrgt() instanceof FlightInquireFragmentV2) {
                        ((FlightInquireFragmentV2) (Object) FlightInquireClassTypeSelectFragment.this.getParentFrgt()).setSelectClassIndex(position);
                    }
                    // The two type checks are separate. A parent of any other type receives
                    // nothing, and the layer still closes.
                    if (FlightInquireClassTypeSelectFragment.this.getParentFrgt() instanceof FlightInquireFragmentV3) {
                        ((FlightInquireFragmentV3) FlightInquireClassTypeSelectFragment.this.getParentFrgt()).setSelectClassIndex(position);
                    }
                }
                FlightInquireClassTypeSelectFragment.this.closeSelf();
            }
        });
        return this.layerLayout;
    }

    /**
     * Does nothing if called before onCreateView has created the layer. Otherwise it asks the
     * layer to close with argument 4, and the layer's close callback then dismisses the fragment.
     */
    public void closeSelf() {
        FlightLayerLayout flightLayerLayout = this.layerLayout;
        if (flightLayerLayout != null) {
            flightLayerLayout.closeLayerWithCheck(4);
        }
    }
}
