/*
 * Logs a click code and sends the user to the app's home screen through the host activity's
 * goHome, passing 0.
 */
package ctrip.android.flight.view.inland.fragment;

import android.view.View;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.base.logical.util.CtripActionLogUtil;

class FlightChangeFillHomeClickListener implements View.OnClickListener {
    final FlightChangeFillFragment fragment;

    FlightChangeFillHomeClickListener(FlightChangeFillFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The host activity must be a CtripBaseActivityV2 for the cast below to succeed.
        CtripActionLogUtil.logCode("c_home");
        ((CtripBaseActivityV2) fragment.getActivity()).goHome(0);
    }
}
