/*
 * Routes a single-button dialog's click by its call tag: one tag opens the first order's detail,
 * another goes to the order list and refreshes it, and any other tag does nothing.
 */
package ctrip.android.flight.view.global.fragment;

import ctrip.android.flight.sender.common.util.IntlFlightUtil;
import ctrip.android.fragment.dialog.CtripSingleDialogFragmentCallBack;

class GlobalOrderFragmentV2$44 implements CtripSingleDialogFragmentCallBack {
    final /* synthetic */ GlobalOrderFragmentV2 this$0;

    GlobalOrderFragmentV2$44(GlobalOrderFragmentV2 this$0) {
        this.this$0 = this$0;
    }

    public void onSingleBtnClick(String calltag) {
        if ("CLICK_TAG_GOORDERDETAIL".equals(calltag)) {
            // An empty order list, or a first orderID of zero or less, ends the callback without
            // navigating.
            if (!this.this$0.orderCache.flightOrderResultInfoModel.orderInfoViewModelList.isEmpty()) {
                long orderId = this.this$0.orderCache.flightOrderResultInfoModel.orderInfoViewModelList.get(0).orderID;
                if (orderId > 0) {
                    this.this$0.doDetail(orderId);
                    return;
                }
                return;
            }
            return;
        }
        if ("CLICK_TAG_GOLIST".equals(calltag)) {
            // The fragment's orderListType is passed on to the list navigation and refresh.
            IntlFlightUtil.goListAndRefresh(this.this$0.getActivity(), this.this$0.orderListType);
        }
    }
}
