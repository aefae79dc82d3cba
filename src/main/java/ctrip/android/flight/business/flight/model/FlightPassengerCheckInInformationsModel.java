/*
 * Holds the same four check-in credential fields as the single-passenger model: type, number, name
 * and mobile number. It builds under its own service code and offers the same logging clone().
 */
package ctrip.android.flight.business.flight.model;

import ctrip.android.flight.business.enumclass.FlightInlandCheckInCredentialTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightPassengerCheckInInformationsModel extends CtripBusinessBean implements Cloneable {
    /**
     * Codes 1, 2 and 3 map to NI, PP and TN. Only this field is required, and its default is the
     * NULL enum constant, not null.
     */
    @SerializeField(format = "1=NI=身份证;2=PP=护照;3=TN=票号", index = 0, length = 0, require = true, serverType = "FlightInlandCheckInCredentialType", type = SerializeType.Enum)
    public FlightInlandCheckInCredentialTypeEnum credentialType = FlightInlandCheckInCredentialTypeEnum.NULL;
    /**
     * Optional string fields start empty, so they are never null after construction.
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String credentialNo = "";
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String passengerName = "";
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String mobilephone = "";

    public FlightPassengerCheckInInformationsModel() {
        // Each instance gets this inherited realServiceCode at construction; nothing else in the
        // class sets it.
        realServiceCode = "10001103";
    }

    /**
     * Any exception from super.clone() is logged and swallowed, and the method then returns null,
     * so a caller can get null back instead of a copy.
     */
    @Override
    public FlightPassengerCheckInInformationsModel clone() {
        FlightPassengerCheckInInformationsModel cloneModel = null;
        try {
            cloneModel = (FlightPassengerCheckInInformationsModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return cloneModel;
    }
}
