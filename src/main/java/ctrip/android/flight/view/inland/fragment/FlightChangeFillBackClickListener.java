/*
 * Handles the fill form's back button by logging a click code and passing a back key press to the
 * host activity.
 */
package ctrip.android.flight.view.inland.fragment;

import android.view.View;

import ctrip.base.logical.util.CtripActionLogUtil;

class FlightChangeFillBackClickListener implements View.OnClickListener {
    final FlightChangeFillFragment fragment;

    FlightChangeFillBackClickListener(FlightChangeFillFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        CtripActionLogUtil.logCode("c_back");
        // getActivity() returns null once the fragment is detached, and the press is skipped then.
        if (fragment.getActivity() != null) {
            // 4 is KeyEvent.KEYCODE_BACK, so the activity's own back-key handling runs.
            fragment.getActivity().onKeyDown(4, null);
        }
    }
}
