package ctrip.android.flight.view.global.fragment;

import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.business.viewmodel.ResponseModel;

class GlobalOrderFragmentV2$22 extends CtripServerInterfaceNormal {
    final GlobalOrderFragmentV2 owner;

    GlobalOrderFragmentV2$22(GlobalOrderFragmentV2 globalorderfragmentv2) {
        super();
        owner = globalorderfragmentv2;
    }

    /**
     * Success and failure both count one reply and re-check, so checkSeatSoldOut2 sees every
     * response whatever its outcome.
     */
    @Override
    public void bussinessSuccess(String s, ResponseModel responsemodel, boolean flag) {
        owner.pendingCount = owner.pendingCount + 1;
        owner.checkSeatSoldOut2();
    }

    @Override
    public void bussinessFail(String s, ResponseModel responsemodel, boolean flag) {
        owner.pendingCount = owner.pendingCount + 1;
        owner.checkSeatSoldOut2();
    }
}
