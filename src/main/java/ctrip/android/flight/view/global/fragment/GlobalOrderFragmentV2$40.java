package ctrip.android.flight.view.global.fragment;

import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.business.viewmodel.ResponseModel;

/**
 * Passengers are checked again once the request finishes, on success and failure alike, so a
 * failed request never skips the check.
 */
class GlobalOrderFragmentV2$40 extends CtripServerInterfaceNormal {
    final /* synthetic */ GlobalOrderFragmentV2 this$0;

    GlobalOrderFragmentV2$40(GlobalOrderFragmentV2 this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void bussinessSuccess(String requestCode, ResponseModel responseModel, boolean isFromCache) {
        this.this$0.checkPassengers(true);
    }

    @Override
    public void bussinessFail(String requestCode, ResponseModel responseModel, boolean isFromCache) {
        this.this$0.checkPassengers(true);
    }
}
