/*
 * Carries the credential, name and mobile number of one passenger for an inland check-in request.
 * The constructor sets its own service code. Only credentialType is marked required, and the
 * fields have SerializeField mappings but no protobuf tags.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.android.flight.business.enumclass.FlightInlandCheckInCredentialTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class FlightPassengerCheckInInformationsModel extends CtripBusinessBean implements Cloneable {
    public FlightPassengerCheckInInformationsModel() {
        super.realServiceCode="10001103";
    }
    /**
     * Every field is a String or an enum, so super.clone alone gives a usable copy. On failure the
     * trace is printed and null is returned.
     */
    @Override
    public FlightPassengerCheckInInformationsModel clone() {
        FlightPassengerCheckInInformationsModel newObj = null;
        try {
            newObj = (FlightPassengerCheckInInformationsModel) super.clone();
        } catch (Exception throwable) {
            throwable.printStackTrace();
        }
        return newObj;
    }

    /**
     * Starts as the NULL enum constant, so an unset bean still holds a non-null value. The
     * serializer is told the field is required, and it is sent with the Enum serialize type under
     * the FlightInlandCheckInCredentialType server type.
     */
    @SerializeField(format = "1=NI=身份证;2=PP=护照;3=TN=票号", index = 0, length = 0, require = true, serverType = "FlightInlandCheckInCredentialType", type = SerializeType.Enum)
    public FlightInlandCheckInCredentialTypeEnum credentialType = FlightInlandCheckInCredentialTypeEnum.NULL;

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String credentialNo = "";

    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String passengerName = "";

    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String mobilephone = "";

}
