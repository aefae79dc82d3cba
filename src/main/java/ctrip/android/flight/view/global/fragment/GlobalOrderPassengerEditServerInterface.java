/*
 * Server callback that opens the passenger editor for the passenger at the stored position once a
 * request ends, with the same arguments on success and on failure.
 */
package ctrip.android.flight.view.global.fragment;

import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.business.viewmodel.ResponseModel;

import java.util.ArrayList;

class GlobalOrderPassengerEditServerInterface extends CtripServerInterfaceNormal {
    final /* synthetic */ GlobalOrderFragmentV2 outerFragment;
    final /* synthetic */ ArrayList passengers;
    final /* synthetic */ int position;

    GlobalOrderPassengerEditServerInterface(GlobalOrderFragmentV2 outerFragment, ArrayList passengers, int position) {
        this.outerFragment = outerFragment;
        this.passengers = passengers;
        this.position = position;
    }

    @Override
    public void bussinessSuccess(String requestCode, ResponseModel responseModel, boolean isFromCache) {
        // position must still index passengers when the reply arrives. The element is cast to
        // CtripPassengerModel, so the list must hold only that type.
        this.outerFragment.openPassengerEditor(true, false, (CtripPassengerModel) this.passengers.get(this.position));
    }

    @Override
    public void bussinessFail(String requestCode, ResponseModel responseModel, boolean isFromCache) {
        this.outerFragment.openPassengerEditor(true, false, (CtripPassengerModel) this.passengers.get(this.position));
    }
}
