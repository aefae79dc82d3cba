/*
 * Carries a note's numeric type and its text, declared for both the index-ordered SerializeField
 * encoding and the ProtoBufferField encoding. The clone method copies the object through the
 * superclass.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class NoteListModel extends CtripBusinessBean implements Cloneable {
    /**
     * The SerializeField index and the ProtoBufferField tag move together here (index 0 with tag
     * 1, index 1 with tag 2), so a new field needs the next value in both.
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
    public int noteType = 0;
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
    public String content = "";

    public NoteListModel() {
        super.realServiceCode = "11001701";
    }

    @Override
    public NoteListModel clone() {
        NoteListModel model = null;
        try {
            // If super.clone throws, the stack trace is printed and null is returned, so callers
            // must handle a null copy.
            model = (NoteListModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }
}
