/*
 * Click handler for the student ticket title that asks the order fragment to show its student
 * detail dialog.
 */
package ctrip.android.flight.view.global.fragment;

import android.view.View;

class GlobalOrderStudentTicketTitleListener implements View.OnClickListener {
    final /* synthetic */ GlobalOrderFragmentV2 outerFragment;

    GlobalOrderStudentTicketTitleListener(GlobalOrderFragmentV2 outerFragment) {
        this.outerFragment = outerFragment;
    }

    @Override
    public void onClick(View view) {
        this.outerFragment.showStudentDetailDialog();
    }
}
