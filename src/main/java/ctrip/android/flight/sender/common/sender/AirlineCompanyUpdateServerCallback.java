/*
 * Clears the shared airline-company updating flag in IncrementConstantValue when the server call
 * succeeds and when it fails, so a later airline sync is not blocked whichever way the request
 * ends.
 */
package ctrip.android.flight.sender.common.sender;

import ctrip.android.basebusiness.sotp.models.ResponseModel;
import ctrip.android.flight.bootstrap.IncrementConstantValue;
import ctrip.business.sotp.CtripServerInterfaceNormal;

class AirlineCompanyUpdateServerCallback extends CtripServerInterfaceNormal{
    final FlightIncrementSender sender;

    AirlineCompanyUpdateServerCallback(FlightIncrementSender sender) {
        this.sender = sender;

    }

    public void bussinessSuccess(String s, ResponseModel returnObject, boolean isFromCache) {
        IncrementConstantValue.setUpdatingAirlineCompany(false);
    }

    public void bussinessFail(String s, ResponseModel returnObject, boolean isFromCache) {
        IncrementConstantValue.setUpdatingAirlineCompany(false);
    }

}
