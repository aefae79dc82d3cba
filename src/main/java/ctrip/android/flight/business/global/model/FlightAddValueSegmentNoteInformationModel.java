/*
 * Carries one typed text note for a flight segment, with noteType choosing the kind and content
 * holding the text. The segment model in this package keeps these in its noteList, and clone
 * copies the bean with no field reassigned.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightAddValueSegmentNoteInformationModel extends CtripBusinessBean implements Cloneable{

    /**
     * The format text lists the types. 1 is a leg label, 2 a price note, and 3 a purchased-summary
     * template with {PassengerName}, {UnitValue} and {Price} placeholders. 4 and 5 are the adult
     * and child free baggage allowances. The default 0 is none of these.
     */
    @SerializeField(format = "1=航程说明（如：去、返、1、2、3等） 2=价格说明（如：“此价格为2段航班总价”） 3=已购汇总文案（如：'已购：|{PassengerName} {UnitValue}KG ￥{Price}'） 4=成人免费行李额度 5=儿童免费行李额度", index = 0, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
    public int noteType = 0;

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
    public String content = "";


    public FlightAddValueSegmentNoteInformationModel(){
        this.realServiceCode = "11001701";
    }

    @Override
    public FlightAddValueSegmentNoteInformationModel clone() {
        // Returns null when super.clone throws, because the catch only prints the exception.
        FlightAddValueSegmentNoteInformationModel clone = null;
        try {
            clone = (FlightAddValueSegmentNoteInformationModel)super.clone();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return clone;
    }
}
