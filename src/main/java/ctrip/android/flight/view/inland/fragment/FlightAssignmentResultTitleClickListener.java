/*
 * Handles the title bar of the assignment result screen. The button logs a back-home code and
 * sends the fragment home, and the logo click keeps only the base behaviour.
 */
package ctrip.android.flight.view.inland.fragment;

import android.view.View;

import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.util.CtripActionLogUtil;

class FlightAssignmentResultTitleClickListener extends CtripTitleView.SimpleTitleClickListener {
    final FlightAssignmentResultFragment fragment;

    FlightAssignmentResultTitleClickListener(FlightAssignmentResultFragment fragment) {
        this.fragment = fragment;
    }

    public void onButtonClick(View v) {
        // The base handling runs first, then the click is logged and the fragment goes home with
        // argument 0.
        super.onButtonClick(v);
        CtripActionLogUtil.logCode("c_back_home");
        this.fragment.goHome(0);
    }

    /**
     * Adds nothing to the base handling.
     */
    public void onLogoClick(View v) {
        super.onLogoClick(v);
    }
}
