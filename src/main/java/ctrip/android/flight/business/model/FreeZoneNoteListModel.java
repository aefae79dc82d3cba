/*
 * Pairs a remark type number with its text content as two optional protobuf-style fields. It also
 * sets a service code on creation and has a copy method.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
     内容

*/
public class FreeZoneNoteListModel extends CtripBusinessBean implements Cloneable {

    public FreeZoneNoteListModel() {
        super();
        // This service code differs from the promotion models, and it is the same for every
        // instance.
        this.realServiceCode = "10400202";
    }

    //备注类型
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int noteType = 0;

    //备注内容
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String content = "";

    public FreeZoneNoteListModel clone() {
        FreeZoneNoteListModel cloneObj = null;
        try {
            // Null comes back if the inherited clone fails, after the trace is printed.
            cloneObj = (FreeZoneNoteListModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneObj;
    }
}
