/*
 * Holds one text note for an overseas order pop-up, a type code and its content, and copies itself
 * through clone.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;

/**
 * 海外订单弹框文案
 */
public class FlightIntlOrderNoteInformationModel extends CtripBusinessBean implements Cloneable {

	/**
	 * Types are 1 safety notice, 2 student ticketing notice, 3 ticketing time text and 4 price
	 * curve text; the default 0 matches none of them.
	 */
	@SerializeField(format = "1=安全提示文案 2=留学生出票提示文案（6.6）            3=出票时间相关文案 4=变价曲线相关文案", index = 0, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int noteType = 0;  //弹窗文案类型

	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String noteContent = "";  //弹窗文案
	
	public FlightIntlOrderNoteInformationModel() {
	   super.realServiceCode = "11000502";
	}

	/**
	 * The fields are only a primitive and a string, so super.clone alone gives the copy; a failure
	 * prints the stack trace and returns null.
	 */
	@Override
	public FlightIntlOrderNoteInformationModel clone() {
		FlightIntlOrderNoteInformationModel model = null;
		try {
			model = (FlightIntlOrderNoteInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return model;
	}
}
