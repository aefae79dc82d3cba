/*
 * Handles the title bar's home button for SeatSelectListFragment: it keeps the base click
 * handling, logs the action code "c_home", and then calls the fragment's goHome with 0.
 */
package ctrip.android.flight.view.checkin.fragment;

import android.view.View;

import ctrip.base.logical.component.widget.CtripTitleView.SimpleTitleClickListener;
import ctrip.base.logical.util.CtripActionLogUtil;

class SeatSelectListHomeTitleClickListener extends SimpleTitleClickListener {
    final SeatSelectListFragment outerFragment;

    SeatSelectListHomeTitleClickListener(final SeatSelectListFragment outerFragment) {
        this.outerFragment = outerFragment;
    }

    @Override
    public void onButtonClick(final View view) {
        // The base handling runs before the log entry and the navigation.
        super.onButtonClick(view);
        CtripActionLogUtil.logCode("c_home");
        this.outerFragment.goHome(0);
    }
}
