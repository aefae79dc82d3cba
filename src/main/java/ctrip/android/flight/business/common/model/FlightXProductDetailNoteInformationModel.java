/*
 * Describes one note inside a product detail. noteType picks how it shows (1 picture, 2 text, 3
 * tag, per its format). subType narrows Wifi notes to codes 60301 to 60307, such as pickup date,
 * return address or cancellation notes. noteTitile carries the title, and noteContent carries the
 * picture URL, the text, or nothing for a tag. Instances sit in the xProductNoteList of
 * FlightXProductDetailInformationModel, whose clone passes that list to
 * BusinessListUtil.cloneList. subType is declared as SerializeType.Int10, while noteType uses
 * Int4.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * Unset fields stay 0 or "", so a note with noteType 0 matches none of the display kinds its
 * format lists.
 */
public class FlightXProductDetailNoteInformationModel extends CtripBusinessBean implements Cloneable {
    public FlightXProductDetailNoteInformationModel() {
        super.realServiceCode = "13008801";
    }

    /**
     * 说明类型
     */
    @SerializeField(
            format = "1=图片;2=文本;3=标签（6.16）",
            index = 0,
            length = 0,
            require = false,
            serverType = "",
            type = SerializeType.Int4)
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int noteType = 0;

    /**
     * 子类型
     */
    @SerializeField(
            format = "60301=wifi取件日期;60302=wifi还件日期;60303=wifi取件地址（或 取还地址）;60304=wifi还件地址（可为空）;60305=wifi取还说明;60306=wifi退订说明;60307=wifi使用说明",
            index = 1,
            length = 0,
            require = false,
            serverType = "",
            type = SerializeType.Int10)
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int subType = 0;

    /**
     * 标题
     */
    @SerializeField(
            format = "（1：图片标题；2：文本标题；3：标签标题）",
            index = 2,
            length = 0,
            require = false,
            serverType = "",
            type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String noteTitile = "";

    /**
     * 说明内容
     */
    @SerializeField(
            format = "（1：图片URL；2：文本内容；3：无）",
            index = 3,
            length = 0,
            require = false,
            serverType = "",
            type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String noteContent = "";

    @Override
    public FlightXProductDetailNoteInformationModel clone() {
        FlightXProductDetailNoteInformationModel model = null;
        try {
            // No field needs reassigning after super.clone(), because the bean holds only ints and
            // Strings, and Strings are immutable.
            model = (FlightXProductDetailNoteInformationModel) super.clone();
        } catch (Exception e) {
            // A failure is printed only, and null comes back to the caller instead of a copy.
            e.printStackTrace();
        }
        return model;
    }
}
