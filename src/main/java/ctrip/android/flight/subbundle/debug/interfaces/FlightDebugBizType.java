/*
 * String keys under the flightDebug prefix for the debug entrance fragment and an ABT mock tool.
 */
package ctrip.android.flight.subbundle.debug.interfaces;

public interface FlightDebugBizType {


    /***
     * 获取调试入口Fragment
     */
    String FLIGHT_GET_DEBUG_ENTRANCE_FRAGMENT = "flightDebug/getDebugEntranceFragment";

    /***
     * ABT Mock 工具
     */
    String FLIGHT_DEBUG_ABT_MOCK_TOOL = "flightDebug/flightDebugABTMockTool";
}
