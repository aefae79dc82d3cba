/*
 * Holds one extended remark item: a type code that says which text fields carry content, a title,
 * a content string, and a 64-bit flag value. Fields pair SerializeField indices 0–3 with protobuf
 * tags 1–4 in declaration order. Every field is a primitive or a String, so clone() relies on
 * super.clone() alone and reassigns nothing.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class IntlFlightTicketRemarksNoteExtendInformationModel extends CtripBusinessBean implements Cloneable {
    //type 说明：1=标题（文字通过ExtendTitle下发） 2=表格内容（文字通过ExtendTitle和ExtendContent下发）3=文本（文字通过ExtendTitle下发）4=时间轴 5=图片 5=标注信息
    public @SerializeField(format = "1=标题（文字通过ExtendTitle下发） 2=表格内容（文字通过ExtendTitle和ExtendContent下发） 3=文本（文字通过ExtendTitle下发） 4=时间轴 5=图片 5=标注信息", index = 0, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32) int type = 0;
    //extendTitle 扩展标题1
    public @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING) String extendTitle = "";
    //extendContent 扩展内容1
    public @SerializeField(format = "前后加上[HL][/HL]，表示标签内文字高亮显示，比如：仅提供[HL]invioce电子凭证[/HL]", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING) String extendContent = "";
    //flagMap 标记枚举
    public @SerializeField(format = "1=行李额类型（1：托运行李额） 2=行李额类型（1：手提行李额）", index = 3, length = 0, require = false, serverType = "Int64", type = SerializeType.Int20)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.INT64) long flagMap = 0L;

    /**
     * Sets the same realServiceCode as the other remarks models in this package.
     */
    public IntlFlightTicketRemarksNoteExtendInformationModel() {
        super.realServiceCode = "11001601";
    }

    /**
     * No reference-typed fields need separate copying. If super.clone() throws, the stack trace is
     * printed and null is returned.
     */
    public IntlFlightTicketRemarksNoteExtendInformationModel clone() {
        IntlFlightTicketRemarksNoteExtendInformationModel varCopy = null;
        try {
            varCopy = (IntlFlightTicketRemarksNoteExtendInformationModel) super.clone();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return varCopy;
    }
}
