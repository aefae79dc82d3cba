/*
 * Close handler for the refund info view opened by GlobalOrderFragmentV2$29. It reaches the
 * fragment through owner.owner, then removes the REFUNDVIEW fragment and logs c_close_refund.
 */
package ctrip.android.flight.view.global.fragment;

import ctrip.android.flight.sender.global.model.IntlFlightPolicyInfoViewModel;
import ctrip.base.logical.util.CtripActionLogUtil;

class GlobalOrderFragmentV2$29$1
    implements PolicyRefundListener {

    final GlobalOrderFragmentV2$29 owner;

    /**
     * Policy info clicks are ignored.
     */
    @Override
    public void onPolicyInfoClick(IntlFlightPolicyInfoViewModel intlflightpolicyinfoviewmodel) {
    }

    @Override
    public void onClose() {
        owner.owner.removeFragmentByTag("REFUNDVIEW");
        CtripActionLogUtil.logCode("c_close_refund");
    }

    GlobalOrderFragmentV2$29$1(GlobalOrderFragmentV2$29 globalorderfragmentv2_29) {
        super();
        owner = globalorderfragmentv2_29;
    }
}
