/*
 * Carries a passenger's identity data for a government check: name, card type and card number,
 * plus an optional bank card code and airline code. It sets a fixed service code when built and
 * copies itself with clone().
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicCardTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightPassengerGovernmentCheckInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * passengerName, cardEType and cardNumber are the three fields marked require = true.
     * bankCardCode and airlineCode are optional.
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String passengerName = "";
    /**
     * The card type codes are not contiguous: 1, 2, 4, 7, 8, 10, 11, 20, 21, 22, 25, 27 and 99
     * (Other). A code outside this list has no label in the format string.
     */
    @SerializeField(format = "1=IDCard=身份证;2=Passport=护照;4=JRZ=军人证;7=HXZ=回乡证;8=TBZ=台胞证;10=GATXZ=港澳通行证;11=GJHYZ=国际海员证;20=WGRYJJLZ=外国人永久居留证;21=LXZ=旅行证;22=TWTXZ=台湾通行证;25=HKB=户口簿;27=CSZM=出生证明;99=Other=其他", index = 1, length = 0, require = true, serverType = "BasicCardType", type = SerializeType.Enum)
    public BasicCardTypeEnum cardEType = BasicCardTypeEnum.NULL;
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String cardNumber = "";
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String bankCardCode = "";
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String airlineCode = "";

    public FlightPassengerGovernmentCheckInformationModel() {
        // Sets the inherited realServiceCode for every new instance.
        realServiceCode = "10002901";
    }

    /**
     * Returns super.clone()'s copy. On an exception it logs through BusinessLogUtil.d and returns
     * null.
     */
    @Override
    public FlightPassengerGovernmentCheckInformationModel clone() {
        FlightPassengerGovernmentCheckInformationModel cloneModel = null;
        try {
            cloneModel = (FlightPassengerGovernmentCheckInformationModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return cloneModel;
    }
}
