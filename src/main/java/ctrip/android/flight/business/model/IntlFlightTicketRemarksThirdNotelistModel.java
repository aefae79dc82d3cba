/*
 * Represents a third-level remark entry: a title, a code for how the entry is laid out, and a
 * repeated list of extended items. The list's element type is imported from the global.model
 * package, which shadows the same-named class in this package. SerializeField indices 0–2 match
 * protobuf tags 1–3. clone() reassigns the list through BusinessListUtil.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.global.model.IntlFlightTicketRemarksNoteExtendInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class IntlFlightTicketRemarksThirdNotelistModel extends CtripBusinessBean implements Cloneable {
    //noteThirdTitle 三级标题
    public @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING) String noteThirdTitle = "";
    //thirdTitleType 标题类型
    public @SerializeField(format = "1.文本 2.表格  3.时间轴", index = 1, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.INT32) int thirdTitleType = 0;

    /**
     * Repeated message field with protobuf tag 3. It is initialised as an empty list, never null.
     */
    public @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "IntlFlightTicketRemarksNoteExtendInformation", type = SerializeType.List)
    @ProtoBufferField(label = Label.REPEATED, tag = 3, type = Datatype.MESSAGE)
    ArrayList<IntlFlightTicketRemarksNoteExtendInformationModel> extendInforList = new ArrayList<>();

    /**
     * Same realServiceCode as the other remarks models in this package.
     */
    public IntlFlightTicketRemarksThirdNotelistModel() {
        super.realServiceCode = "11001601";
    }

    /**
     * After super.clone(), extendInforList is replaced with the result of
     * BusinessListUtil.cloneList. If an exception occurs before varCopy is assigned, null is
     * returned.
     */
    public IntlFlightTicketRemarksThirdNotelistModel clone() {
        IntlFlightTicketRemarksThirdNotelistModel varCopy = null;
        try {
            varCopy = (IntlFlightTicketRemarksThirdNotelistModel) super.clone();
            varCopy.extendInforList = BusinessListUtil.cloneList(extendInforList);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return varCopy;
    }
}
