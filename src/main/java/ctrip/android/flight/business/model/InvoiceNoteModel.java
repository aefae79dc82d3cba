/*
 * Carries an invoice remark as a type number, a title and content, as optional fields with tags 1
 * to 3. The shape matches InterestNoteInformationModel, but the fields are named type and title.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class InvoiceNoteModel extends CtripBusinessBean implements Cloneable {

    public InvoiceNoteModel() {
        super();
        // Same fixed service code as FreeZoneNoteListModel.
        this.realServiceCode = "10400202";
    }

    /**
     * Type number, which defaults to 0 when the field is absent.
     */
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int type = 0;//备注类型

    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String title = "";//备注标题

    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String content = "";//备注内容

    public InvoiceNoteModel clone() {
        InvoiceNoteModel cloneObj = null;
        try {
            // Null is returned if the inherited clone throws.
            cloneObj = (InvoiceNoteModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneObj;
    }
}
