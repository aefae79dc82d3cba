/*
 * Starts a phone call from the change list after logging the tap. The call passes no number, the
 * inland flight order business code and the fragment's page code.
 */
package ctrip.android.flight.view.inland.fragment;

import android.view.View;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.base.core.util.CallUtil;
import ctrip.base.logical.util.CtripActionLogUtil;

class FlightChangeListPhoneClickListener implements View.OnClickListener {
    final FlightChangeListFragment fragment;

    FlightChangeListPhoneClickListener(FlightChangeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        CtripActionLogUtil.logCode("c_phonecall");
        // Skips the call when the fragment is detached.
        if (this.fragment.getActivity() != null) {
            CallUtil.makeCall((CtripBaseActivityV2) this.fragment.getActivity(), null, "Order_InlandFlight", this.fragment.PageCode);
        }
    }
}
