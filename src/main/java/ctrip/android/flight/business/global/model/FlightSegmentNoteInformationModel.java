/*
 * Holds one remark attached to a segment: a type number choosing what the remark is for, plus a
 * title and content text. All three are serialized by protobuf tag and positional index. Every
 * field is optional, defaulting to 0 or an empty string. clone makes a shallow copy that stays
 * independent, since no field is mutable.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 *  航段中的备注说明
 */
public class FlightSegmentNoteInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * The format text lists what each noteType number means; 0 is the unset default.
     */
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    @SerializeField(format = "1=机型浮层页增加注意事项文案（6.5） 2=机型浮层增加准点率说明文案（6.22） 3=中转说明文案。服务端下发此文案说明肯定是由中转，并且是在中转前一个航班下发，客户端将此文案显示在中转区域（多票需求）（7.06） 4=舒适度查询的参数串（服务端下发）（7.07） 5=空铁的换乘说明（7.07）", index = 0, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    public int noteType = 0;

    /**
     * Plain Dynamic-typed text that stays empty when no title is sent.
     */
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String noteTitle = "";

    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String noteContent = "";

    public FlightSegmentNoteInformationModel() {
        realServiceCode = "11001701";
    }

    @Override
    public FlightSegmentNoteInformationModel clone() {
        FlightSegmentNoteInformationModel cloneSegmentNoteInformationModel = null;
        try {
            // If super.clone throws, the trace is printed and null is returned.
            cloneSegmentNoteInformationModel = (FlightSegmentNoteInformationModel) super.clone();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneSegmentNoteInformationModel;
    }
}
