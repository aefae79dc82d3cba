package ctrip.android.flight.view.global.fragment;

import android.view.View;

import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.base.logical.util.CtripActionLogUtil;

class GlobalOrderFragmentV2$43 implements View.OnClickListener {
    final /* synthetic */ GlobalOrderFragmentV2 this$0;

    GlobalOrderFragmentV2$43(GlobalOrderFragmentV2 this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(View v) {
        CtripActionLogUtil.logCode("c_reorder_continue");
        // Operate type 4 is set before the search is sent, so the request sees it. The repeat
        // dialog closes afterwards.
        this.this$0.orderCache.mOperateType = 4;
        this.this$0.sendQteSearch();
        if (this.this$0.getFragmentManager() != null) {
            CtripFragmentExchangeController.removeFragment(this.this$0.getFragmentManager(), "tag_repeat_dialog");
        }
    }
}
