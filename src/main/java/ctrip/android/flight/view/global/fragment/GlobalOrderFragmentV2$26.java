/*
 * Click handler for the order's next step: an expired flight session shows a timeout dialog and
 * stops, otherwise the click is logged and the app proceeds to payment.
 */
package ctrip.android.flight.view.global.fragment;

import android.view.View;

import ctrip.android.flight.R;
import ctrip.android.flight.view.common.util.FlightSessionChecker;
import ctrip.base.core.util.CheckDoubleClick;
import ctrip.base.logical.util.CtripActionLogUtil;

class GlobalOrderFragmentV2$26
    implements android.view.View.OnClickListener {

    final GlobalOrderFragmentV2 owner;

    @Override
    public void onClick(View view) {
        // On timeout, nothing is logged and payment is not reached.
        if (FlightSessionChecker.getInstance().isSessionTimeout())
            owner.showSingleDialog("", owner.getResources().getString(R.string.flight_time_out_hint), "\u786e\u8ba4", false, false, "tag_flight_session");
        else
        {
            CtripActionLogUtil.logCode("c_next");
            owner.saveTraceLog();
            // A rapid repeat click still logs c_next and saves the trace above; it only skips the
            // second log and goToPayment.
            if (!CheckDoubleClick.isFastDoubleClick()) {
                // A non-null promotionModel marks the click as c_next_firstorder.
                if (owner.promotionModel != null)
                    CtripActionLogUtil.logCode("c_next_firstorder");
                else
                    CtripActionLogUtil.logCode("c_next");
                owner.goToPayment();
            }
        }
    }

    GlobalOrderFragmentV2$26(GlobalOrderFragmentV2 globalorderfragmentv2) {
        super();
        owner = globalorderfragmentv2;
    }
}
