/*
 * Holds the inputs for one coupon-list query as public fields that callers fill in. Each field's
 * annotations give its position and type for both the SerializeField encoding and a protobuf
 * encoding. The constructor sets the inherited realServiceCode to the same string that
 * FlightValidCouponListSearchResponse sets. clone returns a field-by-field copy.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.enumclass.FlightTripTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightValidCouponListSearchRequest extends CtripBusinessBean implements Cloneable {
    /**
     * Every field here pairs SerializeField index n with ProtoBufferField tag n+1, so
     * serviceVersion is index 0 and tag 1 and sourceType is index 6 and tag 7; renumbering either
     * one changes how that field is encoded in that format.
     */
    @SerializeField(index = 0, length = 0, require = true,
            serverType = "", format = "", type = SerializeType.Int4)
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int serviceVersion = 0;
    /**
     * 行程类型
     */
    @SerializeField(index = 1, length = 0, require = true,
            serverType = "FlightTripType", format = "1=OW=单程;2=RT=往返程;4=MT=多程", type = SerializeType.Enum)
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.ENUM, label = ProtoBufferField.Label.OPTIONAL)
    public FlightTripTypeEnum tripType = FlightTripTypeEnum.NULL;
    /**
     * Defaults to an empty string rather than null. Like every field from serviceVersion through
     * flightType, it is flagged require = true.
     */
    @SerializeField(index = 2, length = 0, require = true,
            serverType = "", format = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String productID = "";

    @SerializeField(index = 3, length = 0, require = true,
            serverType = "", format = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String policyID = "";

    /**
     * 国内/国际
     */
    @SerializeField(index = 4, length = 0, require = true,
            serverType = "", format = "1=国内;2=国际", type = SerializeType.Int4)
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int flightType = 0;

    /**
     * gUID and sourceType are the only fields flagged require = false. sourceType starts at 0,
     * outside its listed values 1 and 2, and flightType does the same, so a value stays 0 unless a
     * caller sets it.
     */
    @SerializeField(index = 5, length = 0, require = false,
            serverType = "", format = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String gUID = "";

    /**
     * 1：国际国内填写页 2：国际国内确认页
     */
    @SerializeField(index = 6, length = 0, require = false,
            serverType = "", format = "1=国际国内填写页;2=国际国内确认页", type = SerializeType.Int4)
    @ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int sourceType = 0;

    /**
     * Sets the inherited realServiceCode; the response class's constructor sets the identical
     * string.
     */
    public FlightValidCouponListSearchRequest() {
        realServiceCode = "13002301";
    }

    /**
     * Object.clone's shallow copy is complete here because every field is a primitive, a String or
     * an enum constant. If super.clone throws, the stack trace is printed and null is returned
     * instead of an exception.
     */
    @Override
    public FlightValidCouponListSearchRequest clone() {
        FlightValidCouponListSearchRequest _clone = null;
        try {
            _clone = (FlightValidCouponListSearchRequest) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return _clone;
    }
}
