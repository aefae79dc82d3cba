/*
 * Holds one note item of a package, a type code with a title and content string, for protobuf
 * transfer under tags 1 to 3. It is the element type of packageNoteList in the package detail
 * model. Its field layout matches the confirm page note model, but the two are separate types.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightPackageNoteItemInformationV3Model extends CtripBusinessBean implements Cloneable {

    public FlightPackageNoteItemInformationV3Model() {
        super.realServiceCode = "13011302";
    }

    //新机加权益头等总接口保险包备注信息
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int noteType = 0;
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String noteTitle = "";
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String noteContent = "";

    /**
     * All three fields are an int or immutable Strings, so super.clone alone yields a full copy.
     * If it throws, the trace is printed and null is returned.
     */
    @Override
    public FlightPackageNoteItemInformationV3Model clone() {
        FlightPackageNoteItemInformationV3Model newOne = null;
        try {
            newOne = (FlightPackageNoteItemInformationV3Model) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newOne;
    }
}
