package ctrip.android.flight.view.checkin.fragment;

import android.view.View;

import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.base.core.util.CheckDoubleClick;

/**
 * Closes the check-in time chart fragment tagged "tag_checkin_time_chart".
 */
class SeatSelectListFragment$11 implements View.OnClickListener {
    final SeatSelectListFragment this$0;

    SeatSelectListFragment$11(final SeatSelectListFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(final View view) {
        // Fast repeat taps are ignored, so the removal runs once per deliberate tap.
        if (!CheckDoubleClick.isFastDoubleClick()) {
            CtripFragmentExchangeController.removeFragment(this.this$0.getFragmentManager(), "tag_checkin_time_chart");
        }
    }
}
