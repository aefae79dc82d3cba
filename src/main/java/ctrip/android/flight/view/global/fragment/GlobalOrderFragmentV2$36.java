/*
 * Handles a click on a passenger's delete control by logging it and opening the fragment's delete
 * dialog for the passenger tagged on the view.
 */
package ctrip.android.flight.view.global.fragment;

import android.view.View;

import ctrip.base.logical.util.CtripActionLogUtil;

class GlobalOrderFragmentV2$36 implements View.OnClickListener {
    final /* synthetic */ GlobalOrderFragmentV2 this$0;

    GlobalOrderFragmentV2$36(GlobalOrderFragmentV2 this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(View view) {
        CtripActionLogUtil.logCode("c_delete_passenger");
        // A missing or non-Integer tag leaves selectedIndex unchanged and shows no dialog.
        if (view.getTag() instanceof Integer) {
            this.this$0.selectedIndex = ((Integer) view.getTag()).intValue();
            this.this$0.showDeleteDialog(this.this$0.selectedIndex);
        }
    }
}
