/*
 * Carries the request for the check-in rules search under service code 10001503, the same code
 * FlightCheckInRulesSearchV2Response sets: a service version, an order number, an airline code, a
 * nested check-in model, a flight number and a credential list, numbered 0 to 5 by their
 * SerializeField annotations. The constructor starts each field at zero, an empty string, an empty
 * list or a new model. clone copies the bean shallowly, then replaces the nested model and the
 * credential list.
 */
package ctrip.android.flight.business.flight;

import ctrip.android.flight.business.flight.model.CheckInCredentialInformationModel;
import ctrip.android.flight.business.flight.model.FlightChInInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightCheckInRulesSearchV2Request extends CtripBusinessBean implements Cloneable {

    /**         aTag=服务版本号,        */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int serviceVersion;
    /**         aTag=订单号,        */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int20)
    public long orderID;
    /**         aTag=二字码，可以不传,        */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Code2)
    public String airlineCode;
    /**
     * Declared NullableClass and optional, yet the constructor starts it as a new model rather
     * than null.
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "FlightChInInformation", type = SerializeType.NullableClass)
    public FlightChInInformationModel checkInInfoModel;
    /**         aTag=航班号,        */
    @SerializeField(format = "", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Code8)
    public String flightNo;
    /**
     * Required by its annotation, so the constructor starts it as an empty list rather than null.
     */
    @SerializeField(format = "", index = 5, length = 0, require = true, serverType = "CheckInCredentialInformation", type = SerializeType.List)
    public ArrayList<CheckInCredentialInformationModel> checkInCredentialList;

    public FlightCheckInRulesSearchV2Request() {
        super();
        serviceVersion = 0;
        orderID = 0L;
        airlineCode = "";
        checkInInfoModel = new FlightChInInformationModel();
        flightNo = "";
        checkInCredentialList = new ArrayList<CheckInCredentialInformationModel>();

        // Matches the code of FlightCheckInRulesSearchV2Response, pairing this request with that
        // reply.
        super.realServiceCode = "10001503";
    }

    @Override
    public FlightCheckInRulesSearchV2Request clone() {
        FlightCheckInRulesSearchV2Request thisClone = null;
        try {
            thisClone = (FlightCheckInRulesSearchV2Request) super.clone();

            // Skipped when the model was set to null, so the clone keeps null instead of failing
            // before the list is copied.
            if (checkInInfoModel != null) {
                thisClone.checkInInfoModel = checkInInfoModel.clone();
            }
            // Reassigned from BusinessListUtil.cloneList instead of keeping the list reference
            // copied by super.clone.
            thisClone.checkInCredentialList	= BusinessListUtil.cloneList(checkInCredentialList);
        } catch (Exception e) {
            // If super.clone fails, null is returned; a later failure returns the partly copied
            // object.
            BusinessLogUtil.d("Exception", e);
        }
        return thisClone;
    }
}
