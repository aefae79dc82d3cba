/*
 * Dismiss listener bound to one base order fragment: each refreshContent call makes that fragment
 * recompute its price summary.
 */
package ctrip.android.flight.view.global.fragment;

import ctrip.android.flight.view.common.dispatch.DispatchDismissListener;

class GlobalorderBaseDispatchDismissListener implements DispatchDismissListener {
    final GlobalorderBaseFragment fragment;

    GlobalorderBaseDispatchDismissListener(GlobalorderBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void refreshContent() {
        this.fragment.refreshPriceSummary();
    }
}
