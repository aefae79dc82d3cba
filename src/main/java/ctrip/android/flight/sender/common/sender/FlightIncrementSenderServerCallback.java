/*
 * Server callback that clears the shared others-sending flag in FlightBootstrapFlags when a
 * request finishes, on both the success and failure paths.
 */
package ctrip.android.flight.sender.common.sender;

import ctrip.android.basebusiness.sotp.models.ResponseModel;
import ctrip.android.flight.bootstrap.FlightBootstrapFlags;
import ctrip.business.sotp.CtripServerInterfaceNormal;

class FlightIncrementSenderServerCallback extends CtripServerInterfaceNormal {
    final FlightIncrementSender sender;

    FlightIncrementSenderServerCallback(FlightIncrementSender sender) {
        super();
        this.sender = sender;
    }

    @Override
    public void bussinessSuccess(String s, ResponseModel responseModel, boolean isFromCache) {
        // Success resets the flag no matter what the response holds or whether it came from cache.
        FlightBootstrapFlags.setOthersSending(false);
    }

    @Override
    public void bussinessFail(String s, ResponseModel responseModel, boolean isFromCache) {
        // Failure resets the flag too, so it does not stay set after an error.
        FlightBootstrapFlags.setOthersSending(false);
    }
}
