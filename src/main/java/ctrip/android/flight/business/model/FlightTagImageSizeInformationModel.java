/*
 * Holds an image's height and width as optional protobuf int32 fields, both starting at 0; clone()
 * relies on super.clone() alone, since neither field is a reference.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 图片数据块
 *
 */
public class FlightTagImageSizeInformationModel extends CtripBusinessBean implements Cloneable {
    // 图片高度
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int height;
    // 图片宽度
    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int width;

    public FlightTagImageSizeInformationModel() {
        super.realServiceCode = "10400202";
        height = 0;
        width = 0;
    }

    public FlightTagImageSizeInformationModel clone() {
        FlightTagImageSizeInformationModel newModel = null;
        try {
            newModel = (FlightTagImageSizeInformationModel) super.clone();

        } catch (Exception e) {
            // If cloning fails, the trace is printed and the method returns null rather than
            // throwing.
            e.printStackTrace();
        }
        return newModel;
    }

}
