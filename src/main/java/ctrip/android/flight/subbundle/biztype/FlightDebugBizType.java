/*
 * Holds three string keys, each prefixed "flightDebug/", for debug-tool actions.
 */
package ctrip.android.flight.subbundle.biztype;

public interface FlightDebugBizType {
    String Flight_DEBUG_INIT                    = "flightDebug/flightDebugInit";
    String FLIGHT_GET_DEBUG_ENTRANCE_FRAGMENT   = "flightDebug/getDebugEntranceFragment";
    String FLIGHT_DEBUG_ABT_MOCK_TOOL           = "flightDebug/flightDebugABTMockTool";
}
