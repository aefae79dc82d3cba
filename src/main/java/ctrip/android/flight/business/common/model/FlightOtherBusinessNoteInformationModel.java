/*
 * Describes one note inside a FlightOtherBusinessInformationModel noteList, where noteType says
 * whether noteContent holds an icon address, button text or selling points. It sets the same
 * realServiceCode value as that parent model. clone returns a copy, or prints the stack trace and
 * returns null if super.clone throws.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 具体业务内容
 */

public class FlightOtherBusinessNoteInformationModel extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    @SerializeField(index = 0, length = 0, require = false, type = SerializeType.Int4, format = "1=租车图标地址;2=租车跳转按钮文案内容;3=租车的卖点（例如：机场取还|免车辆押金）", serverType = "")
    public int noteType = 0;

    /**
     * For noteType 3 several selling points share one string split by "|", so "airport pickup|no
     * deposit" yields two points.
     */
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    @SerializeField(index = 1, length = 0, require = false, type = SerializeType.Dynamic, format = "当3时：多个卖点用|线分割", serverType = "")
    public String noteContent = "";

    public FlightOtherBusinessNoteInformationModel() {
        realServiceCode = "13013701";
    }

    @Override
    public FlightOtherBusinessNoteInformationModel clone() {
        FlightOtherBusinessNoteInformationModel result = null;

        try {
            result = (FlightOtherBusinessNoteInformationModel) super.clone();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }
}
