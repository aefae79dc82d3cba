/*
 * Back button handler that logs "c_back" and replays a back key press on the host activity; it
 * does nothing once the fragment is detached.
 */
package ctrip.android.flight.view.inland.fragment;

import android.view.View;

import ctrip.base.logical.util.CtripActionLogUtil;

class FlightReturnTicketBackClickListener implements View.OnClickListener {
    final FlightReturnTicketFragment fragment;

    FlightReturnTicketBackClickListener(FlightReturnTicketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        CtripActionLogUtil.logCode("c_back");
        if (this.fragment.getActivity() != null) {
            // Key code 4 is KeyEvent.KEYCODE_BACK.
            this.fragment.getActivity().onKeyDown(4, null);
        }
    }
}
