/*
 * Click listener that removes the fragment with a given tag from the outer fragment's fragment
 * manager. The tag is fixed at construction, so each tagged fragment needs its own listener.
 */
package ctrip.android.flight.view.checkin.fragment;

import android.view.View;

import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.base.core.util.CheckDoubleClick;

class SeatSelectListTaggedFragmentCloseListener implements View.OnClickListener {
    final String tag;
    final SeatSelectListFragment outerFragment;

    SeatSelectListTaggedFragmentCloseListener(final SeatSelectListFragment outerFragment, final String tag) {
        this.outerFragment = outerFragment;
        this.tag = tag;
    }

    @Override
    public void onClick(final View view) {
        // A second tap in quick succession is ignored, so one double tap leads to only one removal
        // call.
        if (!CheckDoubleClick.isFastDoubleClick()) {
            CtripFragmentExchangeController.removeFragment(this.outerFragment.getFragmentManager(), this.tag);
        }
    }
}
