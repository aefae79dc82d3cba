package ctrip.android.flight.view.global.fragment;

import android.widget.CompoundButton;

import ctrip.base.logical.util.CtripActionLogUtil;

class GlobalOrderFragmentV2$45 implements CompoundButton.OnCheckedChangeListener {
    final /* synthetic */ GlobalOrderFragmentV2 this$0;

    GlobalOrderFragmentV2$45(GlobalOrderFragmentV2 this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            CtripActionLogUtil.logCode("c_open_defer");
        } else {
            CtripActionLogUtil.logCode("c_close_defer");
        }
        // Any toggle counts as an edit to the form.
        if (!this.this$0.contactEdited) {
            this.this$0.contactEdited = true;
        }
        // Checked shows the submit-order label, unchecked shows the go-to-pay label.
        this.this$0.priceSubmitView.getSubmitOrderView().setText(isChecked ? "提交订单" : "去支付");
    }
}
