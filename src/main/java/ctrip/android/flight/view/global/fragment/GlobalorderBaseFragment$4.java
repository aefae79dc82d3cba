/*
 * Click handler that logs c_plane_type and opens the craft info dialog for the segment model
 * captured at creation, through GlobalorderBaseFragment.showCraftInfoDialog.
 */
package ctrip.android.flight.view.global.fragment;

import android.view.View;

import ctrip.android.flight.sender.global.model.IntlFlightSegmentDetailViewModel;
import ctrip.base.logical.util.CtripActionLogUtil;

class GlobalorderBaseFragment$4 implements View.OnClickListener {
    final GlobalorderBaseFragment this$0;
    final IntlFlightSegmentDetailViewModel val$model;

    GlobalorderBaseFragment$4(GlobalorderBaseFragment globalorderBaseFragment, IntlFlightSegmentDetailViewModel intlFlightSegmentDetailViewModel) {
        this.this$0 = globalorderBaseFragment;
        this.val$model = intlFlightSegmentDetailViewModel;
    }

    @Override
    public void onClick(View v) {
        // There is no fast double-click guard here, so every tap logs again and calls
        // showCraftInfoDialog again.
        CtripActionLogUtil.logCode("c_plane_type");
        this.this$0.showCraftInfoDialog(this.val$model);
    }
}
