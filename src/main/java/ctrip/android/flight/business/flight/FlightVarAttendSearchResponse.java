/*
 * Carries the reply to the followed-flight search as a required list of
 * FlightAttendInformationModel entries, under the same service code 10200801 as its request. The
 * constructor starts with an empty list rather than null. In the copy, clone swaps the reference
 * carried over by super.clone() for the list returned by BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.flight;

import ctrip.android.flight.business.flight.model.FlightAttendInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightVarAttendSearchResponse extends CtripBusinessBean implements Cloneable{
    @SerializeField(index = 0, type = SerializeType.List, serverType = "FlightAttendInformation", length = 0, require = true, format = "")
    public ArrayList<FlightAttendInformationModel> flightList;
    public FlightVarAttendSearchResponse() {
        realServiceCode = "10200801";
        flightList = new ArrayList<FlightAttendInformationModel>();
    };

    @Override
    public FlightVarAttendSearchResponse clone() {
        // Returned as null if either super.clone() or the list copy throws; the exception is only
        // logged.
        FlightVarAttendSearchResponse ret = null;
        try {
            ret = (FlightVarAttendSearchResponse) super.clone();
            ret.flightList = BusinessListUtil.cloneList(flightList);
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return ret;
    }
}
