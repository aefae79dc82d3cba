/*
 * Policy listener for the refund view of GlobalOrderFragmentV2: received policy info is ignored,
 * and closing the view removes the fragment tagged REFUNDVIEW and then logs c_close_refund.
 */
package ctrip.android.flight.view.global.fragment;

import ctrip.android.flight.sender.global.model.IntlFlightPolicyInfoViewModel;
import ctrip.base.logical.util.CtripActionLogUtil;

class GlobalOrderFragmentV2$8 implements PolicyRefundListener {
    final GlobalOrderFragmentV2 this$0;

    GlobalOrderFragmentV2$8(GlobalOrderFragmentV2 globalOrderFragmentV2) {
        this.this$0 = globalOrderFragmentV2;
    }

    @Override
    public void onPolicyInfoReceived(IntlFlightPolicyInfoViewModel model) {
    }

    @Override
    public void onRefundViewClosed() {
        this.this$0.removeFragmentByTag("REFUNDVIEW");
        CtripActionLogUtil.logCode("c_close_refund");
    }
}
