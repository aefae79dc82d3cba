package ctrip.android.flight.view.global.fragment;

import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.business.viewmodel.ResponseModel;

/**
 * Either outcome leads to onOrderDataReady, so the page continues even when this request fails.
 */
class GlobalorderBaseFragment$10 extends CtripServerInterfaceNormal {
    final GlobalorderBaseFragment this$0;

    GlobalorderBaseFragment$10(GlobalorderBaseFragment globalorderBaseFragment) {
        this.this$0 = globalorderBaseFragment;
    }

    @Override
    public void bussinessSuccess(String serviceKey, ResponseModel responseModel, boolean isServerError) {
        this.this$0.onOrderDataReady();
    }

    @Override
    public void bussinessFail(String serviceKey, ResponseModel responseModel, boolean isServerError) {
        this.this$0.onOrderDataReady();
    }
}
