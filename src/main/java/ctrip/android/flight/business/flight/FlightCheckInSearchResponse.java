/*
 * Holds the reply to the 10001901 check-in search: a flag, a list of check-in entries, a list of
 * cartridge entries and a guidance model, numbered 0 to 3 by their SerializeField annotations. The
 * constructor starts the flag at 0 and every object field as an empty list or new model, so none
 * is null before parsing. clone makes a shallow copy, then gives both lists and the guidance model
 * their own copies.
 */
package ctrip.android.flight.business.flight;

import ctrip.android.flight.business.flight.model.CheckInCartridgeInformationModel;
import ctrip.android.flight.business.flight.model.FlightCheckInInformationModel;
import ctrip.android.flight.business.flight.model.FlightCheckinGuidanceModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightCheckInSearchResponse extends CtripBusinessBean implements Cloneable {

    /**          aTag=1:可以跳转（单人单程）,        */
    @SerializeField(format = "1:可以跳转（单人单程）", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int flag;
    /**          aTag=具体的值机信息,        */
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "FlightCheckInInformation", type = SerializeType.List)
    public ArrayList<FlightCheckInInformationModel> flightCheckInInfoList;
    /**
     * Optional list; starts empty rather than null.
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "CheckInCartridgeInformation", type = SerializeType.List)
    public ArrayList<CheckInCartridgeInformationModel> flightCheckInCartridgeList;
    /**
     * Optional NullableClass model; the constructor still starts it as a new instance.
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "FlightCheckinGuidance", type = SerializeType.NullableClass)
    public FlightCheckinGuidanceModel flightCheckInGuidanceModel;

    public FlightCheckInSearchResponse() {
        super();
        flag = 0;
        flightCheckInInfoList = new ArrayList<FlightCheckInInformationModel>();
        flightCheckInCartridgeList = new ArrayList<CheckInCartridgeInformationModel>();
        flightCheckInGuidanceModel = new FlightCheckinGuidanceModel();

        // Same code as FlightCheckInSearchRequest, pairing the two beans.
        super.realServiceCode = "10001901";
    }

    @Override
    public FlightCheckInSearchResponse clone() {
        FlightCheckInSearchResponse thisClone = null;
        try {
            thisClone = (FlightCheckInSearchResponse) super.clone();

            // Both lists are reassigned from BusinessListUtil.cloneList instead of keeping the
            // references super.clone copied.
            thisClone.flightCheckInInfoList	= BusinessListUtil.cloneList(flightCheckInInfoList);
            thisClone.flightCheckInCartridgeList	= BusinessListUtil.cloneList(flightCheckInCartridgeList);
            // A null guidance model stays null in the clone instead of throwing.
            if (flightCheckInGuidanceModel != null) {
                thisClone.flightCheckInGuidanceModel = flightCheckInGuidanceModel.clone();
            }
        } catch (Exception e) {
            // Returns null if super.clone fails, or the partly copied object if a later step
            // fails.
            BusinessLogUtil.d("Exception", e);
        }
        return thisClone;
    }
}
