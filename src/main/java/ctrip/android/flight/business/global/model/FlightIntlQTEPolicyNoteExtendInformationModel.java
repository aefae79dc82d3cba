/*
 * Holds one extension entry of a QTE policy note: an integer type plus title and content strings.
 * These map to SerializeField index 0 to 2 and protobuf tags 1 to 3, and clone returns null on
 * failure.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * QTE政策说明的扩展信息
 */

public class FlightIntlQTEPolicyNoteExtendInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * Per its format, 1 (heading) and 3 (text) use only extendTitle, while 2 is table content that
     * uses both extendTitle and extendContent. 0 is the default when absent and matches none of
     * them.
     */
    @SerializeField(type = SerializeType.Int4, require = false, format = "1=标题（文字通过ExtendTitle下发）;2=表格内容（文字通过ExtendTitle和ExtendContent下发）;3=文本（文字通过ExtendTitle下发）", index = 0, length = 0, serverType = "")
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int type = 0;// 通用类型

    @SerializeField(type = SerializeType.Dynamic, require = false, format = "", index = 1, length = 0, serverType = "")
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String extendTitle = "";// 扩展标题

    @SerializeField(type = SerializeType.Dynamic, require = false, format = "", index = 2, length = 0, serverType = "")
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String extendContent = "";// 扩展内容

    public FlightIntlQTEPolicyNoteExtendInformationModel() {
        // Sets the inherited realServiceCode on construction.
        super.realServiceCode = "11000902";
    }

    @Override
    public FlightIntlQTEPolicyNoteExtendInformationModel clone() {
        // Prints the stack trace and returns null if super.clone throws.
        FlightIntlQTEPolicyNoteExtendInformationModel clone = null;
        try {
            clone = (FlightIntlQTEPolicyNoteExtendInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return clone;
    }
}
