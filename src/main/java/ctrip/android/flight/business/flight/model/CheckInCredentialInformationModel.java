/*
 * Pairs a passenger name with a check-in credential, made of an enum type plus the document or
 * ticket number. clone() returns a copy, or null on failure.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.android.flight.business.enumclass.FlightInlandCheckInCredentialTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * @Function Name and certificate number
 */

public class CheckInCredentialInformationModel extends CtripBusinessBean implements Cloneable {
    public CheckInCredentialInformationModel() {
        this.realServiceCode = "10001503";
    }
    ;
    /**
     * The format maps 1 to NI (ID card), 2 to PP (passport) and 3 to TN (ticket number). The field
     * starts at the enum's NULL constant rather than a Java null.
     */
    @SerializeField(format = "1=NI=身份证;2=PP=护照;3=TN=票号", require = false, index = 0, length = 0, type = SerializeType.Enum, serverType ="FlightInlandCheckInCredentialType")
    public FlightInlandCheckInCredentialTypeEnum credentialType = FlightInlandCheckInCredentialTypeEnum.NULL;
    /**
     * Holds the number of whichever credential credentialType names, for example a ticket number
     * when the type is TN.
     */
    @SerializeField(format = "",require = false, index = 1, length = 0, serverType = "", type = SerializeType.Dynamic)
    public String credentialNo = "";
    @SerializeField(format = "",require = false, index = 2, length = 0, serverType = "", type = SerializeType.Dynamic)
    public String passengerName = "";

    @Override
    public CheckInCredentialInformationModel clone() {
        // If super.clone() throws, the exception is logged and null is returned.
        CheckInCredentialInformationModel model = null;
        try {
            model = (CheckInCredentialInformationModel) super.clone();
        } catch (Exception ex) {
            BusinessLogUtil.d("Exception", ex);
        }
        return model;
    }


}
