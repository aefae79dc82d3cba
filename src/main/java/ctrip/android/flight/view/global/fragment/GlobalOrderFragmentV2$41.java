package ctrip.android.flight.view.global.fragment;

import android.view.View;

import ctrip.android.fragment.helper.CtripFragmentExchangeController;

class GlobalOrderFragmentV2$41 implements View.OnClickListener {
    final /* synthetic */ GlobalOrderFragmentV2 this$0;

    GlobalOrderFragmentV2$41(GlobalOrderFragmentV2 this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(View v) {
        // Without a fragment manager there is nothing to dismiss, so the tap does nothing.
        if (this.this$0.getFragmentManager() != null) {
            CtripFragmentExchangeController.removeFragment(this.this$0.getFragmentManager(), "tag_custom_common_dialog");
        }
    }
}
