/*
 * Writes X-product data into an order-create request and reads X-product settings from a response
 * bean.
 */
package ctrip.android.flight.subbundle.xproduct.interfaces.inland;

import ctrip.android.flight.business.inland.FlightOrderCreateV2Request;
import ctrip.business.CtripBusinessBean;

public interface FlightInlandXCreateOrderInterface {

    void parseXCreateOrderInfo(FlightOrderCreateV2Request request);

    void parseXProductSettingInfo(CtripBusinessBean response);

}
