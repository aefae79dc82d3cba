/*
 * Models one sub item of product display, where the type says how to read the content. Each field
 * is annotated for two encodings: a SerializeField position and a protobuf-style tag.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
     产品子展示信息

*/
public class FlightXSubContentInformationModel extends CtripBusinessBean implements Cloneable {

    public FlightXSubContentInformationModel() {
        super();
        // This fixed service code differs from the other FlightX models.
        this.realServiceCode = "13009301";
    }

    /**
     * By the format string, 1 means image content and 2 means text content. Index 0 makes it the
     * first serialized field.
     */
    @SerializeField(index = 0, length = 0, format = "1=图片内容;2=文案内容", require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int type = 0;//展示属性

    /**
     * Serialized second (index 1) as a Dynamic type, and holds the image or text that the type
     * selects.
     */
    @SerializeField(index = 1, length = 0, format = "", require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String content = "";//展示内容

    public FlightXSubContentInformationModel clone() {
        FlightXSubContentInformationModel cloneObj = null;
        try {
            // Null is returned if the inherited clone throws.
            cloneObj = (FlightXSubContentInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneObj;
    }
}
