/*
 * Click handler that logs c_plane_type and shows the craft info dialog for the segment model fixed
 * at creation, by calling GlobalorderBaseFragment.showCraftInfoDialog.
 */
package ctrip.android.flight.view.global.fragment;

import android.view.View;

import ctrip.android.flight.sender.global.model.IntlFlightSegmentDetailViewModel;
import ctrip.base.logical.util.CtripActionLogUtil;

class GlobalorderBaseFragment$5 implements View.OnClickListener {
    final GlobalorderBaseFragment this$0;
    final IntlFlightSegmentDetailViewModel val$model;

    GlobalorderBaseFragment$5(GlobalorderBaseFragment globalorderBaseFragment, IntlFlightSegmentDetailViewModel intlFlightSegmentDetailViewModel) {
        this.this$0 = globalorderBaseFragment;
        this.val$model = intlFlightSegmentDetailViewModel;
    }

    @Override
    public void onClick(View v) {
        // No double-click guard applies, so each tap writes a log entry and calls
        // showCraftInfoDialog once more.
        CtripActionLogUtil.logCode("c_plane_type");
        this.this$0.showCraftInfoDialog(this.val$model);
    }
}
