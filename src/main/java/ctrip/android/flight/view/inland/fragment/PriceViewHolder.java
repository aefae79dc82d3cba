/*
 * Holds the three text views of one segment's price block, so the refund page can update them
 * together.
 */
package ctrip.android.flight.view.inland.fragment;

import android.widget.TextView;

/**
 * 退票页一个航段的价格视图：机票价、配送费、退款总计
 */
class PriceViewHolder {
    final FlightReturnTicketFragment fragment;
    TextView priceView;
    TextView deliverFeeView;
    TextView totalPriceView;

    PriceViewHolder(FlightReturnTicketFragment fragment) {
        this.fragment = fragment;
    }
}
