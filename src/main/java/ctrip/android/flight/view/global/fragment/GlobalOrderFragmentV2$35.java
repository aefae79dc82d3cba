/*
 * Server callback for a passenger request that calls the fragment's access$2700 with the same
 * passenger whether the call succeeds or fails.
 */
package ctrip.android.flight.view.global.fragment;

import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.business.viewmodel.ResponseModel;

class GlobalOrderFragmentV2$35 extends CtripServerInterfaceNormal {
    final GlobalOrderFragmentV2 owner;
    final CtripPassengerModel passenger;

    GlobalOrderFragmentV2$35(GlobalOrderFragmentV2 globalorderfragmentv2, CtripPassengerModel ctrippassengermodel) {
        super();
        owner = globalorderfragmentv2;
        passenger = ctrippassengermodel;
    }

    @Override
    public void bussinessSuccess(String s, ResponseModel responsemodel, boolean flag) {
        // The response and flags are ignored, so success and failure take the same path.
        GlobalOrderFragmentV2.access$2700(owner, passenger);
    }

    @Override
    public void bussinessFail(String s, ResponseModel responsemodel, boolean flag) {
        GlobalOrderFragmentV2.access$2700(owner, passenger);
    }
}
