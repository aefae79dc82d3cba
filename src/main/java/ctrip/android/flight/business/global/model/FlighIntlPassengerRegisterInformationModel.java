/*
 * Holds one passenger's identity document and name as public fields: card type, card number,
 * contact phone, country code, surname and given name. Each field carries two annotations, a
 * SerializeField index for the business serializer and a ProtoBufferField tag for the protobuf
 * handler, and here the tag is always the index plus one, so a new field needs both numbers unique
 * and kept in step. The constructor sets the inherited realServiceCode, and clone returns a copy
 * of the bean.
 */
package ctrip.android.flight.business.global.model;

import ctrip.android.personinfo.passenger.model.BasicCardTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlighIntlPassengerRegisterInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * Starts as BasicCardTypeEnum.NULL, which is not one of the numeric codes listed in format.
     * This field, cardNumber, surName and givenName are the only ones marked require = true.
     */
    @SerializeField(format = "1=IDCard=身份证 2=Passport=护照 4=JRZ=军人证 7=HXZ=回乡证 8=TBZ=台胞证 10=GATXZ=港澳通行证 11=GJHYZ=国际海员证 20=WGRYJJLZ=外国人永久居留证 21=LXZ=旅行证 22=TWTXZ=台湾通行证 25=HKB=户口簿 27=CSZM=出生证明 28=FPC=外国人永久居留身份证（7.05） 99=Other=其他", index = 0, length = 0, require = true, serverType = "BasicCardType", type = SerializeType.Enum)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.ENUM)
    public BasicCardTypeEnum cardEType = BasicCardTypeEnum.NULL;

    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
    public String cardNumber = "";

    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
    public String contactPhone = "";

    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.STRING)
    public String countryCode = "";

    @SerializeField(format = "", index = 4, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.STRING)
    public String surName = "";

    @SerializeField(format = "", index = 5, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.STRING)
    public String givenName = "";


    public FlighIntlPassengerRegisterInformationModel() {
        // realServiceCode is inherited from CtripBusinessBean and set on every new instance; this
        // model uses 11000502, while the other models in this package use 11001701.
        realServiceCode = "11000502";
    }

    @Override
    public FlighIntlPassengerRegisterInformationModel clone() {
        // If super.clone throws, the exception is only printed and null is returned, so callers
        // must allow for null. Every field is a String or an enum, so nothing is reassigned after
        // the copy.
        FlighIntlPassengerRegisterInformationModel clone = null;
        try {
            clone = (FlighIntlPassengerRegisterInformationModel) super.clone();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return clone;
    }
}
