/*
 * Builds the check-in submit request under service code 10001402: a service version, an optional
 * order number, a nested submit model, a passenger list and a DETR token, numbered 0 to 4 by their
 * SerializeField annotations. The constructor starts each field at zero, an empty string, an empty
 * list or a new model. clone makes a shallow copy, then replaces the nested model and the
 * passenger list.
 */
package ctrip.android.flight.business.flight;

import ctrip.android.flight.business.flight.model.FlightCheckInSubmitInformationV2Model;
import ctrip.android.flight.business.flight.model.FlightCheckInSubmitPassengerInformationsModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightCheckInSubmitV2Request extends CtripBusinessBean implements Cloneable {

    /**         aTag=服务版本号,        */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int serviceVersion;
    /**
     * Optional long read as Int20; 0 stays in place when no order number is set.
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int20)
    public long orderID;
    /**
     * Required even though its wire type is NullableClass; the constructor starts it as a new
     * model.
     */
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "FlightCheckInSubmitInformationV2", type = SerializeType.NullableClass)
    public FlightCheckInSubmitInformationV2Model flightCheckInSubmitInfoModel;
    /**          aTag=乘机人信息,        */
    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "FlightCheckInSubmitPassengerInformations", type = SerializeType.List)
    public ArrayList<FlightCheckInSubmitPassengerInformationsModel> passengerInfosList;
    /**
     * Optional token; empty by default.
     */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String detrToken;

    public FlightCheckInSubmitV2Request() {
        super();
        serviceVersion = 0;
        orderID = 0L;
        flightCheckInSubmitInfoModel = new FlightCheckInSubmitInformationV2Model();
        passengerInfosList = new ArrayList<FlightCheckInSubmitPassengerInformationsModel>();
        detrToken = "";

        // Same code as FlightCheckInSubmitV2Response, pairing the two beans.
        super.realServiceCode = "10001402";
    }

    @Override
    public FlightCheckInSubmitV2Request clone() {
        FlightCheckInSubmitV2Request thisClone = null;
        try {
            thisClone = (FlightCheckInSubmitV2Request) super.clone();

            // A null submit model stays null in the clone, so the passenger list is still copied.
            if (flightCheckInSubmitInfoModel != null) {
                thisClone.flightCheckInSubmitInfoModel = flightCheckInSubmitInfoModel.clone();
            }
            // Reassigned from BusinessListUtil.cloneList instead of keeping the reference
            // super.clone copied.
            thisClone.passengerInfosList	= BusinessListUtil.cloneList(passengerInfosList);
        } catch (Exception e) {
            // Returns null if super.clone fails, or the partly copied object if the list copy
            // fails.
            BusinessLogUtil.d("Exception", e);
        }
        return thisClone;
    }
}
