/*
 * Holds the reply to the check-in rules search tagged with service code 10001501: airline policy
 * entries, an optional airport result model, three text fields and a check time, numbered 0 to 5
 * by their SerializeField annotations, which also give each field's wire type. The constructor
 * gives every field an empty or zero value, so a fresh instance has no null members. clone makes a
 * shallow copy and then gives the list and the nested model their own copies.
 */
package ctrip.android.flight.business.flight;

import ctrip.android.flight.business.flight.model.FlightAirlinePolicyInformationModel;
import ctrip.android.flight.business.flight.model.FlightCheckInAirportResultInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightCheckInRulesSearchResponse extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "FlightAirlinePolicyInformation", type = SerializeType.List)
    public ArrayList<FlightAirlinePolicyInformationModel> airlinePolicyList;
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "FlightCheckInAirportResultInformation", type = SerializeType.NullableClass)
    public FlightCheckInAirportResultInformationModel checkInAirportInfoModel;
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String notification;
    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String attention;
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String detrToken;
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int checkTime;

    public FlightCheckInRulesSearchResponse() {
        super();
        airlinePolicyList = new ArrayList<FlightAirlinePolicyInformationModel>();
        checkInAirportInfoModel = new FlightCheckInAirportResultInformationModel();
        notification = "";
        attention = "";
        detrToken = "";
        checkTime = 0;

        // Set after super() returns, so nothing the base constructor writes to realServiceCode can
        // replace it.
        super.realServiceCode = "10001501";
    }

    @Override
    public FlightCheckInRulesSearchResponse clone() {
        FlightCheckInRulesSearchResponse thisClone = null;
        try {
            // If this cast copy fails, thisClone stays null and the method returns null after
            // logging.
            thisClone = (FlightCheckInRulesSearchResponse) super.clone();

            // The list is reassigned from BusinessListUtil.cloneList instead of keeping the
            // reference that super.clone copied.
            thisClone.airlinePolicyList	= BusinessListUtil.cloneList(airlinePolicyList);
            // A null model stays null in the clone; calling clone on it would throw and skip any
            // step after it.
            if (checkInAirportInfoModel != null) {
                thisClone.checkInAirportInfoModel = checkInAirportInfoModel.clone();
            }
        } catch (Exception e) {
            // A failure after super.clone succeeds still returns the partly copied object, because
            // thisClone was already assigned.
            BusinessLogUtil.d("Exception", e);
        }
        return thisClone;
    }
}
