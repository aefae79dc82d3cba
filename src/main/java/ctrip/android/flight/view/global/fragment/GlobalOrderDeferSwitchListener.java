/*
 * Handles the defer switch on the order page. It logs which way the switch moved, marks the
 * contact part as edited, and relabels the submit button.
 */
package ctrip.android.flight.view.global.fragment;

import android.widget.CompoundButton;

import ctrip.base.logical.util.CtripActionLogUtil;

class GlobalOrderDeferSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final /* synthetic */ GlobalOrderFragmentV2 outerFragment;

    GlobalOrderDeferSwitchListener(GlobalOrderFragmentV2 outerFragment) {
        this.outerFragment = outerFragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            CtripActionLogUtil.logCode("c_open_defer");
        } else {
            CtripActionLogUtil.logCode("c_close_defer");
        }
        // Set on the first change and left true; later toggles leave it as it is.
        if (!this.outerFragment.contactEdited) {
            this.outerFragment.contactEdited = true;
        }
        // When checked, the button reads 提交订单 (submit order); when unchecked, it reads 去支付 (go to
        // pay).
        this.outerFragment.priceSubmitView.getSubmitOrderView().setText(isChecked ? "提交订单" : "去支付");
    }
}
