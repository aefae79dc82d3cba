/*
 * When the verification-code fragment confirms, copies its code into the shared order cache and
 * then resets the page, so onPageReset runs with the code already stored.
 */
package ctrip.android.flight.view.global.fragment;

import ctrip.android.flight.view.inland.fragment.CheckCodeListener;

class GlobalorderBaseFragment$2 implements CheckCodeListener {
    final GlobalorderBaseFragment this$0;

    GlobalorderBaseFragment$2(GlobalorderBaseFragment globalorderBaseFragment) {
        this.this$0 = globalorderBaseFragment;
    }

    @Override
    public void onCheckCodeConfirmed() {
        this.this$0.orderCache.checkCode = this.this$0.verifyFragment.getCheckCode();
        this.this$0.onPageReset();
    }
}
