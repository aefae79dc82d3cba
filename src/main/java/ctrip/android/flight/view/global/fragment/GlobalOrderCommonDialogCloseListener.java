/*
 * A close-button handler that removes the fragment tagged tag_custom_common_dialog from the page's
 * fragment manager.
 */
package ctrip.android.flight.view.global.fragment;

import android.view.View;

import ctrip.android.fragment.helper.CtripFragmentExchangeController;

class GlobalOrderCommonDialogCloseListener implements View.OnClickListener {
    final /* synthetic */ GlobalOrderFragmentV2 outerFragment;

    GlobalOrderCommonDialogCloseListener(GlobalOrderFragmentV2 outerFragment) {
        this.outerFragment = outerFragment;
    }

    @Override
    public void onClick(View v) {
        // getFragmentManager returns null once the page is detached; the click then does nothing.
        if (this.outerFragment.getFragmentManager() != null) {
            CtripFragmentExchangeController.removeFragment(this.outerFragment.getFragmentManager(), "tag_custom_common_dialog");
        }
    }
}
