/*
 * Holds one note attached to an order: a type code and its text. It has the same two fields as the
 * note item model but sets the order service code.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * noteType 0 on a new instance matches none of the listed codes 1 to 3.
 */
public class FlightIntlOrderNoteInformationModel extends CtripBusinessBean implements Cloneable {
	//1=安全提示文案 2=留学生出票提示文案（6.6）            3=出票时间相关文案
	@SerializeField(format = "1=安全提示文案 2=留学生出票提示文案（6.6）            3=出票时间相关文案", index = 0, length = 0, require = false, serverType = "Int32",type = SerializeType.Int4)
	@ProtoBufferField(tag = 1, label = Label.OPTIONAL, type=Datatype.INT32)
	public int noteType = 0;
	/**
	 * noteContent has no format description; its meaning follows from noteType. It is empty but
	 * not null by default.
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String",type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 2, label = Label.OPTIONAL, type=Datatype.STRING)
	public String noteContent = "";
	
	public FlightIntlOrderNoteInformationModel(){
		super.realServiceCode = "11000502";
	}

	@Override
	public FlightIntlOrderNoteInformationModel clone() {  
		FlightIntlOrderNoteInformationModel mode=null;
		try{
			mode=(FlightIntlOrderNoteInformationModel)super.clone();
		}catch(Exception e){
			// Failures are printed and give a null copy.
			e.printStackTrace();
		}		
		return mode;
	}
	
}
