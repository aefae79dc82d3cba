/*
 * Logs a click code and asks the fill fragment to open its FAQ when the question button is tapped.
 */
package ctrip.android.flight.view.inland.fragment;

import android.view.View;

import ctrip.base.logical.util.CtripActionLogUtil;

class FlightChangeFillFaqClickListener implements View.OnClickListener {
    final FlightChangeFillFragment fragment;

    FlightChangeFillFaqClickListener(FlightChangeFillFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        CtripActionLogUtil.logCode("c_question");
        fragment.openFaq();
    }
}
