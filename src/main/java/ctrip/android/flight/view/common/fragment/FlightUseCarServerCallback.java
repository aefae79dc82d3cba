/*
 * Sends the result of the price search request back to the fragment: success calls
 * advanceAddFlow(true) and failure calls advanceAddFlow(false).
 */
package ctrip.android.flight.view.common.fragment;

import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.business.viewmodel.ResponseModel;

class FlightUseCarServerCallback extends CtripServerInterfaceNormal {
    final FlightUseCarFragment fragment;

    FlightUseCarServerCallback(FlightUseCarFragment flightusecarfragment) {
        fragment = flightusecarfragment;
    }

    @Override
    public void bussinessSuccess(String serviceName, ResponseModel responseModel, boolean isCache) {

        // Matching is by substring of the service name, and responses from any other service are
        // ignored.
        if(serviceName.contains("sendFlightUseCarPriceSearch")) {
            fragment.advanceAddFlow(true);
        }
    }

    @Override
    public void bussinessFail(String serviceName, ResponseModel responseModel, boolean isCache) {

        if(serviceName.contains("sendFlightUseCarPriceSearch")) {
            fragment.advanceAddFlow(false);
        }
    }
}
