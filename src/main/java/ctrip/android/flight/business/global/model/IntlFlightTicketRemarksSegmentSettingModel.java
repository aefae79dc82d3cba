/*
 * Identifies which fare a set of ticket remarks applies to, using a segment number, a product ID
 * and a policy ID. All three fields are marked require = true for SerializeField, while their
 * protobuf labels stay OPTIONAL. The two string fields start as empty strings rather than null.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 机票备注标签
 */
public class IntlFlightTicketRemarksSegmentSettingModel extends CtripBusinessBean implements Cloneable {

    /* 航程序号 */
    @SerializeField(format = "0=不分航程;1=第一程（去程）;2=第二程（返程）", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32, tag = 1)
    public int segmentNo = 0;

    /* 产品ID */
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING, tag = 2)
    public String productId = "";

    /* 政策ID */
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING, tag = 3)
    public String policyId = "";

    /**
     * segmentNo defaults to 0, which the format string defines as not split by segment. Value 1 is
     * the first (outbound) leg and 2 is the second (return) leg.
     */
    public IntlFlightTicketRemarksSegmentSettingModel() {
        super.realServiceCode = "11001601";
    }

    /**
     * 克隆对象
     */
    @Override
    public IntlFlightTicketRemarksSegmentSettingModel clone() {
        IntlFlightTicketRemarksSegmentSettingModel note = null;
        try {
            // All fields are a primitive or a String, so the copy from super.clone() needs no
            // further step. A failure prints the trace and yields null.
            note = (IntlFlightTicketRemarksSegmentSettingModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return note;
    }
}
