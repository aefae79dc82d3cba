/*
 * Holds one note item as a numeric kind and a text value. Both fields carry matching
 * SerializeField and protocol buffer annotations, so either encoding can fill them. The
 * constructor sets the inherited realServiceCode, and clone returns a copy or null.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 国内线同程的提示语Item实体
 */
public class FlightListInlandNoteItemInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * Optional in both encodings and left at 0 if nothing sets it; the format text lists kinds 1,
     * 2 and 5, and nothing here checks the range.
     */
    @SerializeField(format = "1=临近航线名称文案或者Logo地址（例如：临近航线/定位航线）;2=临近航线距离描述文案;;5=多推荐位时的推荐权重(7.07)（晓林）", index = 0, length = 0, require = false, type = SerializeType.Int4, serverType = "")
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int noteType = 0;

    /**
     * How this text is read depends on noteType, as the format text pairs each kind with its
     * content; it starts as the empty string, not null.
     */
    @SerializeField(format = "当1时：临近航线;当2时：单推荐位时：[xxx]距离[xxx][xxx]公里(例如：杭州距离上海150公里)；多推荐位时：下发推荐理由文案;当3时：下发“经港飞”文案或者图标URL（6.21）;当4时：下发图标的URL;当5时：多推荐位时的推荐权重(7.07)", index = 1, length = 0, require = false, type = SerializeType.Dynamic, serverType = "")
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String noteContent = "";


    public FlightListInlandNoteItemInformationModel() {
        super.realServiceCode = "10400103";
    }

    /**
     * super.clone() is enough here because the fields are an int and an immutable String. On any
     * exception the stack trace is printed and null is returned, so callers must check for null.
     */
    @Override
    public FlightListInlandNoteItemInformationModel clone() {
        FlightListInlandNoteItemInformationModel lnim = null;
        try {
            lnim = (FlightListInlandNoteItemInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lnim;
    }

}
