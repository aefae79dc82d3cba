/*
 * Holds a title and a content string as a data bean, mapped to protobuf tags 1 and 2 and
 * SerializeField indexes 0 and 1, with both fields optional.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightNoteExtendInformationModel extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extendTitle;
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extendContent;

    /**
     * Sets the inherited realServiceCode and starts both strings empty instead of null.
     */
    public FlightNoteExtendInformationModel() {
        super.realServiceCode = "10400202";
        this.extendTitle = "";
        this.extendContent = "";
    }

    /**
     * Because both fields are immutable strings, super.clone() alone yields a usable copy. On any
     * exception the trace is printed and null is returned, so callers must handle a null copy.
     */
    @Override
    public FlightNoteExtendInformationModel clone() {
        try {
            return (FlightNoteExtendInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
