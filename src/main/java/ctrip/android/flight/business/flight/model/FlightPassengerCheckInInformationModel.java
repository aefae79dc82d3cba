/*
 * Holds one passenger's check-in credential (credential type, number, name and mobile number) as
 * annotated fields, tags each instance with a fixed service code when built, and can be copied
 * with clone().
 */
package ctrip.android.flight.business.flight.model;

import ctrip.android.flight.business.enumclass.FlightInlandCheckInCredentialTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightPassengerCheckInInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * The format string pairs codes 1, 2 and 3 with NI, PP and TN. This is the only field marked
     * require = true, and it starts at the NULL enum constant instead of a null reference.
     */
    @SerializeField(format = "1=NI=身份证;2=PP=护照;3=TN=票号", index = 0, length = 0, require = true, serverType = "FlightInlandCheckInCredentialType", type = SerializeType.Enum)
    public FlightInlandCheckInCredentialTypeEnum credentialType = FlightInlandCheckInCredentialTypeEnum.NULL;
    /**
     * The string fields start as empty strings, so an unfilled model yields "" instead of null.
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String credentialNo = "";
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String passengerName = "";
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String mobilephone = "";

    public FlightPassengerCheckInInformationModel() {
        // realServiceCode is inherited from CtripBusinessBean, and the constructor sets this value
        // on every instance.
        realServiceCode = "10001102";
    }

    /**
     * Returns the object made by super.clone(). If that call throws, the exception is passed to
     * BusinessLogUtil.d and null is returned, so callers must check for null.
     */
    @Override
    public FlightPassengerCheckInInformationModel clone() {
        FlightPassengerCheckInInformationModel cloneModel = null;
        try {
            cloneModel = (FlightPassengerCheckInInformationModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return cloneModel;
    }
}
