package ctrip.android.flight.view.checkin.fragment;

import android.view.View;

import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.base.core.util.CheckDoubleClick;

/**
 * Closes whichever fragment carries the tag captured when this listener was created.
 */
class SeatSelectListFragment$2 implements View.OnClickListener {
    final String val$tag;
    final SeatSelectListFragment this$0;

    SeatSelectListFragment$2(final SeatSelectListFragment this$0, final String val$tag) {
        this.this$0 = this$0;
        this.val$tag = val$tag;
    }

    @Override
    public void onClick(final View view) {
        // Fast repeat taps are ignored, so the removal runs once per deliberate tap.
        if (!CheckDoubleClick.isFastDoubleClick()) {
            CtripFragmentExchangeController.removeFragment(this.this$0.getFragmentManager(), this.val$tag);
        }
    }
}
