package ctrip.android.flight.view.global.fragment;

import android.text.style.ClickableSpan;
import android.view.View;

import ctrip.base.logical.util.CtripActionLogUtil;

class GlobalOrderFragmentV2$39 extends ClickableSpan {
    final /* synthetic */ GlobalOrderFragmentV2 this$0;

    GlobalOrderFragmentV2$39(GlobalOrderFragmentV2 this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(View widget) {
        CtripActionLogUtil.logCode("c_phonecall");
        // This only opens a confirmation dialog. The call itself depends on how the fragment
        // handles the DIALOG_TAG_GO_CALL tag.
        this.this$0.showExecuteDialog("提示信息", this.this$0.callPhoneNumber, "呼叫", "取消", "DIALOG_TAG_GO_CALL", true, true);
    }
}
