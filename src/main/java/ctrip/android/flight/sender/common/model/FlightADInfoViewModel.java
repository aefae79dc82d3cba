/*
 * Groups a list of ad items with an update interval that defaults to 0.
 */
package ctrip.android.flight.sender.common.model;

import java.util.ArrayList;

public class FlightADInfoViewModel {
    public int updateTimeInterval = 0;
    public ArrayList<FlightADItemViewModel> adList = new ArrayList<>();
}
