package ctrip.android.flight.view.global.fragment;

import android.view.View;
import android.widget.TextView;

import ctrip.android.flight.R;
import ctrip.android.flight.view.listener.DiscountPriceUpdater;

/**
 * Writes an updated discount price into a row of the policy list.
 */
class GlobalOrderFragmentV2$9 implements DiscountPriceUpdater {
    final GlobalOrderFragmentV2 this$0;

    GlobalOrderFragmentV2$9(GlobalOrderFragmentV2 globalOrderFragmentV2) {
        this.this$0 = globalOrderFragmentV2;
    }

    @Override
    public void onDiscountPriceUpdated(int goIndex, int price) {
        // List positions count header views first; children start at the first visible position.
        // For example, with 1 header, goIndex 2 and first visible position 0 this reads child 3.
        View v = this.this$0.policyListView.getChildAt(this.this$0.policyListView.getHeaderViewsCount() + goIndex
                - this.this$0.policyListView.getFirstVisiblePosition());
        // If no such child is attached, nothing is updated.
        if (v != null) {
            TextView tv = (TextView) v.findViewById(R.id.flight_intl_discount_price);
            if (tv != null) {
                tv.setText(price + "");
            }
        }
    }
}
