/*
 * One recommended date entry: go and return dates in raw, display and weekday forms, plus go and
 * return flags, all empty or false by default.
 */
package ctrip.android.flight.model.intl;

import ctrip.business.ViewModel;

public class IntFlightReturnAndGoInfoModel extends ViewModel {

    public String goDate = "";
    public String returnDate = "";
    public String goDateForDisplay = "";
    public String returnDateForDisplay = "";
    public String goDateForWeek = "";
    public String returnDateForWeek = "";
    public boolean goFlag = false;
    public boolean returnFlag = false;

}
