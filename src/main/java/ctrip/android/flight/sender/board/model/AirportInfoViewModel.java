/*
 * Display strings for one end of a flight on the detail page. FlightDynamicDetailViewModel sets
 * the code and the name plus terminal for both ends, and the boarding gate for the departure end.
 */
package ctrip.android.flight.sender.board.model;

import ctrip.business.ViewModel;

/** 航班动态详情中的一个机场（出发或到达）：名称、天气与值机柜台、登机口、行李转盘 */
public class AirportInfoViewModel extends ViewModel {
    public String airportCode = "";
    public String airportName4Display = "";
    /** 天气代码（见ShowBoardDetailViewHelpV2的天气图标），-1为无 */
    public int weather = -1;
    public String temperature = "";
    public String checkInCounter4Display = "";
    public String checkInCounterRmk4Display = "";
    public String boardingGate4Display = "";
    public String boardingGateRmk4Display = "";
    public String baggageTurntable4Display = "";
    public String baggageTurntableRmk4Display = "";
}
