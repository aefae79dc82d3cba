/*
 * Handles the button on the repeat-order dialog: logs the click, opens details of the first
 * duplicate order if there is one, then removes the dialog fragment tagged "tag_repeat_dialog".
 */
package ctrip.android.flight.view.global.fragment;

import android.view.View;

import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.base.logical.util.CtripActionLogUtil;

class GlobalOrderFragmentV2$42 implements View.OnClickListener {
    final /* synthetic */ GlobalOrderFragmentV2 this$0;

    GlobalOrderFragmentV2$42(GlobalOrderFragmentV2 this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(View v) {
        CtripActionLogUtil.logCode("c_reorder_show");
        // A null or empty duplicate list skips the detail step; only the entry at index 0 is used.
        if (!(this.this$0.orderCache.repeatInfoModel.duplicateOrderIDList == null || this.this$0.orderCache.repeatInfoModel.duplicateOrderIDList.isEmpty())) {
            long orderId = this.this$0.orderCache.repeatInfoModel.duplicateOrderIDList.get(0).orderID;
            this.this$0.doDetail(orderId);
        }
        // Removal runs whether or not detail was opened, but only while the fragment still has a
        // fragment manager.
        if (this.this$0.getFragmentManager() != null) {
            CtripFragmentExchangeController.removeFragment(this.this$0.getFragmentManager(), "tag_repeat_dialog");
        }
    }
}
