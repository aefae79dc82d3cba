/*
 * Second level of the ticket remarks tree: a subtitle string plus a list of third-level notes, at
 * SerializeField index 0 and 1 and protobuf tags 1 and 2. The constructor creates the list, and
 * clone replaces it on the copy.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class IntlFlightTicketRemarksSecondNotelistModel extends CtripBusinessBean implements Cloneable {

    /* 推荐相关说明文案 */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING, tag = 1)
    public String noteSecondTitle = "";

    /* 推荐相关说明文案 */
    @SerializeField(format = "", index = 1, length = 0, require = false, type = SerializeType.List, serverType = "IntlFlightTicketRemarksThirdNotelist")
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE, tag = 2)
    public ArrayList<IntlFlightTicketRemarksThirdNotelistModel> noteList;

    public IntlFlightTicketRemarksSecondNotelistModel() {
        // Creating the list here keeps noteList non-null on a new instance, and noteSecondTitle
        // starts as the empty string.
        this.noteList = new ArrayList<>();
        super.realServiceCode = "11001601";
    }

    /**
     * 克隆对象
     */
    @Override
    public IntlFlightTicketRemarksSecondNotelistModel clone() {
        IntlFlightTicketRemarksSecondNotelistModel note = null;
        try {
            note = (IntlFlightTicketRemarksSecondNotelistModel) super.clone();
            // Without this line, the copy would keep the list reference that super.clone()
            // produced; now it holds the cloneList result for this object's list. If only this
            // call throws, the returned note still has that earlier reference.
            note.noteList = BusinessListUtil.cloneList(noteList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return note;
    }
}
