package ctrip.android.flight.view.global.fragment;

import ctrip.android.flight.view.common.dispatch.DispatchDismissListener;

/**
 * Refreshes the price summary when the dispatch view is dismissed.
 */
class GlobalorderBaseFragment$1 implements DispatchDismissListener {
    final GlobalorderBaseFragment this$0;

    GlobalorderBaseFragment$1(GlobalorderBaseFragment globalorderBaseFragment) {
        this.this$0 = globalorderBaseFragment;
    }

    @Override
    public void refreshContent() {
        this.this$0.refreshPriceSummary();
    }
}
