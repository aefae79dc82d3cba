package ctrip.android.flight.view.global.fragment;

import android.view.View;

/**
 * Opens the student detail dialog on click and changes nothing else.
 */
class GlobalOrderFragmentV2$11 implements View.OnClickListener {
    final GlobalOrderFragmentV2 outerFragment;

    GlobalOrderFragmentV2$11(GlobalOrderFragmentV2 outerFragment) {
        this.outerFragment = outerFragment;
    }

    @Override
    public void onClick(View v) {
        this.outerFragment.showStudentDetailDialog();
    }
}
