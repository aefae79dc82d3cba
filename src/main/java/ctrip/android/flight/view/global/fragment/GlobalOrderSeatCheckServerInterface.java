/*
 * Tallies replies to requests made for an order fragment. Each success or failure adds one to the
 * fragment's pendingCount and then calls its checkSeatSoldOut2 right away. Nothing here resets the
 * count.
 */
package ctrip.android.flight.view.global.fragment;

import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.business.viewmodel.ResponseModel;

class GlobalOrderSeatCheckServerInterface extends CtripServerInterfaceNormal {
    final GlobalOrderFragmentV2 owner;

    GlobalOrderSeatCheckServerInterface(GlobalOrderFragmentV2 outerFragment) {
        super();
        owner = outerFragment;
    }

    /**
     * Success and failure both count one reply and re-check, so checkSeatSoldOut2 sees every
     * response whatever its outcome.
     */
    @Override
    public void bussinessSuccess(String requestCode, ResponseModel responseModel, boolean isFromCache) {
        // The reply is counted before the check so that the check includes it.
        owner.pendingCount = owner.pendingCount + 1;
        owner.checkSeatSoldOut2();
    }

    @Override
    public void bussinessFail(String requestCode, ResponseModel responseModel, boolean isFromCache) {
        owner.pendingCount = owner.pendingCount + 1;
        owner.checkSeatSoldOut2();
    }
}
