/*
 * Holds one note for the home page value-added product area: a type code and its text. Both fields
 * are optional, each with a serialization index and a protobuf tag. clone is a plain field copy.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightHomePageXProductNoteInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * Per the format: 1 booking value-added services is not yet supported, 2 text saying
     * international booking is not supported.
     */
    @SerializeField(format = "1=暂不支持预约增值服务;2=不支持国际预订文案", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int noteType = 0;

    /**
     * The format gives example text for type 1 only.
     */
    @SerializeField(format = "1:暂不支持预约增值服务", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String noteContent = "";

    public FlightHomePageXProductNoteInformationModel() {
        super.realServiceCode = "13015401";
    }

    @Override
    public FlightHomePageXProductNoteInformationModel clone() {
        FlightHomePageXProductNoteInformationModel copy = null;
        try {
            // Both fields are immutable or primitive, so the shallow copy shares nothing mutable.
            copy = (FlightHomePageXProductNoteInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return copy;
    }
}
