/*
 * Click handler for the student authentication title that opens the fragment's student detail
 * dialog, the same action the student ticket title triggers.
 */
package ctrip.android.flight.view.global.fragment;

import android.view.View;

class GlobalOrderStudentAuthTitleListener implements View.OnClickListener {
    final GlobalOrderFragmentV2 outerFragment;

    GlobalOrderStudentAuthTitleListener(GlobalOrderFragmentV2 outerFragment) {
        this.outerFragment = outerFragment;
    }

    @Override
    public void onClick(View v) {
        this.outerFragment.showStudentDetailDialog();
    }
}
