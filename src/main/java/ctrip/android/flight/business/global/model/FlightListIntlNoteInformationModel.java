/*
 * Carries one typed note for the international list: noteType selects its meaning as the format
 * string lists, and noteTitle and noteContent hold the text. Each field has a SerializeField index
 * and a ProtoBufferField tag one higher, so the bean fits both encodings. clone is a plain field
 * copy, which suffices because the fields are an int and two immutable Strings.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightListIntlNoteInformationModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "1=机型浮层页增加注意事项文案（6.5）;2=机型浮层增加准点率说明文案（6.22）;3=中转说明文案。服务端下发此文案说明肯定是由中转，并且是在中转前一个航班下发，客户端将此文案显示在中转区域（多票需求）（7.06）;4=舒适度查询的参数串（服务端下发）（7.07）;5=空铁的换乘说明（7.07）;6=空铁的换乘说明标题（7.07）", index = 0, length = 0, require = false, type = SerializeType.Int4, serverType = "")
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int noteType = 0;

    @SerializeField(format = "", index = 1, length = 0, require = false, type = SerializeType.Dynamic, serverType = "")
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String noteTitle = "";

    @SerializeField(format = "", index = 2, length = 0, require = false, type = SerializeType.Dynamic, serverType = "")
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String noteContent = "";

    public FlightListIntlNoteInformationModel() {
        // This service code differs from the one the list-entry and note-detail beans set.
        realServiceCode = "11000802";
    }

    @Override
    public FlightListIntlNoteInformationModel clone() {
        FlightListIntlNoteInformationModel clone = null;
        try {
            clone = (FlightListIntlNoteInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return clone;
    }
}
