/*
 * Handles the change list's home button, whose only job is leaving for home; it requires the host
 * activity to be a CtripBaseActivityV2, since the cast throws otherwise.
 */
package ctrip.android.flight.view.inland.fragment;

import android.view.View;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.base.logical.util.CtripActionLogUtil;

class FlightChangeListHomeClickListener implements View.OnClickListener {
    final FlightChangeListFragment fragment;

    FlightChangeListHomeClickListener(FlightChangeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Logs the tap, then leaves for home with argument 0.
        CtripActionLogUtil.logCode("c_back_home");
        ((CtripBaseActivityV2) this.fragment.getActivity()).goHome(0);
    }
}
