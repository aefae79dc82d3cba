/*
 * Click handler that logs c_plane_type and then shows the craft images for the segment model it
 * was built with, via GlobalorderBaseFragment.showCraftImages.
 */
package ctrip.android.flight.view.global.fragment;

import android.view.View;

import ctrip.android.flight.sender.global.model.IntlFlightSegmentDetailViewModel;
import ctrip.base.core.util.CheckDoubleClick;
import ctrip.base.logical.util.CtripActionLogUtil;

class GlobalorderBaseFragment$8 implements View.OnClickListener {
    final GlobalorderBaseFragment this$0;
    final IntlFlightSegmentDetailViewModel val$model;

    GlobalorderBaseFragment$8(GlobalorderBaseFragment globalorderBaseFragment, IntlFlightSegmentDetailViewModel intlFlightSegmentDetailViewModel) {
        this.this$0 = globalorderBaseFragment;
        this.val$model = intlFlightSegmentDetailViewModel;
    }

    @Override
    public void onClick(View v) {
        // A fast double click is ignored as a whole: no log entry is written and showCraftImages
        // is not called.
        if (!CheckDoubleClick.isFastDoubleClick()) {
            CtripActionLogUtil.logCode("c_plane_type");
            this.this$0.showCraftImages(this.val$model);
        }
    }
}
