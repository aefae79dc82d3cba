/*
 * Handles the two buttons of the refund info view that the $10 listener opens. Booking from it
 * repeats the policy selection and submit steps, then removes the refund view. Closing only
 * removes the view, and each path logs its own action code.
 */
package ctrip.android.flight.view.global.fragment;

import ctrip.android.flight.sender.global.model.IntlFlightPolicyInfoViewModel;
import ctrip.base.logical.util.CtripActionLogUtil;

class GlobalOrderFragmentV2$10$1 implements PolicyRefundListener {
    final GlobalOrderFragmentV2$10 outerListener;

    GlobalOrderFragmentV2$10$1(GlobalOrderFragmentV2$10 outerListener) {
        this.outerListener = outerListener;
    }

    @Override
    public void onRefundBookClicked(IntlFlightPolicyInfoViewModel policyInfo) {
        // When checkMustSelectPackage returns false nothing happens, and the refund view stays
        // open.
        if (this.outerListener.outerFragment.checkMustSelectPackage(policyInfo)) {
            this.outerListener.outerFragment.updatePackageSelection(policyInfo);
            this.outerListener.outerFragment.saveTraceLog();
            this.outerListener.outerFragment.searchCacheBean.selectedPolicyInfoViewModel = policyInfo;
            int scrollY = this.outerListener.outerFragment.contentController.getPolicyScrollY(policyInfo);
            this.outerListener.outerFragment.contentController.scrollToPolicy(scrollY);
            this.outerListener.outerFragment.onSubmitClick();
            this.outerListener.outerFragment.removeFragmentByTag("REFUNDVIEW");
            CtripActionLogUtil.logCode("c_book_refund");
        }

    }

    @Override
    public void onRefundClosed() {
        this.outerListener.outerFragment.removeFragmentByTag("REFUNDVIEW");
        CtripActionLogUtil.logCode("c_close_refund");
    }
}
