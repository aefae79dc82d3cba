/*
 * Click handler that keeps no state of its own; each tap is logged and then passed on to the
 * fragment it was built with.
 */
package ctrip.android.flight.view.checkin.fragment;

import android.view.View;

import ctrip.base.logical.util.CtripActionLogUtil;

/**
 * Logs the tap as "c_not_ctrip_checkin", then shows the cancel result with true.
 */
class SeatSelectListNotCtripCheckInClickListener implements View.OnClickListener {
    final SeatSelectListFragment outerFragment;

    SeatSelectListNotCtripCheckInClickListener(final SeatSelectListFragment outerFragment) {
        this.outerFragment = outerFragment;
    }

    @Override
    public void onClick(final View view) {
        CtripActionLogUtil.logCode("c_not_ctrip_checkin");
        // Logging runs first, so the tap is counted even if this call throws.
        this.outerFragment.showCancelResult(true);
    }
}
