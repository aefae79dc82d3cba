/*
 * A clickable text span that logs the tap and then asks, in a dialog, whether to call the page's
 * phone number.
 */
package ctrip.android.flight.view.global.fragment;

import android.text.style.ClickableSpan;
import android.view.View;

import ctrip.base.logical.util.CtripActionLogUtil;

class GlobalOrderCallPhoneSpan extends ClickableSpan {
    final /* synthetic */ GlobalOrderFragmentV2 outerFragment;

    GlobalOrderCallPhoneSpan(GlobalOrderFragmentV2 outerFragment) {
        this.outerFragment = outerFragment;
    }

    @Override
    public void onClick(View widget) {
        CtripActionLogUtil.logCode("c_phonecall");
        // The tag DIALOG_TAG_GO_CALL identifies this dialog to the page when the user answers; the
        // two trailing flags are passed as given.
        this.outerFragment.showExecuteDialog("提示信息", this.outerFragment.callPhoneNumber, "呼叫", "取消", "DIALOG_TAG_GO_CALL", true, true);
    }
}
