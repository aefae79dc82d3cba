/*
 * Callback whose two outcomes both call onOrderDataReady on the owning fragment with no arguments.
 * The key, the response model and the flag are all dropped, so the fragment is not told which
 * outcome occurred.
 */
package ctrip.android.flight.view.global.fragment;

import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.business.viewmodel.ResponseModel;

/**
 * Either outcome leads to onOrderDataReady, so the page continues even when this request fails.
 */
class GlobalorderBaseOrderDataServerInterface extends CtripServerInterfaceNormal {
    final GlobalorderBaseFragment fragment;

    GlobalorderBaseOrderDataServerInterface(GlobalorderBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void bussinessSuccess(String serviceKey, ResponseModel responseModel, boolean isServerError) {
        this.fragment.onOrderDataReady();
    }

    @Override
    public void bussinessFail(String serviceKey, ResponseModel responseModel, boolean isServerError) {
        this.fragment.onOrderDataReady();
    }
}
