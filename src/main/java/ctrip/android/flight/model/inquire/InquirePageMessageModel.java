/*
 * View model for a page's emergency notices; the list field starts empty rather than null.
 */
package ctrip.android.flight.model.inquire;

import ctrip.android.flight.model.common.FlightEmergencyNoticeModel;
import ctrip.business.ViewModel;

import java.util.ArrayList;

public class InquirePageMessageModel extends ViewModel {
    public ArrayList<FlightEmergencyNoticeModel> flightEmergencyNoticeModelList = new ArrayList<FlightEmergencyNoticeModel>();
}
