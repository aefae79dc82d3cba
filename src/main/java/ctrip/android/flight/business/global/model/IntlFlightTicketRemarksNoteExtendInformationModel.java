/*
 * Leaf of the ticket remarks tree: one extend entry whose type decides which of its two strings is
 * used and how. It has no list, so clone relies on super.clone() alone and returns null if that
 * throws.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 机票备注信息扩展
 */
public class IntlFlightTicketRemarksNoteExtendInformationModel extends CtripBusinessBean implements Cloneable {

    /* 推荐相关说明文案 */
    @SerializeField(format = "1=标题（文字通过ExtendTitle下发）;2=表格内容（文字通过ExtendTitle和ExtendContent下发）;3=文本（文字通过ExtendTitle下发）;4=时间轴", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32, tag = 1)
    public int type = 0;

    /**
     * Per the type format string, types 1 (title), 2 (table) and 3 (text) all send their words
     * here, so this string is read for each of types 1 to 3.
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING, tag = 2)
    public String extendTitle = "";

    /**
     * Per the type format, only type 2 (table) also fills this string. Its own format says text
     * wrapped in [HL] and [/HL] is shown highlighted, while the text outside the markers is shown
     * plainly.
     */
    @SerializeField(format = ";前后加上[HL][/HL]，表示标签内文字高亮显示，比如：仅提供[HL]invioce电子凭证[/HL]", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING, tag = 3)
    public String extendContent = "";

    /**
     * Sets service code "11001601" like the other remarks models. type starts at 0, which the
     * format string does not define.
     */
    public IntlFlightTicketRemarksNoteExtendInformationModel() {
        super.realServiceCode = "11001601";
    }

    /**
     * 克隆对象
     */
    @Override
    public IntlFlightTicketRemarksNoteExtendInformationModel clone() {
        IntlFlightTicketRemarksNoteExtendInformationModel note = null;
        try {
            note = (IntlFlightTicketRemarksNoteExtendInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return note;
    }

}
