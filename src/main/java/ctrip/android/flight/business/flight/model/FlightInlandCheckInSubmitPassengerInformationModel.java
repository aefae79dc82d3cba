/*
 * Carries one passenger's details for an inland check-in submission: credential type and number,
 * ticket number, name and mobile phone. credentialNo, passengerName and mobilephone are marked
 * require = true, yet they default to "" and nothing in this class checks them, so filling them is
 * left to the caller. credentialType starts as FlightInlandCheckInCredentialTypeEnum.NULL, not one
 * of the listed NI, PP or TN values, and ticketNo is optional. clone() is a plain super.clone()
 * with failures logged.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.android.flight.business.enumclass.FlightInlandCheckInCredentialTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * FlightInlandCheckInSubmitPassengerInformation业务对象
 */
public class FlightInlandCheckInSubmitPassengerInformationModel extends CtripBusinessBean implements Cloneable {
    public FlightInlandCheckInSubmitPassengerInformationModel() {
        // Uses service code "10001401", the same value as the check-seat model.
        super.realServiceCode = "10001401";
    }

    /**
     * 证件类型：1=NI=身份证;2=PP=护照;3=TN=票号
     */
    @SerializeField(format = "1=NI=身份证;2=PP=护照;3=TN=票号", index = 0, length = 0, require = false, serverType = "FlightInlandCheckInCredentialType", type = SerializeType.Enum)
    public FlightInlandCheckInCredentialTypeEnum credentialType = FlightInlandCheckInCredentialTypeEnum.NULL;

    /**
     * 证件号
     */
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String credentialNo = "";

    /**
     * 票号
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String ticketNo = "";

    /**
     * 乘机人姓名
     */
    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String passengerName = "";

    /**
     * 乘机人手机号
     */
    @SerializeField(format = "", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String mobilephone = "";


    @Override
    public FlightInlandCheckInSubmitPassengerInformationModel clone() {
        // Returns null if super.clone() throws. The enum and String fields are not copied
        // separately, so the copy refers to the same values as the source.
        FlightInlandCheckInSubmitPassengerInformationModel result = null;
        try {
            result = (FlightInlandCheckInSubmitPassengerInformationModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }

        // Callers must check for null before reading fields from the copy.
        return result;
    }
}
