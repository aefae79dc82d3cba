/*
 * Stores a tag image's height and width as ints that default to 0; no unit is stated here, and
 * nothing rejects zero or negative sizes.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 图片大小
 */
public class FlightInlandMiddleTagImageSizeInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * 高
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int height = 0;
    /**
     * 宽
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int width = 0;

    public FlightInlandMiddleTagImageSizeInformationModel() {
        // Uses the same realServiceCode value as the other models in these files.
        super.realServiceCode = "10003201";
    }

    @Override
    public FlightInlandMiddleTagImageSizeInformationModel clone() {
        FlightInlandMiddleTagImageSizeInformationModel model = null;
        try {
            // Both fields are primitives, so the shallow copy shares nothing with the original.
            model = (FlightInlandMiddleTagImageSizeInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }
}
