/*
 * Holds an image's height and width as ints starting at 0, under ProtoBufferField tags 1 and 2 and
 * SerializeField indexes 0 and 1. Height comes before width in both numberings.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightTagImageSizeInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * 图片高度
     */
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    @SerializeField(require = false, type = SerializeType.Int4, serverType = "Int32", length = 0, format = "", index = 0)
    public int height = 0;

    /**
     * 图片宽度
     */
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    @SerializeField(require = false, type = SerializeType.Int4, serverType = "Int32", length = 0, format = "", index = 1)
    public int width = 0;

    /**
     * Uses the same service code as FlightTagContentInformationModel.
     */
    public FlightTagImageSizeInformationModel() {
        super.realServiceCode = "10400202";
    }

    /**
     * Copies through super.clone(), printing the trace and returning null if that throws.
     */
    public FlightTagImageSizeInformationModel clone() {
        FlightTagImageSizeInformationModel bean = null;
        try {
            bean = (FlightTagImageSizeInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }


}
