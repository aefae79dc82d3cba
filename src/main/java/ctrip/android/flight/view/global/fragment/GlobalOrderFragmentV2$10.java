/*
 * Reacts to policy choices in the order fragment. Selecting a policy stores it in the shared
 * search cache, scrolls the content to it and submits the order. Asking for refund info opens the
 * refund dialog and attaches the $10$1 listener to the refund view.
 */
package ctrip.android.flight.view.global.fragment;

import ctrip.android.flight.sender.global.model.IntlFlightPolicyInfoViewModel;
import ctrip.android.flight.view.policy.PolicySelectListener;
import ctrip.base.logical.util.CtripActionLogUtil;

class GlobalOrderFragmentV2$10 implements PolicySelectListener {
    final GlobalOrderFragmentV2 outerFragment;

    GlobalOrderFragmentV2$10(GlobalOrderFragmentV2 outerFragment) {
        this.outerFragment = outerFragment;
    }

    @Override
    public void onPolicySelected(IntlFlightPolicyInfoViewModel policyInfo) {
        if (this.outerFragment.checkMustSelectPackage(policyInfo)) {
            this.outerFragment.updatePackageSelection(policyInfo);
            this.outerFragment.searchCacheBean.selectedPolicyInfoViewModel = policyInfo;
            int scrollY = this.outerFragment.contentController.getPolicyScrollY(policyInfo);
            // Unlike the booking path in the refund view, this path also keeps the scroll offset
            // on the fragment.
            this.outerFragment.scrollPosition = scrollY;
            this.outerFragment.contentController.scrollToPolicy(scrollY);
            this.outerFragment.saveTraceLog();
            CtripActionLogUtil.logCode("c_book");
            this.outerFragment.onSubmitClick();
        }

    }

    @Override
    public void onRefundInfoClicked(IntlFlightPolicyInfoViewModel policyInfo) {
        this.outerFragment.showRefundDialog(policyInfo, this.outerFragment.activityInfo, true);
        // The listener is attached after the dialog call, and a new one is set each time refund
        // info is opened.
        this.outerFragment.refundInfoView.setClickInterface(new GlobalOrderFragmentV2$10$1(this));
    }
}
