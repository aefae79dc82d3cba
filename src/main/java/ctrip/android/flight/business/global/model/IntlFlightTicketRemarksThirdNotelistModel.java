/*
 * Third level of the ticket remarks tree: a title, a title type and a list of extend entries, at
 * SerializeField index 0 to 2 and protobuf tags 1 to 3. Per its format string, the title type is 1
 * for text, 2 for table and 3 for timeline. clone copies the object and then swaps in a cloned
 * list.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class IntlFlightTicketRemarksThirdNotelistModel extends CtripBusinessBean implements Cloneable {

    /* 推荐相关说明文案 */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING, tag = 1)
    public String noteThirdTitle = "";

    /* 标题类型 */
    @SerializeField(format = "1.文本;2.表格 ;3.时间轴", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32, tag = 2)
    public int thirdTitleType = 0;

    /**
     * Holds the leaf entries of the tree. It is the only field of this class mapped as a repeated
     * protobuf message, at tag 3.
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, type = SerializeType.List, serverType = "IntlFlightTicketRemarksNoteExtendInformation")
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE, tag = 3)
    public ArrayList<IntlFlightTicketRemarksNoteExtendInformationModel> extendInforList;

    public IntlFlightTicketRemarksThirdNotelistModel() {
        // Starting with an empty list keeps extendInforList non-null on a new instance.
        // thirdTitleType stays 0, which is outside the values 1 to 3 listed for it.
        this.extendInforList = new ArrayList<>();
        super.realServiceCode = "11001601";
    }

    /**
     * 克隆对象
     */
    @Override
    public IntlFlightTicketRemarksThirdNotelistModel clone() {
        IntlFlightTicketRemarksThirdNotelistModel note = null;
        try {
            note = (IntlFlightTicketRemarksThirdNotelistModel) super.clone();
            // Reassigns the copy's list to the cloneList result, so the copy does not just keep
            // the reference made by super.clone(). The catch prints the trace and returns whatever
            // note holds, which is null if super.clone() itself failed.
            note.extendInforList = BusinessListUtil.cloneList(extendInforList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return note;
    }
}
