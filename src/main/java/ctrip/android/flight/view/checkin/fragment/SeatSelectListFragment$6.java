package ctrip.android.flight.view.checkin.fragment;

import android.view.View;

import ctrip.android.fragment.helper.CtripFragmentExchangeController;

/**
 * Closes the fragment tagged "tag_checkin_message". Unlike the other close handlers, it has no
 * double-click guard.
 */
class SeatSelectListFragment$6 implements View.OnClickListener {
    final SeatSelectListFragment this$0;

    SeatSelectListFragment$6(final SeatSelectListFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(final View view) {
        CtripFragmentExchangeController.removeFragment(this.this$0.getFragmentManager(), "tag_checkin_message");
    }
}
