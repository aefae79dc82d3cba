/*
 * Holds one terminal's bus information for display: phone numbers, buses toward the city, buses
 * toward the terminal, and a flag for the entry shown by default.
 */
package ctrip.android.flight.sender.inland.model;

import ctrip.android.flight.business.airportInfo.model.FlightBusInformationModel;
import ctrip.business.ViewModel;

import java.util.ArrayList;
import java.util.List;

public class BusViewModel extends ViewModel {

    public String terminalName;
    public ArrayList<String> phoneList;
    public List<FlightBusInformationModel> toCityBusInfoList;
    public List<FlightBusInformationModel> toTerminalBusInfoList;
    public boolean isDefault;

    /**
     * The lists start empty rather than null, so callers can append to them or iterate them
     * directly.
     */
    public BusViewModel() {
        isDefault = false;
        terminalName = "";
        phoneList = new ArrayList<>();
        toCityBusInfoList = new ArrayList<>();
        toTerminalBusInfoList = new ArrayList<>();
    }
}
