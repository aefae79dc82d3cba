/*
 * Holds two string keys, each prefixed "flightDispatch/", for dispatch actions.
 */
package ctrip.android.flight.subbundle.biztype;

public interface FlightDispatchBizType {
	String  getInlandDispatchFrgtInstance           = "flightDispatch/getInlandDispatchInstance";
	String  goFlightInvoiceTitleListFrgt            = "flightDispatch/goFlightInvoiceTitleListFrgt";

}
