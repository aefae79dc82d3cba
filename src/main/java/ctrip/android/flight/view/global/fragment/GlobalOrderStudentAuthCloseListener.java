/*
 * Click handler that removes the fragment tagged TAG_STU_AUTH_INFO through the order fragment's
 * fragment manager, closing the student authentication info layer.
 */
package ctrip.android.flight.view.global.fragment;

import android.view.View;

import ctrip.android.fragment.helper.CtripFragmentExchangeController;

class GlobalOrderStudentAuthCloseListener implements View.OnClickListener {
    final GlobalOrderFragmentV2 outerFragment;

    GlobalOrderStudentAuthCloseListener(GlobalOrderFragmentV2 outerFragment) {
        this.outerFragment = outerFragment;
    }

    @Override
    public void onClick(View v) {
        CtripFragmentExchangeController.removeFragment(this.outerFragment.getFragmentManager(), "TAG_STU_AUTH_INFO");
    }
}
