/*
 * Holds one note line in a passenger type's price breakdown, as an integer note type plus its
 * text. They sit at serialization indexes 0 and 1 and protobuf tags 1 and 2. The text defaults to
 * an empty string.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 单类型乘机人价格明细备注信息
 * */
public class FlightPriceBasicNoteInformationModel extends CtripBusinessBean implements Cloneable
{
	/**
	 * 备注项类型
	 * */
	@SerializeField(format = "", index = 0, length = 0, require =false, serverType = "Int32", type = SerializeType.Int4)
	 @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1,type = ProtoBufferField.Datatype.INT32)
	 public int noteType = 0;
	/**
	 * 备注项内容
	 * */
	@SerializeField(format = "", index = 1, length = 0, require =false, serverType = "String", type = SerializeType.Dynamic)
	 @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2,type = ProtoBufferField.Datatype.STRING)
	 public String noteContent = "";
	
	public FlightPriceBasicNoteInformationModel(){
		super.realServiceCode = "11001701";
	}
	
	@Override
	public FlightPriceBasicNoteInformationModel clone(){
		FlightPriceBasicNoteInformationModel o = null;
		try {
			// Both fields are a primitive and an immutable String, so this single clone call is
			// the whole copy.
			o = (FlightPriceBasicNoteInformationModel) super.clone();
		} catch (Exception e) {
			// Any exception is only printed, and null is returned in its place.
			e.printStackTrace();
		}
		return o;
	}
}
