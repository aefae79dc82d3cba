/*
 * Holds rail-transit information for one airport terminal: its name, a default flag, phone
 * numbers, and subway routes toward the city and toward the terminal.
 */
package ctrip.android.flight.sender.inland.model;

import ctrip.android.flight.business.airportInfo.model.FlightSubwayInformationModel;
import ctrip.business.ViewModel;

import java.util.ArrayList;
import java.util.List;

public class SubwayViewModel extends ViewModel {

    /**
     * The three lists start empty so callers can add to them or iterate without null checks.
     * terminalName stays null until it is set.
     */
    public SubwayViewModel() {
        this.phoneList = new ArrayList<>();
        this.toCitySubwayInfoList = new ArrayList<>();
        this.toTerminalSubwayInfoList = new ArrayList<>();
    }

    public String terminalName;
    public boolean isDefault;
    public ArrayList<String> phoneList;
    public List<FlightSubwayInformationModel> toCitySubwayInfoList;
    public List<FlightSubwayInformationModel> toTerminalSubwayInfoList;
}
