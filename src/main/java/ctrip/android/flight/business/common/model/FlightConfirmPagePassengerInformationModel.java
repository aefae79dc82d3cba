/*
 * Passenger record for a confirm page: name, passenger-type enum, birthday, ID card type code,
 * card number and card validity date. Both dates are kept as strings. Strings default to empty,
 * the enum to NULL and the card type to 0. clone is a plain field copy.
 */
package ctrip.android.flight.business.common.model;

import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightConfirmPagePassengerInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * require is true for passengerName, cardNewType and cardNumber on the SerializeField side.
     * Every ProtoBufferField label in this class is still OPTIONAL.
     */
    @SerializeField(index = 0 ,type = SerializeType.Dynamic, require = true, serverType = "String" ,length = 0, format = "")
    @ProtoBufferField(tag = 1,type = ProtoBufferField.Datatype.STRING,label = ProtoBufferField.Label.OPTIONAL)
    public String passengerName = "";

    /**
     * Defaults to the enum's NULL constant rather than a coded value. The format lists 0=Unknow
     * through 4=Old.
     */
    @SerializeField(index = 1 ,type = SerializeType.Enum, require = false, serverType = "BasicPassengerType" ,length = 0, format = "0=Unknow=未知 1=Adult=成人 2=Child=儿童 3=Baby=婴儿 4=Old=老人")
    @ProtoBufferField(tag = 2,type = ProtoBufferField.Datatype.ENUM,label = ProtoBufferField.Label.OPTIONAL)
    public BasicPassengerTypeEnum passengerEType = BasicPassengerTypeEnum.NULL;

    /**
     * A DateTime on the server side travels as a protobuf STRING and is held as a String.
     * iDCardTimelimit below follows the same rule.
     */
    @SerializeField(index = 2 ,type = SerializeType.DateTime, require = false, serverType = "DateTime" ,length = 0, format = "")
    @ProtoBufferField(tag = 3,type = ProtoBufferField.Datatype.STRING,label = ProtoBufferField.Label.OPTIONAL)
    public String birthday = "";

    /**
     * The code comes from the list in format, for example 1=IDCard, 2=Passport and 99=Other. The
     * default 0 is not in that list, so an unset record carries an unnamed code.
     */
    @SerializeField(index = 3 ,type = SerializeType.Int4, require = true, serverType = "Int32" ,length = 0, format = "1=IDCard=身份证 2=Passport=护照 4=JRZ=军人证 7=HXZ=回乡证 8=TBZ=台胞证 10=GATXZ=港澳通行证 11=GJHYZ=国际海员证 20=WGRYJJLZ=外国人永久居留证 21=LXZ=旅行证 22=TWTXZ=台湾通行证 25=HKB=户口簿 27=CSZM=出生证明 28=FPC=外国人永久居留身份证（7.05） 99=Other=其他")
    @ProtoBufferField(tag = 4,type = ProtoBufferField.Datatype.INT32,label = ProtoBufferField.Label.OPTIONAL)
    public int cardNewType = 0;

    @SerializeField(index = 4 ,type = SerializeType.Dynamic, require = true, serverType = "String" ,length = 0, format = "")
    @ProtoBufferField(tag = 5,type = ProtoBufferField.Datatype.STRING,label = ProtoBufferField.Label.OPTIONAL)
    public String cardNumber = "";

    @SerializeField(index = 5 ,type = SerializeType.DateTime, require = false, serverType = "DateTime" ,length = 0, format = "")
    @ProtoBufferField(tag = 6,type = ProtoBufferField.Datatype.STRING,label = ProtoBufferField.Label.OPTIONAL)
    public String iDCardTimelimit = "";

    /**
     * This service code is shared with the hotel models in this package.
     */
    public FlightConfirmPagePassengerInformationModel() {
        super();
        this.realServiceCode = "13011301";
    }

    /**
     * Strings and an enum constant are immutable, so the shallow super.clone copy is independent
     * of the source. On an exception it returns null.
     */
    @Override
    public FlightConfirmPagePassengerInformationModel clone() {
        FlightConfirmPagePassengerInformationModel copy = null;
        try {
            copy = (FlightConfirmPagePassengerInformationModel) super.clone();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return copy;
    }
}
