/*
 * Click handler that logs c_plane_type, then opens the craft info dialog for the segment model it
 * was built with, via GlobalorderBaseFragment.showCraftInfoDialog.
 */
package ctrip.android.flight.view.global.fragment;

import android.view.View;

import ctrip.android.flight.sender.global.model.IntlFlightSegmentDetailViewModel;
import ctrip.base.logical.util.CtripActionLogUtil;

class GlobalorderBaseFragment$6 implements View.OnClickListener {
    final GlobalorderBaseFragment this$0;
    final IntlFlightSegmentDetailViewModel val$model;

    GlobalorderBaseFragment$6(GlobalorderBaseFragment globalorderBaseFragment, IntlFlightSegmentDetailViewModel intlFlightSegmentDetailViewModel) {
        this.this$0 = globalorderBaseFragment;
        this.val$model = intlFlightSegmentDetailViewModel;
    }

    @Override
    public void onClick(View view) {
        // Unlike the image handlers, fast repeated taps are not filtered, so each tap logs and
        // calls showCraftInfoDialog.
        CtripActionLogUtil.logCode("c_plane_type");
        this.this$0.showCraftInfoDialog(this.val$model);
    }
}
