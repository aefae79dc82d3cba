/*
 * Writes confirm-page X-product choices into an inland order-create request through one hook.
 */
package ctrip.android.flight.subbundle.xproduct.interfaces.inland;

import ctrip.android.flight.business.inland.FlightOrderCreateV2Request;

public interface FlightInlandXConfirmCreateOrderInterface {

    void parseXCreateOrderInfoFromConfirm(FlightOrderCreateV2Request request);

}
