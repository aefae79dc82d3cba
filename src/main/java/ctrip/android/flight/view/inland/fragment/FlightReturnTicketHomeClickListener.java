/*
 * Logs "c_back_home" on a tap and sends the user home through the activity's goHome(0).
 */
package ctrip.android.flight.view.inland.fragment;

import android.view.View;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.base.logical.util.CtripActionLogUtil;

class FlightReturnTicketHomeClickListener implements View.OnClickListener {
    final FlightReturnTicketFragment fragment;

    FlightReturnTicketHomeClickListener(FlightReturnTicketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The cast requires the fragment's host activity to be a CtripBaseActivityV2.
        CtripActionLogUtil.logCode("c_back_home");
        ((CtripBaseActivityV2) this.fragment.getActivity()).goHome(0);
    }
}
