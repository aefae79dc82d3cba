/*
 * Click handler that shows craft images for the segment model captured at creation, through
 * GlobalorderBaseFragment.showCraftImages, logging c_plane_type first.
 */
package ctrip.android.flight.view.global.fragment;

import android.view.View;

import ctrip.android.flight.sender.global.model.IntlFlightSegmentDetailViewModel;
import ctrip.base.core.util.CheckDoubleClick;
import ctrip.base.logical.util.CtripActionLogUtil;

class GlobalorderBaseFragment$7 implements View.OnClickListener {
    final GlobalorderBaseFragment this$0;
    final IntlFlightSegmentDetailViewModel val$model;

    GlobalorderBaseFragment$7(GlobalorderBaseFragment globalorderBaseFragment, IntlFlightSegmentDetailViewModel intlFlightSegmentDetailViewModel) {
        this.this$0 = globalorderBaseFragment;
        this.val$model = intlFlightSegmentDetailViewModel;
    }

    @Override
    public void onClick(View v) {
        // Taps reported as fast double clicks are dropped entirely, so neither the log nor
        // showCraftImages runs for them.
        if (!CheckDoubleClick.isFastDoubleClick()) {
            CtripActionLogUtil.logCode("c_plane_type");
            this.this$0.showCraftImages(this.val$model);
        }
    }
}
