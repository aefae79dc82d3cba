/*
 * Hooks that let the extra-product module write its data into inland order requests: one fills the
 * place-order setting request, the other the create-order request.
 */
package ctrip.android.flight.subbundle.xproduct.interfaces;

import ctrip.android.flight.business.common.FlightXProductSetingRequest;
import ctrip.android.flight.business.inland.FlightOrderCreateV2Request;

public interface FlightInlandXCreateOrderInterface {
    // 国内机票placeOrder使用
    void parseXProductSettingInfo(FlightXProductSetingRequest request);
    // 国内机票createOrder使用
    void parseXCreateOrderInfo(FlightOrderCreateV2Request request2);
}
