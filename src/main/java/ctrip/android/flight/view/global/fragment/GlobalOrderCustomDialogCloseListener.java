/*
 * A close-button handler that removes the fragment tagged Tag_custom_dialog_1 from the activity's
 * support fragment manager.
 */
package ctrip.android.flight.view.global.fragment;

import android.view.View;

import ctrip.android.fragment.helper.CtripFragmentExchangeController;

class GlobalOrderCustomDialogCloseListener implements View.OnClickListener {
    final /* synthetic */ GlobalOrderFragmentV2 outerFragment;

    GlobalOrderCustomDialogCloseListener(GlobalOrderFragmentV2 outerFragment) {
        this.outerFragment = outerFragment;
    }

    @Override
    public void onClick(View view) {
        // Looks the dialog up in the activity's manager, where this dialog is held, not in the
        // page's own manager.
        CtripFragmentExchangeController.removeFragment(this.outerFragment.getActivity().getSupportFragmentManager(), "Tag_custom_dialog_1");
    }
}
