/*
 * Click listener tied to one order fragment. Beyond that fragment it keeps no state, so every
 * click repeats the same log-then-remove step.
 */
package ctrip.android.flight.view.global.fragment;

import android.view.View;

import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.base.logical.util.CtripActionLogUtil;

class GlobalOrderSegmentDetailCloseListener implements View.OnClickListener {
    final GlobalOrderFragmentV2 outerFragment;

    GlobalOrderSegmentDetailCloseListener(GlobalOrderFragmentV2 outerFragment) {
        this.outerFragment = outerFragment;
    }

    /**
     * Closing the segment detail first logs c_detail_close, then removes the fragment tagged
     * TAG_SEGMENT_DETAIL.
     */
    @Override
    public void onClick(View v) {
        CtripActionLogUtil.logCode("c_detail_close");
        // The fragment manager is fetched at click time, not at construction.
        CtripFragmentExchangeController.removeFragment(this.outerFragment.getFragmentManager(), "TAG_SEGMENT_DETAIL");
    }
}
