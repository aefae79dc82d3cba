/*
 * Holds one set of per-segment settings as a bean whose public fields are read through their
 * annotations by a SerializeField-driven serializer and by a protobuf layer. Each field's
 * SerializeField index fixes its position in the serialized sequence, and its ProtoBufferField tag
 * is that index plus one. The constructor stamps the inherited service code. clone returns a copy,
 * or null when copying fails.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightIntlAddValueSegmentSettingModel extends CtripBusinessBean implements Cloneable {

    /**
     * The format table lists codes 1, 2 and 3, and require is true. A fresh instance starts at 0,
     * which is not among those codes.
     */
    @SerializeField(format = "1=\u7b2c\u4e00\u7a0b\uff08\u5355\u7a0b\u3001\u6216\u5f80\u8fd4\u7684\u53bb\u7a0b\u3001\u6216\u591a\u7a0b\u7684\u7b2c\u4e00\u7a0b\uff09;2=\u7b2c\u4e8c\u7a0b\uff08\u5f80\u8fd4\u7684\u8fd4\u7a0b\u3001\u6216\u591a\u7a0b\u7684\u7b2c\u4e8c\u7a0b\uff09;3=\u591a\u7a0b\u7684\u7b2c\u4e09\u7a0b", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int segmentNo = 0;

    /**
     * A long written as SerializeType.Int20 and as protobuf INT64. Its format table lists codes 1,
     * 2 and 4; the default 0 matches none of them.
     */
    @SerializeField(format = "1=\u884c\u674e\u989d;2=\u4e34\u8fd1\u63a8\u8350\u7684\u7ecf\u6e2f\u98de\u6570\u636e\u67e5\u8be2\uff082\u548c4\u4e0d\u80fd\u540c\u65f6\u5b58\u5728\uff09\uff086.21\uff09;4=\u76f4\u63a5\u67e5\u8be2\u9999\u6e2f\u7684\u7ecf\u6e2f\u98de\u6570\u636e\u67e5\u8be2\uff082\u548c4\u4e0d\u80fd\u540c\u65f6\u5b58\u5728\uff09\uff086.21\uff09", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int20)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT64)
    public long flag = 0;

    /**
     * Required strings start as empty strings rather than null, so reading an unset instance never
     * yields null for them.
     */
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String productID = "";

    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String policyID = "";

    /**
     * Unlike the four fields above, this one has require set to false.
     */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String packageExtendParams = "";


    public FlightIntlAddValueSegmentSettingModel() {
        // Every instance carries this realServiceCode from construction, inherited from
        // CtripBusinessBean.
        this.realServiceCode = "11001501";
    }

    /**
     * Every field is a primitive or a String, so nothing beyond super.clone() is reassigned. If
     * super.clone() throws, the trace is printed and null is returned.
     */
    public FlightIntlAddValueSegmentSettingModel clone() {
        FlightIntlAddValueSegmentSettingModel o = null;
        try {
            o = (FlightIntlAddValueSegmentSettingModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return o;
    }
}
