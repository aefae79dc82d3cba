/*
 * Identifies which journey segment, product and refund or change policy a remarks entry refers to.
 * All three fields are marked require = true in SerializeField but OPTIONAL in their protobuf
 * annotations, so the two encodings differ in whether a field must be present. SerializeField
 * indices 0–2 match protobuf tags 1–3.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class IntlFlightTicketRemarksSegmentSettingModel extends CtripBusinessBean implements Cloneable {
    //segmentNo 航段序号
    public @SerializeField(format = "0=不分航程 1=第一程（去程） 2=第二程（返程）", index = 0, length = 0, require = true, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32) int segmentNo = 0;
    //productId 对应的产品ProductID
    public @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING) String productId = "";
    //policyId 退改签政策ID
    public @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING) String policyId = "";

    /**
     * Shares the realServiceCode used by the other remarks models in this package.
     */
    public IntlFlightTicketRemarksSegmentSettingModel() {
        super.realServiceCode = "11001601";
    }

    /**
     * All fields are primitives or Strings, so super.clone() is the whole copy. If it throws, null
     * is returned.
     */
    public IntlFlightTicketRemarksSegmentSettingModel clone() {
        IntlFlightTicketRemarksSegmentSettingModel varCopy = null;
        try {
            varCopy = (IntlFlightTicketRemarksSegmentSettingModel) super.clone();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return varCopy;
    }
}
