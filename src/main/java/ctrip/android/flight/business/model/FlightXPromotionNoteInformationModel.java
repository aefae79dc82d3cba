/*
 * Describes one remark as a type number, a title and a body, encoded as optional fields with tags
 * 1 to 3. Unset strings stay empty rather than null.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
     备注

*/
public class FlightXPromotionNoteInformationModel extends CtripBusinessBean implements Cloneable {

    public FlightXPromotionNoteInformationModel() {
        super();
        // Uses the same fixed service code as the invoice and content models above.
        this.realServiceCode = "13011301";
    }

    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int noteType = 0;//备注类型

    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String noteTitle = "";//备注标题

    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String noteContent = "";//备注内容

    public FlightXPromotionNoteInformationModel clone() {
        FlightXPromotionNoteInformationModel cloneObj = null;
        try {
            // The copy comes from the inherited clone, and any exception makes the method return
            // null.
            cloneObj = (FlightXPromotionNoteInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneObj;
    }
}
