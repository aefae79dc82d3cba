package ctrip.android.flight.view.global.fragment;

import ctrip.android.flight.view.common.view.FlightOrderItemView;
import ctrip.base.logical.util.CtripActionLogUtil;

class GlobalOrderFragmentV2$54$1 implements FlightOrderItemView.ItemSwitchListener {
    final /* synthetic */ GlobalOrderFragmentV2$54 this$1;

    GlobalOrderFragmentV2$54$1(GlobalOrderFragmentV2$54 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void onSwitchChanged(boolean isChecked) {
        // Switching on shows the frame before loading the allowance. Switching off updates the
        // reminder before hiding it. The switch text follows the new state either way.
        if (isChecked) {
            CtripActionLogUtil.logCode("c_baggage_open");
            this.this$1.this$0.frameContainer.setVisibility(0);
            this.this$1.this$0.showBaggageAllowance();
        } else {
            CtripActionLogUtil.logCode("c_baggage_close");
            this.this$1.this$0.updateBaggageReminder(false);
            this.this$1.this$0.frameContainer.setVisibility(8);
        }
        this.this$1.this$0.baggageSwitchView.setTextInfo(isChecked);
    }
}
