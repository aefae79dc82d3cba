/*
 * Holds the reply to the 10001503 check-in rules search: a flag, airline policies, DETR result
 * data per flight and per passenger, text fields, a token, a check time and a guidance model,
 * numbered 0 to 8 by their SerializeField annotations. The constructor gives every field a
 * non-null start, so code reading an instance before the reply fills it finds empty lists, empty
 * strings and new models. clone makes a shallow copy, then gives both lists and the DETR result
 * model fresh values through BusinessListUtil.cloneList and the model's own clone.
 */
package ctrip.android.flight.business.flight;

import ctrip.android.flight.business.flight.model.FlightAirlinePolicyInformationModel;
import ctrip.android.flight.business.flight.model.FlightCheckInDetrResultInformationModel;
import ctrip.android.flight.business.flight.model.FlightCheckinGuidanceModel;
import ctrip.android.flight.business.flight.model.PassengerDetrResultInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightCheckInRulesSearchV2Response extends CtripBusinessBean implements Cloneable {

    /**          aTag=1=值机需要提供出发机场和乘客姓名,        */
    @SerializeField(format = "1=值机需要提供出发机场和乘客姓名", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int20)
    public long flag;
    /**          aTag=航司政策信息,        */
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "FlightAirlinePolicyInformation", type = SerializeType.List)
    public ArrayList<FlightAirlinePolicyInformationModel> airlinePolicyList;
    /**
     * Optional NullableClass field; the constructor still starts it as a new model, so it is null
     * only if a caller or the parsed reply sets it so.
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "FlightCheckInDetrResultInformation", type = SerializeType.NullableClass)
    public FlightCheckInDetrResultInformationModel checkInDetrResultInfoModel;
    /**          aTag=DETR 结果信息,        */
    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "PassengerDetrResultInformation", type = SerializeType.List)
    public ArrayList<PassengerDetrResultInformationModel> passengerDetrResultList;
    /**
     * notification, attention, detrToken and checkTime repeat the names and wire types of
     * FlightCheckInRulesSearchResponse, but sit at indexes 4 to 7 here instead of 2 to 5.
     */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String notification;
    @SerializeField(format = "", index = 5, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String attention;
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String detrToken;
    /**
     * Int4 maps to a Java int; the default 0 stays until the reply supplies a value.
     */
    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int checkTime;
    /** 值机说明（时间图表、当前位置、所选乘机人能否继续值机） */
    @SerializeField(format = "", index = 8, length = 0, require = false, serverType = "FlightCheckinGuidance", type = SerializeType.NullableClass)
    public FlightCheckinGuidanceModel flightCheckInGuidanceModel;

    public FlightCheckInRulesSearchV2Response() {
        super();
        // Starts at 0, which is not the value 1 named in the format text, so the case that value
        // describes is off until the reply sets it.
        flag = 0L;
        airlinePolicyList = new ArrayList<FlightAirlinePolicyInformationModel>();
        checkInDetrResultInfoModel = new FlightCheckInDetrResultInformationModel();
        passengerDetrResultList = new ArrayList<PassengerDetrResultInformationModel>();
        notification = "";
        attention = "";
        detrToken = "";
        checkTime = 0;
        flightCheckInGuidanceModel = new FlightCheckinGuidanceModel();

        // Same code as FlightCheckInRulesSearchV2Request, pairing the two beans.
        super.realServiceCode = "10001503";
    }

    @Override
    public FlightCheckInRulesSearchV2Response clone() {
        FlightCheckInRulesSearchV2Response thisClone = null;
        try {
            thisClone = (FlightCheckInRulesSearchV2Response) super.clone();

            // Reassigned from BusinessListUtil.cloneList instead of keeping the reference
            // super.clone copied.
            thisClone.airlinePolicyList	= BusinessListUtil.cloneList(airlinePolicyList);
            // The null check lets a clone of a reply without DETR data keep null and go on to copy
            // the passenger list.
            if (checkInDetrResultInfoModel != null) {
                thisClone.checkInDetrResultInfoModel = checkInDetrResultInfoModel.clone();
            }
            thisClone.passengerDetrResultList	= BusinessListUtil.cloneList(passengerDetrResultList);
        } catch (Exception e) {
            // On failure the method logs and returns null, or the partly copied object if
            // super.clone had already succeeded.
            BusinessLogUtil.d("Exception", e);
        }
        return thisClone;
    }
}
