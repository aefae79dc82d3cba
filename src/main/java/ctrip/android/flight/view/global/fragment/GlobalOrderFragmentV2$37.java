/*
 * Handles a click on a passenger's edit control: logs it, marks the contact as edited, and opens
 * the edit dialog for the passenger index held in the view's tag.
 */
package ctrip.android.flight.view.global.fragment;

import android.view.View;

import ctrip.base.logical.util.CtripActionLogUtil;

class GlobalOrderFragmentV2$37 implements View.OnClickListener {
    final /* synthetic */ GlobalOrderFragmentV2 this$0;

    GlobalOrderFragmentV2$37(GlobalOrderFragmentV2 this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(View view) {
        CtripActionLogUtil.logCode("c_edit_passenger");
        // Whatever its prior value, contactEdited is true after this.
        if (!this.this$0.contactEdited) {
            this.this$0.contactEdited = true;
        }
        // Without an Integer tag, only the log and the flag change happen.
        if (view.getTag() instanceof Integer) {
            this.this$0.selectedIndex = ((Integer) view.getTag()).intValue();
            this.this$0.showPassengerEditDialog(this.this$0.selectedIndex);
        }
    }
}
