/*
 * Click listener that closes the check-in time chart by removing the fragment tagged
 * "tag_checkin_time_chart" from the outer fragment's manager.
 */
package ctrip.android.flight.view.checkin.fragment;

import android.view.View;

import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.base.core.util.CheckDoubleClick;

class SeatSelectListTimeChartCloseListener implements View.OnClickListener {
    final SeatSelectListFragment outerFragment;

    SeatSelectListTimeChartCloseListener(final SeatSelectListFragment outerFragment) {
        this.outerFragment = outerFragment;
    }

    @Override
    public void onClick(final View view) {
        // Fast repeated taps are ignored, so only the first tap triggers the removal.
        if (!CheckDoubleClick.isFastDoubleClick()) {
            CtripFragmentExchangeController.removeFragment(this.outerFragment.getFragmentManager(), "tag_checkin_time_chart");
        }
    }
}
