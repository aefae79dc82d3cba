/*
 * Holds one passenger identity document (a type code, the document number and its expiry) as a
 * bean that the framework's serializers read through the field annotations. Each field's
 * SerializeField index sets its order, and its ProtoBufferField tag is that index plus one. All
 * three fields are marked require = true. The constructor stamps the inherited realServiceCode,
 * and clone returns a field-by-field copy of the bean.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * The expiry field is declared as SerializeType.Date for one serializer but as a protobuf STRING
 * for the other, and the Java field is a String for both.
 */
public class FlightPassengerDocCardItemInformationModel extends CtripBusinessBean implements Cloneable {

    public FlightPassengerDocCardItemInformationModel() {
        // This value is set on every new instance. Object.clone copies inherited fields as well,
        // so a copy made by clone carries the same service code.
        this.realServiceCode = "13023401";
    }

    /**
     * @Fields cardEType : 1=IDCard=身份证 2=Passport=护照 4=JRZ=军人证 7=HXZ=回乡证
     * 8=TBZ=台胞证 10=GATXZ=港澳通行证 11=GJHYZ=国际海员证 20=WGRYJJLZ=外国人永久居留证
     * 21=LXZ=旅行证 22=TWTXZ=台湾通行证 25=HKB=户口簿 27=CSZM=出生证明 28=FPC=外国人永久居留身份证（7.05）
     * 99=Other=其他
     */

    @SerializeField(format = "1=IDCard=身份证 2=Passport=护照 4=JRZ=军人证 7=HXZ=回乡证 8=TBZ=台胞证 10=GATXZ=港澳通行证 11=GJHYZ=国际海员证 20=WGRYJJLZ=外国人永久居留证 21=LXZ=旅行证 22=TWTXZ=台湾通行证 25=HKB=户口簿 27=CSZM=出生证明 28=FPC=外国人永久居留身份证（7.05） 99=Other=其他", index = 0, length = 0, require = true, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int cardEType = 0;

    /**
     * @Fields cardNumber : 证件号
     */

    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String cardNumber = "";

    /**
     * @Fields iDCardTimelimit : 证件有效期
     */

    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "date", type = SerializeType.Date)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String iDCardTimelimit = "";

    /**
     * Object.clone copies each field by value. The fields here are an int and immutable Strings,
     * so a shallow copy already gives an independent bean.
     */
    @Override
    public FlightPassengerDocCardItemInformationModel clone() {
        FlightPassengerDocCardItemInformationModel cloneObj = null;
        try {
            cloneObj = (FlightPassengerDocCardItemInformationModel) super.clone();
        } catch (Exception e) {
            // A failure is only printed and cloneObj stays null, so callers of clone must handle a
            // null result.
            e.printStackTrace();
        }
        return cloneObj;
    }
}
