/*
 * Holds one notice entry, made of a type number, an icon address and content text, as a bean
 * described only through protobuf annotations.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * Its fields carry ProtoBufferField tags 1 to 3 but no SerializeField annotation, unlike the other
 * models here. They default to 0 and empty strings.
 */
public class FlightInfoNoteModel extends CtripBusinessBean implements Cloneable{
	public FlightInfoNoteModel() {
		super.realServiceCode = "13017801";
	}
	
	/**
	 * 须知类别
	 * */
	@ProtoBufferField(tag = 1, type=ProtoBufferField.Datatype.INT32, label=ProtoBufferField.Label.OPTIONAL)
	public int noteType = 0;
	
	/**
	 * icon图标
	 * */
	@ProtoBufferField(tag = 2, type=ProtoBufferField.Datatype.STRING, label=ProtoBufferField.Label.OPTIONAL)
	public String iconUrl = "";
	
	/**
	 * 内容
	 * */
	@ProtoBufferField(tag = 3, type=ProtoBufferField.Datatype.STRING, label=ProtoBufferField.Label.OPTIONAL)
	public String content = "";
	
	/**
	 * Copies through super.clone(), and the int and two String fields need nothing more. On any
	 * Exception the stack trace is printed and null is returned.
	 */
	@Override
	public FlightInfoNoteModel clone() {
		FlightInfoNoteModel detailInformationModel = null;
		try {
			detailInformationModel = (FlightInfoNoteModel)super.clone();

		} catch (Exception e) {
			e.printStackTrace();

		}
		
		return detailInformationModel;
	}
}
