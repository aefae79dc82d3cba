/*
 * Holds two integer time figures for a leg, duration and dayCount, both defaulting to 0. The
 * enclosing segment model clones this object when its reference is set.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightInlandMiddleSegmentDateInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * duration uses the wider Int10 serializer type while dayCount uses Int4; on the protobuf side
     * both are 32-bit ints.
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "Int32", type = SerializeType.Int10)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int duration = 0;

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int dayCount = 0;

    public FlightInlandMiddleSegmentDateInformationModel() {
        this.realServiceCode = "10003201";
    }

    /**
     * A failed super.clone() yields null, which FlightInlandMiddleSegmentInforModel.clone() then
     * stores as the copy's date info.
     */
    @Override
    public FlightInlandMiddleSegmentDateInformationModel clone() {
        FlightInlandMiddleSegmentDateInformationModel result = null;
        try {
            result = (FlightInlandMiddleSegmentDateInformationModel) super.clone();
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return result;
        }
    }
}
