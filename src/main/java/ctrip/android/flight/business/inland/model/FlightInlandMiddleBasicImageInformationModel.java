/*
 * Holds one image entry for the middle page: a small and a large image URL plus a title and a
 * description. Each field carries both a positional serialize index and a protobuf tag. Every
 * field starts as an empty string, so a freshly constructed instance has no null fields.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightInlandMiddleBasicImageInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * 小图url    <p>
     * required : false   <br>
     * length : 0   <br>
     * type : Dynamic   <br>
     */
    @SerializeField(index = 0, format = "", length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String smallUrl = "";
    /**
     * 大图url    <p>
     * required : false   <br>
     * length : 0   <br>
     * type : Dynamic   <br>
     */
    @SerializeField(index = 1, format = "", length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String largeUrl = "";
    /**
     * 图片标题    <p>
     * required : false   <br>
     * length : 0   <br>
     * type : Dynamic   <br>
     */
    @SerializeField(index = 2, format = "", length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String imageTitle = "";
    /**
     * 图片描述    <p>
     * required : false   <br>
     * length : 0   <br>
     * type : Dynamic   <br>
     */
    @SerializeField(index = 3, format = "", length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String imageDescription = "";

    /**
     * Sets the inherited realServiceCode to the same value that every other model constructor in
     * this package sets.
     */
    public FlightInlandMiddleBasicImageInformationModel() {
        super.realServiceCode = "10003201";
    }

    @Override
    public FlightInlandMiddleBasicImageInformationModel clone() {
        try {
            // Every field is an immutable String, so a copy that shares those references with the
            // original still cannot change it.
            return (FlightInlandMiddleBasicImageInformationModel) super.clone();
        } catch (Exception e) {
            // A failure is only printed to the stack trace.
            e.printStackTrace();
        }
        // Reached only when super.clone throws, so callers must be ready to receive null instead
        // of a copy.
        return null;
    }
}
