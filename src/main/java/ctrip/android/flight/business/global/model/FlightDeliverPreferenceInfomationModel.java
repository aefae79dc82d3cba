/*
 * Holds one set of delivery preferences as a bean: a timestamp, contact and recipient phones,
 * whether a receipt is needed, a province, city and district address, a country code and a flag
 * word. Field annotations tell both a reflective serializer and a protobuf codec how to encode
 * each field. Every field starts non-null, so a new instance encodes as empty strings, false and
 * 0. The constructor only sets the inherited service code, and clone returns a copy typed as this
 * class.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 配送偏好设置信息
 */
public class FlightDeliverPreferenceInfomationModel extends CtripBusinessBean implements Cloneable{
    /**
     * In each annotation pair the SerializeField index counts from 0 in declaration order, and the
     * ProtoBufferField tag is that index plus one, so preferenceTimeStamp is 0/1 and flag is
     * 11/12. A new field would take the next pair. The timestamp is a DateTime for the serializer
     * but is held and sent to protobuf as a string.
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "DateTime", type = SerializeType.DateTime)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String preferenceTimeStamp = "";

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String contactMobile = "";

    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "Boolean", type = SerializeType.Boolean)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.BOOL)
    public boolean isNeedReceipt = false;

    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String recipient = "";

    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String recipientMobile = "";

    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
    public String province = "";

    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.STRING)
    public String city = "";

    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.STRING)
    public String district = "";

    /**
     * districtID is held and encoded as a string on both wire forms, not as a number.
     */
    @SerializeField(format = "", index = 8, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.STRING)
    public String districtID = "";

    @SerializeField(format = "", index = 9, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 10, type = ProtoBufferField.Datatype.STRING)
    public String address = "";

    @SerializeField(format = "", index = 10, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 11, type = ProtoBufferField.Datatype.STRING)
    public String countryCode = "";

    /**
     * Per the format text, bit value 1 records the contact phone's country-code category, 0
     * domestic and 1 international. Test it with (flag & 1) != 0: flag 1 marks an international
     * number, and the default 0 marks a domestic one.
     */
    @SerializeField(format = "1=联系手机号国家编码类别（0：国内，1：国际）", index = 11, length = 0, require = false, serverType = "Int64", type = SerializeType.Int20)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 12, type = ProtoBufferField.Datatype.INT64)
    public long flag = 0;

    public FlightDeliverPreferenceInfomationModel(){
        // Sets the inherited realServiceCode; the airport and frequent-flyer models in this
        // package set the same value.
        super.realServiceCode="11001701";
    }

    @Override
    public FlightDeliverPreferenceInfomationModel clone() {
        // Starts as null so that, when super.clone throws, the catch prints the stack trace and
        // null is returned instead of an exception; callers must handle a null copy.
        FlightDeliverPreferenceInfomationModel model = null;
        try {
            model =  (FlightDeliverPreferenceInfomationModel)super.clone();
        }catch (Exception e){
            e.printStackTrace();
        }
        return model;
    }

}
