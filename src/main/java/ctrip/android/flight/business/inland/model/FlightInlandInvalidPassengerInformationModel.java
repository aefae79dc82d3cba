/*
 * Describes one passenger whose details failed a check: an id, card type and number, gender, a
 * validity name, and the verify result and message. The fields map to SerializeField indexes 0 to
 * 6 and ProtoBufferField tags 1 to 7. Five of them are marked required on the SerializeField side,
 * while every protobuf label is OPTIONAL. The constructor sets realServiceCode, and clone copies
 * through super.clone, returning null if that call throws.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.android.personinfo.passenger.model.BasicCardTypeEnum;
import ctrip.android.personinfo.passenger.model.BasicGenderTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightInlandInvalidPassengerInformationModel extends CtripBusinessBean implements Cloneable{

    /**
     * Uses SerializeType.Int10, while the other int fields in these models use Int4.
     */
    @SerializeField(
            format = "",
            index = 0,
            length = 0,
            require = true,
            serverType = "Int32",
            type = SerializeType.Int10
    )
    @ProtoBufferField(
            tag = 1,
            type = Datatype.INT32,
            label = Label.OPTIONAL)
    public int passengerID = 0;

    /**
     * Starts as BasicCardTypeEnum.NULL. The format lists codes 1, 2, 4, 7, 8, 10, 11, 20, 21, 22,
     * 25, 27, 28 and 99, for example 1 for an ID card and 2 for a passport, so the numbering has
     * gaps.
     */
    @SerializeField(
            format = "1=IDCard=身份证 2=Passport=护照 4=JRZ=军人证 7=HXZ=回乡证 8=TBZ=台胞证 10=GATXZ=港澳通行证 11=GJHYZ=国际海员证 20=WGRYJJLZ=外国人永久居留证 21=LXZ=旅行证 22=TWTXZ=台湾通行证 25=HKB=户口簿 27=CSZM=出生证明 28=FPC=外国人永久居留身份证（7.05） 99=Other=其他",
            index = 1,
            length = 0,
            require = true,
            serverType = "BasicCardType",
            type = SerializeType.Enum
    )
    @ProtoBufferField(
            tag = 2,
            type = Datatype.ENUM,
            label = Label.OPTIONAL)
    public BasicCardTypeEnum cardEType = BasicCardTypeEnum.NULL;

    @SerializeField(
            format = "",
            index = 2,
            length = 0,
            require = true,
            serverType = "String",
            type = SerializeType.Dynamic
    )
    @ProtoBufferField(
            tag = 3,
            type = Datatype.STRING,
            label = Label.OPTIONAL)
    public String cardNumber = "";

    /**
     * The format lists 0 female, 1 male and 2 unknown. The initial BasicGenderTypeEnum.NULL is
     * none of these three entries.
     */
    @SerializeField(
            format = "0=Female=女 1=Male=男 2=UnKnown=未知",
            index = 3,
            length = 0,
            require = false,
            serverType = "BasicGenderType",
            type = SerializeType.Enum
    )
    @ProtoBufferField(
            tag = 4,
            type = Datatype.ENUM,
            label = Label.OPTIONAL)
    public BasicGenderTypeEnum genderEType = BasicGenderTypeEnum.NULL;

    @SerializeField(
            format = "",
            index = 4,
            length = 0,
            require = false,
            serverType = "String",
            type = SerializeType.Dynamic
    )
    @ProtoBufferField(
            tag = 5,
            type = Datatype.STRING,
            label = Label.OPTIONAL)
    public String validityName = "";

    /**
     * The format names the items a result can refer to, as a comma-separated list: Name, SurName,
     * GivenName, CardNo, CardType, Birthday, Gender and Nationality.
     */
    @SerializeField(
            format = "Name,SurName,GivenName, CardNo,CardType, Birthday, Gender, Nationality",
            index = 5,
            length = 0,
            require = true,
            serverType = "String",
            type = SerializeType.Dynamic
    )
    @ProtoBufferField(
            tag = 6,
            type = Datatype.STRING,
            label = Label.OPTIONAL)
    public String verifyResult = "";

    @SerializeField(
            format = "",
            index = 6,
            length = 0,
            require = true,
            serverType = "String",
            type = SerializeType.Dynamic
    )
    @ProtoBufferField(
            tag = 7,
            type = Datatype.STRING,
            label = Label.OPTIONAL)
    public String verifyMessage = "";
    /**
     * Sets the same service code that FlightInlandInvoiceInformationModel uses.
     */
    public FlightInlandInvalidPassengerInformationModel(){
        super.realServiceCode = "10401002";
    }
    /**
     * Prints any exception and returns null, so a failed copy reaches the caller as null.
     */
    public FlightInlandInvalidPassengerInformationModel clone(){
        FlightInlandInvalidPassengerInformationModel cloneModel = null;
        try {
            cloneModel = (FlightInlandInvalidPassengerInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneModel;
    }
}
