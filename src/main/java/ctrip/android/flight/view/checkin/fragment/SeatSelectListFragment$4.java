package ctrip.android.flight.view.checkin.fragment;

import android.view.View;

import ctrip.base.logical.component.widget.CtripTitleView.SimpleTitleClickListener;
import ctrip.base.logical.util.CtripActionLogUtil;

/**
 * Handler for the title bar's home button.
 */
class SeatSelectListFragment$4 extends SimpleTitleClickListener {
    final SeatSelectListFragment this$0;

    SeatSelectListFragment$4(final SeatSelectListFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onButtonClick(final View view) {
        // Default handling runs first. The tap is then logged as "c_home" and goHome(0) is called.
        super.onButtonClick(view);
        CtripActionLogUtil.logCode("c_home");
        this.this$0.goHome(0);
    }
}
