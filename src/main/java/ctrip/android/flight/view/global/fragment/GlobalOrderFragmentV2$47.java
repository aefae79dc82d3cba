package ctrip.android.flight.view.global.fragment;

import android.view.View;

/**
 * Opens the student detail dialog on any tap, without logging.
 */
class GlobalOrderFragmentV2$47 implements View.OnClickListener {
    final /* synthetic */ GlobalOrderFragmentV2 this$0;

    GlobalOrderFragmentV2$47(GlobalOrderFragmentV2 this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(View view) {
        this.this$0.showStudentDetailDialog();
    }
}
