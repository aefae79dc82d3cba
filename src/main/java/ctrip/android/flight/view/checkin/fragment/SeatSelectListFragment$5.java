package ctrip.android.flight.view.checkin.fragment;

import android.view.View;

import ctrip.base.logical.util.CtripActionLogUtil;

/**
 * Logs the tap as "c_not_ctrip_checkin", then shows the cancel result with true.
 */
class SeatSelectListFragment$5 implements View.OnClickListener {
    final SeatSelectListFragment this$0;

    SeatSelectListFragment$5(final SeatSelectListFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(final View view) {
        CtripActionLogUtil.logCode("c_not_ctrip_checkin");
        this.this$0.showCancelResult(true);
    }
}
