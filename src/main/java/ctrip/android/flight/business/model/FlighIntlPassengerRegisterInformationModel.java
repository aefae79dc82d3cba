/*
 * Holds one passenger's card and name details as a serializable bean. It has seven public fields,
 * each annotated twice: a SerializeField index from 0 to 6 and a protobuf tag from 1 to 7, so each
 * tag is its field's index plus one. The card type is carried twice, as a BasicCardTypeEnum on tag
 * 1 and as a plain int on tag 7, and both use the identical format string. Only the phone and
 * country code are marked not required. Every field starts non-null: empty strings, the NULL enum
 * constant and 0.
 */
package ctrip.android.flight.business.model;

import ctrip.android.personinfo.passenger.model.BasicCardTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * * 旅客常用卡信息
 */
public class FlighIntlPassengerRegisterInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * Takes no arguments and leaves every field at its declared default.
     */
    public FlighIntlPassengerRegisterInformationModel() {
    // The service code is written into the inherited realServiceCode field on every construction,
    // so each instance carries it from the start.
    super.realServiceCode = "11000502";
}
    /** 卡类型 */ 
    @SerializeField(format = "1=IDCard=\u8eab\u4efd\u8bc1 2=Passport=\u62a4\u7167 4=JRZ=\u519b\u4eba\u8bc1 7=HXZ=\u56de\u4e61\u8bc1 8=TBZ=\u53f0\u80de\u8bc1 10=GATXZ=\u6e2f\u6fb3\u901a\u884c\u8bc1 11=GJHYZ=\u56fd\u9645\u6d77\u5458\u8bc1 20=WGRYJJLZ=\u5916\u56fd\u4eba\u6c38\u4e45\u5c45\u7559\u8bc1 21=LXZ=\u65c5\u884c\u8bc1 22=TWTXZ=\u53f0\u6e7e\u901a\u884c\u8bc1 25=HKB=\u6237\u53e3\u7c3f 27=CSZM=\u51fa\u751f\u8bc1\u660e 28=FPC=\u5916\u56fd\u4eba\u6c38\u4e45\u5c45\u7559\u8eab\u4efd\u8bc1\uff087.05\uff09 99=Other=\u5176\u4ed6", index = 0, length = 0, require = true, serverType = "BasicCardType", type = SerializeType.Enum)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.ENUM)
    public BasicCardTypeEnum cardEType = BasicCardTypeEnum.NULL;

    /** 证件号码 */ 
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
    public String cardNumber = "";

    /** 联系电话 */ 
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
    public String contactPhone = "";

    /** 电话国码 */ 
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.STRING)
    public String countryCode = "";

    /** 姓SurName */ 
    @SerializeField(format = "", index = 4, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.STRING)
    public String surName = "";

    /** 名GivenName */ 
    @SerializeField(format = "", index = 5, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.STRING)
    public String givenName = "";

    /** 卡类型（整型） */ 
    @SerializeField(format = "1=IDCard=\u8eab\u4efd\u8bc1 2=Passport=\u62a4\u7167 4=JRZ=\u519b\u4eba\u8bc1 7=HXZ=\u56de\u4e61\u8bc1 8=TBZ=\u53f0\u80de\u8bc1 10=GATXZ=\u6e2f\u6fb3\u901a\u884c\u8bc1 11=GJHYZ=\u56fd\u9645\u6d77\u5458\u8bc1 20=WGRYJJLZ=\u5916\u56fd\u4eba\u6c38\u4e45\u5c45\u7559\u8bc1 21=LXZ=\u65c5\u884c\u8bc1 22=TWTXZ=\u53f0\u6e7e\u901a\u884c\u8bc1 25=HKB=\u6237\u53e3\u7c3f 27=CSZM=\u51fa\u751f\u8bc1\u660e 28=FPC=\u5916\u56fd\u4eba\u6c38\u4e45\u5c45\u7559\u8eab\u4efd\u8bc1\uff087.05\uff09 99=Other=\u5176\u4ed6", index = 6, length = 0, require = true, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 7, type = Datatype.INT32)
    public int cardNewType = 0;

    /**
     * Builds the copy with the superclass clone alone and reassigns nothing. The String fields are
     * immutable, the enum field refers to a constant and cardNewType is a primitive, so no field
     * needs a copy of its own.
     */
    public FlighIntlPassengerRegisterInformationModel clone() {
        FlighIntlPassengerRegisterInformationModel cloneModel = null;
        try {
            cloneModel = (FlighIntlPassengerRegisterInformationModel) super.clone();
        } catch (Exception e) {
            // Any exception from the superclass clone, such as CloneNotSupportedException, is only
            // printed. The method then falls through and returns null, so callers receive null
            // rather than an exception.
            e.printStackTrace();
        }
        return cloneModel;
    }

}
