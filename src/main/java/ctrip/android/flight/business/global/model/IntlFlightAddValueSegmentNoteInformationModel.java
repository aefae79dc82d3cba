/*
 * Holds one note for a segment: a numeric type that picks which kind of text it is, and the text
 * itself. Both fields can be read or written in the indexed format or as protobuf. The fields are
 * only an int and a String, so the shallow copy from super.clone is a complete clone.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class IntlFlightAddValueSegmentNoteInformationModel extends CtripBusinessBean implements Cloneable{
	/**
	 * Going by the format text, 1 is a segment label, 2 is a price note, 3 is a purchased-items
	 * summary with placeholders, 4 is the adult free baggage allowance and 5 is the child
	 * allowance; the default 0 matches none of them.
	 */
	@SerializeField(index = 0,format="1=航程说明（如：去、返、1、2、3等）;2=价格说明（如：“此价格为2段航班总价”）;3=已购汇总文案（如：已购：|{PassengerName} {UnitValue}KG ￥{Price}）;4=成人免费行李额度;5=儿童免费行李额度", 
					type = SerializeType.Int4)
	@ProtoBufferField(tag = 1 , type = Datatype.INT32 , label = Label.OPTIONAL)	
	public  int   noteType = 0;
	
				
	@SerializeField(index = 1,  
					type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 2 , type = Datatype.STRING , label = Label.OPTIONAL)	
	public  String   content = "";
				
	@Override
	public IntlFlightAddValueSegmentNoteInformationModel clone() {
		// If cloning fails, the error is printed and null is returned.
		IntlFlightAddValueSegmentNoteInformationModel cloneValue = null;
		try {
			cloneValue = (IntlFlightAddValueSegmentNoteInformationModel)super.clone();
			
		} catch (Exception e) {e.printStackTrace();}
		return cloneValue;
	}

	/**
	 * 初始化配置
	 */	
	 public IntlFlightAddValueSegmentNoteInformationModel() {
		 super.realServiceCode = "11001701";

	} 
}
