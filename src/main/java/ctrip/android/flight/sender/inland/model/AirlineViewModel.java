/*
 * Holds one terminal's airline information for display, with domestic and international airline
 * lists and a flag for the entry shown by default.
 */
package ctrip.android.flight.sender.inland.model;

import ctrip.android.flight.business.airportInfo.model.FlightAirlineInformationModel;
import ctrip.business.ViewModel;

import java.util.ArrayList;
import java.util.List;

public class AirlineViewModel extends ViewModel {

    public String terminalName;// 起降航站楼
    public List<FlightAirlineInformationModel> inlandAirlineInfoList;//国内航司信息
    public boolean isDefault;// 标记为默认显示
    public List<FlightAirlineInformationModel> interAirlineInfoList;//国际航司信息


    /**
     * Every list starts empty and the name blank, so callers can add to them with no null checks.
     */
    public AirlineViewModel() {
        isDefault = false;
        terminalName = "";
        inlandAirlineInfoList = new ArrayList<>();
        interAirlineInfoList = new ArrayList<>();
    }
}
