/*
 * Server callback that re-runs the fragment's passenger check with true once a request ends,
 * whether it succeeded or failed.
 */
package ctrip.android.flight.view.global.fragment;

import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.business.viewmodel.ResponseModel;

class GlobalOrderPassengerCheckServerInterface extends CtripServerInterfaceNormal {
    final /* synthetic */ GlobalOrderFragmentV2 outerFragment;

    GlobalOrderPassengerCheckServerInterface(GlobalOrderFragmentV2 outerFragment) {
        this.outerFragment = outerFragment;
    }

    @Override
    public void bussinessSuccess(String requestCode, ResponseModel responseModel, boolean isFromCache) {
        this.outerFragment.checkPassengers(true);
    }

    @Override
    public void bussinessFail(String requestCode, ResponseModel responseModel, boolean isFromCache) {
        // Failure takes the same path as success, so the check goes on even without a server
        // answer.
        this.outerFragment.checkPassengers(true);
    }
}
