/*
 * Click handler for the repeat-order dialog's continue button: it logs the click, sets the cached
 * operate type to 4, restarts the QTE search and closes the dialog.
 */
package ctrip.android.flight.view.global.fragment;

import android.view.View;

import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.base.logical.util.CtripActionLogUtil;

class GlobalOrderRepeatOrderContinueListener implements View.OnClickListener {
    final /* synthetic */ GlobalOrderFragmentV2 outerFragment;

    GlobalOrderRepeatOrderContinueListener(GlobalOrderFragmentV2 outerFragment) {
        this.outerFragment = outerFragment;
    }

    @Override
    public void onClick(View v) {
        CtripActionLogUtil.logCode("c_reorder_continue");
        this.outerFragment.orderCache.mOperateType = 4;
        this.outerFragment.sendQteSearch();
        // The dialog tagged tag_repeat_dialog is removed only while a fragment manager is
        // available.
        if (this.outerFragment.getFragmentManager() != null) {
            CtripFragmentExchangeController.removeFragment(this.outerFragment.getFragmentManager(), "tag_repeat_dialog");
        }
    }
}
