/*
 * Server callback for applying an additional coupon on GlobalOrderFragmentV2. On success it
 * records the chosen coupon in the fragment's order cache, notifies the optional callback and
 * redraws the coupon area. On failure it may show a no-network dialog, then forwards the error
 * code and text to the callback. val$model and val$listener are fixed when the request object is
 * built.
 */
package ctrip.android.flight.view.global.fragment;

import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.flight.sender.common.model.FlightAdditionalCouponViewModel;
import ctrip.android.flight.view.common.view.CouponSelectCallback;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.business.viewmodel.ResponseModel;

class GlobalOrderFragmentV2$7 extends CtripServerInterfaceNormal {
    final GlobalOrderFragmentV2 this$0;
    /**
     * May be null; both handlers check it before calling.
     */
    final CouponSelectCallback val$listener;
    final FlightAdditionalCouponViewModel val$model;

    GlobalOrderFragmentV2$7(GlobalOrderFragmentV2 globalOrderFragmentV2, FlightAdditionalCouponViewModel flightAdditionalCouponViewModel, CouponSelectCallback couponSelectCallback) {
        this.this$0 = globalOrderFragmentV2;
        this.val$model = flightAdditionalCouponViewModel;
        this.val$listener = couponSelectCallback;
    }

    @Override
    public void bussinessSuccess(String serviceKey, ResponseModel responseModel, boolean isServerError) {
        // The cache is updated before the listener runs and before refreshCouponView, so both see
        // the new selection.
        this.this$0.orderCache.flightOrderCouponInfoModel.selectedAdditionalCoupon = this.val$model;
        if (this.val$listener != null) {
            this.val$listener.onSuccess();
        }
        this.this$0.refreshCouponView();
    }

    @Override
    public void bussinessFail(String serviceKey, ResponseModel responseModel, boolean isServerError) {
        // The no-network dialog is raised only for error code 90001; any other error reaches the
        // listener alone.
        if (responseModel.getErrorCode() == 90001) {
            ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, "error dialog no network");
            builder.setBackable(false).setSpaceable(false);
            CtripDialogExchangeModel model = builder.creat();
            CtripDialogManager.showNoNetworkDialogFragment(this.this$0.getFragmentManager(), model, this.this$0, null);
        }
        // The listener hears about every failure, including 90001 after the dialog is shown, and
        // the selected coupon in the cache stays unchanged.
        if (this.val$listener != null) {
            this.val$listener.onFailure(responseModel.getErrorCode(), responseModel.getErrorInfo());
        }
    }
}
