/*
 * Describes one note of a member package as a type code, a title and content text, under protobuf
 * tags 1 to 3, with defaults of 0 and empty strings.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 机票会员专享注释模块
 */
public class FlightInterestPackageNoteInformationModel extends CtripBusinessBean implements Cloneable {
	
	/**
	 * 注释类型
	 */
	@ProtoBufferField(tag = 1, label = Label.OPTIONAL, type = Datatype.INT32)
	public int noteType = 0;
	
	/**
	 * 注释标题
	 */
	@ProtoBufferField(tag = 2, label = Label.OPTIONAL, type = Datatype.STRING)
	public String title = "";
	
	/**
	 * 注释内容
	 */
	@ProtoBufferField(tag = 3, label = Label.OPTIONAL, type = Datatype.STRING)
	public String content = "";
	
	public FlightInterestPackageNoteInformationModel() {
		super.realServiceCode = "13011301";
	}
	
	@Override
	public FlightInterestPackageNoteInformationModel clone() {
		FlightInterestPackageNoteInformationModel clone = null;
		try {
			// A shallow copy is enough because the fields are an int and two immutable Strings; if
			// super.clone throws, the trace is printed and null is returned.
			clone = (FlightInterestPackageNoteInformationModel)super.clone();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return clone;
	}
}
