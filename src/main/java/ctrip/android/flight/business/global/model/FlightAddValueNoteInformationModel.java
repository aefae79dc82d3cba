/*
 * Carries one note for an add-value product: noteType selects which text it is, and content holds
 * the text. Both fields are optional, and clone copies the bean without reassigning any field.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightAddValueNoteInformationModel extends CtripBusinessBean implements Cloneable{

    /**
     * The format text lists types 1 to 5. Types 1 and 2 are closed-state and open-state captions,
     * 3 is a purchased-total template with placeholders, and 4 and 5 are invoice-support flags
     * whose content is True or False. 0 is the unset default.
     */
    @SerializeField(format = "1=关闭状态说明文案 2=打开状态说明文案 3=已购汇总文案（如：'共{SUM(UnitValue)}KG，￥{SUM(Price)}'） 4=是否支持开发票(True支持,False不支持)（6.15.2） 5=是否支持开发票抬头(True支持,False不支持)（6.15.2）", index = 0, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
    public int noteType = 0;

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
    public String content = "";


    public FlightAddValueNoteInformationModel(){
        this.realServiceCode = "11001701";
    }

    @Override
    public FlightAddValueNoteInformationModel clone() {
        // Returns null if super.clone throws, since the exception is only printed.
        FlightAddValueNoteInformationModel clone = null;
        try {
            clone = (FlightAddValueNoteInformationModel)super.clone();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return clone;
    }
}
