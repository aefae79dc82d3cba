/*
 * Represents a second-level remark entry: a title, a repeated list of third-level entries, and an
 * int flag field. The list's element type is the class imported from the global.model package,
 * which shadows the same-named class in this package. SerializeField indices 0–2 line up with
 * protobuf tags 1–3. clone() reassigns the list through BusinessListUtil.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.global.model.IntlFlightTicketRemarksThirdNotelistModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class IntlFlightTicketRemarksSecondNotelistModel extends CtripBusinessBean implements Cloneable {
    //noteSecondTitle 二级标题
    public @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING) String noteSecondTitle = "";

    /**
     * Repeated message field with protobuf tag 2. It starts as an empty list, so an instance that
     * was never populated still iterates safely.
     */
    public @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "IntlFlightTicketRemarksThirdNotelist", type = SerializeType.List)
    @ProtoBufferField(label = Label.REPEATED, tag = 2, type = Datatype.MESSAGE)
    ArrayList<IntlFlightTicketRemarksThirdNotelistModel> noteList = new ArrayList<>();
    //flagMap 标记枚举
    public @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "Int32", type = SerializeType.Int10)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.INT32) int flagMap = 0;

    public IntlFlightTicketRemarksSecondNotelistModel() {
        super.realServiceCode = "11001601";
    }

    /**
     * Reassigns noteList from BusinessListUtil.cloneList after super.clone(). If the clone call
     * throws, null is returned.
     */
    public IntlFlightTicketRemarksSecondNotelistModel clone() {
        IntlFlightTicketRemarksSecondNotelistModel varCopy = null;
        try {
            varCopy = (IntlFlightTicketRemarksSecondNotelistModel) super.clone();
            varCopy.noteList = BusinessListUtil.cloneList(noteList);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return varCopy;
    }
}
