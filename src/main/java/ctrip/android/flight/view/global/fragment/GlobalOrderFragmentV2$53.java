package ctrip.android.flight.view.global.fragment;

import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.business.viewmodel.ResponseModel;

class GlobalOrderFragmentV2$53 extends CtripServerInterfaceNormal {
    final /* synthetic */ GlobalOrderFragmentV2 this$0;

    GlobalOrderFragmentV2$53(GlobalOrderFragmentV2 this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void bussinessSuccess(String requestCode, ResponseModel responseModel, boolean isFromCache) {
        // The loading process is removed on both paths. On success, a timed-out order shows the
        // expiry dialog instead of refreshing.
        this.this$0.loadingLayout.removeProcess();
        if (this.this$0.orderCache.isTimeOut) {
            this.this$0.showSingleDialog("提示信息", "对不起，由于您长时间未操作，订单已失效，请重新查询预订！", "确认", false, false, "DIALOG_TAG_TIMER_ERROR1");
        } else {
            this.this$0.refreshOrderData();
        }
    }

    @Override
    public void bussinessFail(String requestCode, ResponseModel response, boolean isFromCache) {
        // Failure still refreshes order data. Code 90001 also shows the no-network dialog first.
        if (response != null && response.getErrorCode() == 90001) {
            CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, "error dialog no network");
            builder.setBackable(false).setSpaceable(false);
            CtripDialogManager.showNoNetworkDialogFragment(this.this$0.getFragmentManager(), builder.creat(), this.this$0, null);
        }
        this.this$0.loadingLayout.removeProcess();
        this.this$0.refreshOrderData();
    }

    public void bussinessCancel(String requestCode, ResponseModel response) {
    }
}
