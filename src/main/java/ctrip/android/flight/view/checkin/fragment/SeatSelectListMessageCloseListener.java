/*
 * Click listener that closes the check-in message layer on the seat select list page by removing
 * the fragment tagged "tag_checkin_message" from that page's fragment manager.
 */
package ctrip.android.flight.view.checkin.fragment;

import android.view.View;

import ctrip.android.fragment.helper.CtripFragmentExchangeController;

class SeatSelectListMessageCloseListener implements View.OnClickListener {
    final SeatSelectListFragment outerFragment;

    SeatSelectListMessageCloseListener(final SeatSelectListFragment outerFragment) {
        this.outerFragment = outerFragment;
    }

    @Override
    public void onClick(final View view) {
        // The fragment manager is fetched from the outer fragment on each click, not when the
        // listener is built.
        CtripFragmentExchangeController.removeFragment(this.outerFragment.getFragmentManager(), "tag_checkin_message");
    }
}
