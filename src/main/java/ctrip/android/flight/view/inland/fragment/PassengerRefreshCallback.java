/*
 * A server callback that refreshes one passenger's cards on FlightPassengerFragment when a request
 * ends. It keeps the passenger given at construction and calls refreshPassengerCards with it on
 * success and on failure alike, so the refresh runs whatever the reply.
 */
package ctrip.android.flight.view.inland.fragment;

import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.business.viewmodel.ResponseModel;

class PassengerRefreshCallback extends CtripServerInterfaceNormal {
    final FlightPassengerFragment fragment;
    final CtripPassengerModel passenger;

    PassengerRefreshCallback(FlightPassengerFragment fragment, CtripPassengerModel passenger) {
        this.fragment = fragment;
        this.passenger = passenger;
    }

    @Override
    public void bussinessSuccess(String action,
                                 ResponseModel responseModel, boolean fromCache) {
        fragment.refreshPassengerCards(passenger);
    }

    @Override
    public void bussinessFail(String action, ResponseModel responseModel, boolean connectError) {
        fragment.refreshPassengerCards(passenger);
    }
}
