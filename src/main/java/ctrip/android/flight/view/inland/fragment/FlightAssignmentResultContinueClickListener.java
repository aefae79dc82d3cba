/*
 * Handles the continue button on the assignment result screen. It logs the click and opens the
 * inquiry activity tagged with the "assignment result" action.
 */
package ctrip.android.flight.view.inland.fragment;

import android.content.Intent;
import android.view.View;

import ctrip.android.flight.view.inland.FlightInquireActivity;
import ctrip.base.core.util.CheckDoubleClick;
import ctrip.base.logical.util.CtripActionLogUtil;

class FlightAssignmentResultContinueClickListener implements View.OnClickListener {
    final FlightAssignmentResultFragment fragment;

    FlightAssignmentResultContinueClickListener(FlightAssignmentResultFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        // The click is logged even when the double-click guard then drops it.
        CtripActionLogUtil.logCode("c_continue");
        if (!CheckDoubleClick.isFastDoubleClick()) {
            Intent intent = new Intent(this.fragment.getActivity(), FlightInquireActivity.class);
            // This action string matches the fragment's actionName field.
            intent.setAction("assignment result");
            this.fragment.startActivity(intent);
        }
    }
}
