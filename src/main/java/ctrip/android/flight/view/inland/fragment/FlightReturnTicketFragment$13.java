/*
 * Help icon handler that logs "c_question" and opens the refund FAQ through the fragment.
 */
package ctrip.android.flight.view.inland.fragment;

import android.view.View;

import ctrip.base.logical.util.CtripActionLogUtil;

class FlightReturnTicketFragment$13 implements View.OnClickListener {
    final FlightReturnTicketFragment fragment;

    FlightReturnTicketFragment$13(FlightReturnTicketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        CtripActionLogUtil.logCode("c_question");
        // The click is logged before the FAQ is opened.
        this.fragment.openRefundFaq();
    }
}
