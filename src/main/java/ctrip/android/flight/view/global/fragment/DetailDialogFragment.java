/*
 * Shows the order page's price breakdown in a dialog, with one text line per fare item, each
 * multiplied by a ticket count. The static show() is the entry point and stores the order cache in
 * a field, not in arguments. A fragment created any other way has a null cache, and onCreateView
 * then returns an empty layout.
 */
package ctrip.android.flight.view.global.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.flight.sender.common.model.FlightPriceViewModel;
import ctrip.android.flight.sender.global.bean.IntFlightOrderCacheBean;

/**
 * 下单页底栏的价格明细浮层：成人票价、税费，各乘以乘客数；有儿童票时儿童票价、税费另列
 */
public class DetailDialogFragment extends DialogFragment {

    public static final String TAG = "DetailDialogFragment";

    private IntFlightOrderCacheBean orderCache;

    public static void show(FragmentManager fragmentManager, IntFlightOrderCacheBean orderCache) {
        // Missing input shows nothing rather than an empty dialog.
        if (fragmentManager == null || orderCache == null) {
            return;
        }
        DetailDialogFragment fragment = new DetailDialogFragment();
        fragment.orderCache = orderCache;
        fragment.show(fragmentManager, TAG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        if (orderCache == null || orderCache.policyInfoViewModel == null) {
            return layout;
        }
        FlightPriceViewModel adultPrice = orderCache.policyInfoViewModel.adultPriceModel;
        // A null passenger list counts as zero, so adult lines read "x0".
        int count = orderCache.passengerList == null ? 0 : orderCache.passengerList.size();
        // with child tickets the adults are the policy's adult count, the children priced on their own lines
        int childCount = orderCache.policyInfoViewModel.childTicketsCount;
        if (adultPrice != null) {
            // With child tickets the multiplier is the policy's adult count, otherwise the
            // passenger count: 1 child and 2 adults give "x2"; no child and 3 passengers give
            // "x3".
            addLine(layout, "机票", "¥" + adultPrice.ticketPrice.getPriceValueForDisplay() + " x" + (childCount > 0 ? orderCache.policyInfoViewModel.adultTicketsCount : count));
            addLine(layout, "税费", "¥" + adultPrice.taxPrice.getPriceValueForDisplay() + " x" + (childCount > 0 ? orderCache.policyInfoViewModel.adultTicketsCount : count));
        }
        FlightPriceViewModel childPrice = orderCache.policyInfoViewModel.childPriceModel;
        // Child lines need both a child count and a child price model; a count without a model
        // adds no lines.
        if (childCount > 0 && childPrice != null) {
            addLine(layout, "儿童票", "¥" + childPrice.ticketPrice.getPriceValueForDisplay() + " x" + childCount);
            addLine(layout, "儿童税费", "¥" + childPrice.taxPrice.getPriceValueForDisplay() + " x" + childCount);
        }
        return layout;
    }

    private void addLine(LinearLayout layout, String name, String value) {
        TextView textView = new TextView(getActivity());
        textView.setText(name + "  " + value);
        layout.addView(textView);
    }
}
