/*
 * Carries one note as an integer type plus its text, with each serialize index one below its
 * protobuf tag (noteType: index 0, tag 1). Construction sets a fixed service code, and clone
 * returns the super.clone() result or null on failure.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 备注信息
 *
 * @Classname NoteListModel
 */
public class NoteListModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int noteType = 0;
    /**
     * content starts as an empty string, so a new note reads as empty text rather than null.
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String content = "";

    public NoteListModel() {
        this.realServiceCode = "11001701";
    }

    @Override
    public NoteListModel clone() {
        NoteListModel result = null;
        try {
            result = (NoteListModel) super.clone();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
