/*
 * Reads the sub package list and the overtime text from the arguments. It then draws a finish
 * button, the optional overtime line and, for each sub package, a title followed by one row per
 * price item. A tap clears the selected flag on every item of every sub package, sets it on the
 * tapped item, redraws all rows and then notifies both callbacks, so after a tap exactly one item
 * is selected across the whole list. The indexes passed to the callback are positions in
 * parkServiceList and its priceList. The finish button notifies the service callback and then
 * closes the page.
 */
package ctrip.android.flight.view.common.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import ctrip.android.flight.sender.common.model.FlightMultiPricePackagePriceItemModel;
import ctrip.android.flight.sender.common.model.FlightMultiPricePackageSubPackageViewModel;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

/**
 * Park service page of the confirm page's multi-price package: the sub packages
 * ("KEY_PARK_SERVICE_LIST") with their price items, and the overtime text ("KEY_PARK_OVER_TIME_TEXT").
 * Tapping an item makes it the one selected item of the list (the list is the caller's, so the
 * caller sees the flag) and tells the callbacks; "完成" closes the page and reports the end.
 */
public class FlightParkSelectFragment extends CtripServiceFragment {

    /**
     * Receives the tapped item's sub package index and item index, and a signal when the user
     * finishes.
     */
    public interface ParkServiceSelectCallBack {
        void onParkServiceSelected(int lastSelectedTabIndex, int lastSelectedItemIndex);

        void onParkServiceSelectFinished();
    }

    private ParkSelectCallback parkSelectCallback;
    private ParkServiceSelectCallBack parkServiceSelectCallBack;
    /**
     * Stays empty when the argument is absent or not an ArrayList, which leaves only the finish
     * row and the overtime text.
     */
    private ArrayList<FlightMultiPricePackageSubPackageViewModel> parkServiceList = new ArrayList<>();
    private LinearLayout itemContainer;

    public void setParkSelectCallback(ParkSelectCallback parkSelectCallback) {
        this.parkSelectCallback = parkSelectCallback;
    }

    public void setParkServiceSelectCallBack(ParkServiceSelectCallBack parkServiceSelectCallBack) {
        this.parkServiceSelectCallBack = parkServiceSelectCallBack;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String overTimeText = "";
        Bundle bundle = getArguments();
        if (bundle != null) {
            Object list = bundle.getSerializable("KEY_PARK_SERVICE_LIST");
            if (list instanceof ArrayList) {
                parkServiceList = (ArrayList<FlightMultiPricePackageSubPackageViewModel>) list;
            }
            overTimeText = bundle.getString("KEY_PARK_OVER_TIME_TEXT", "");
        }

        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView finishView = new TextView(getActivity());
        finishView.setText("完成");
        finishView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishSelect();
            }
        });
        root.addView(finishView);
        if (!StringUtil.emptyOrNull(overTimeText)) {
            TextView overTimeView = new TextView(getActivity());
            overTimeView.setText(overTimeText);
            root.addView(overTimeView);
        }
        ScrollView scrollView = new ScrollView(getActivity());
        itemContainer = new LinearLayout(getActivity());
        itemContainer.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(itemContainer);
        root.addView(scrollView);
        refreshItems();
        return root;
    }

    /**
     * Rebuilds every row from the flags on each call, reusing no row view, so a tap redraws the
     * whole list.
     */
    private void refreshItems() {
        itemContainer.removeAllViews();
        for (int tabIndex = 0; tabIndex < parkServiceList.size(); tabIndex++) {
            FlightMultiPricePackageSubPackageViewModel subPackage = parkServiceList.get(tabIndex);
            TextView titleView = new TextView(getActivity());
            titleView.setText(subPackage.priceTitle);
            itemContainer.addView(titleView);
            for (int itemIndex = 0; itemIndex < subPackage.priceList.size(); itemIndex++) {
                FlightMultiPricePackagePriceItemModel item = subPackage.priceList.get(itemIndex);
                TextView itemView = new TextView(getActivity());
                // A no-need item shows only its label. Other items show the station name, two
                // spaces, "¥" and the display price, and a check mark goes before the selected
                // one.
                String text = item.isNoNeed ? "不需要" : item.parkStationName + "  ¥" + item.price.getPriceValueForDisplay();
                itemView.setText((item.isSelected ? "✓ " : "") + text);
                // Items whose isItemValid is false are drawn disabled.
                itemView.setEnabled(item.isItemValid);
                // The indexes are copied into finals so each listener keeps its own row's
                // position.
                final int tab = tabIndex;
                final int index = itemIndex;
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectItem(tab, index);
                    }
                });
                itemContainer.addView(itemView);
            }
        }
    }

    private void selectItem(int tabIndex, int itemIndex) {
        for (FlightMultiPricePackageSubPackageViewModel subPackage : parkServiceList) {
            for (FlightMultiPricePackagePriceItemModel item : subPackage.priceList) {
                item.isSelected = false;
            }
        }
        // Because every flag is cleared first, choosing an item in one sub package also deselects
        // any item chosen in another.
        parkServiceList.get(tabIndex).priceList.get(itemIndex).isSelected = true;
        refreshItems();
        // The service callback hears first, then the park callback, and either may be unset.
        if (parkServiceSelectCallBack != null) {
            parkServiceSelectCallBack.onParkServiceSelected(tabIndex, itemIndex);
        }
        if (parkSelectCallback != null) {
            parkSelectCallback.onParkSelected();
        }
    }

    private void finishSelect() {
        if (parkServiceSelectCallBack != null) {
            parkServiceSelectCallBack.onParkServiceSelectFinished();
        }
        dismissSelf();
    }
}
