/*
 * One delivery note entry. Type 1 makes content the taxpayer identification number, and type 2
 * makes it the hint text shown inside that number's input box. Both fields are optional on the
 * wire and default to 0 and the empty string.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightDeliveryNoteInformationModel extends CtripBusinessBean
		implements Cloneable {

	/**信息类型1 = 纳税人识别号2 = 纳税人识别号输入框中的暗提示文案
	 *  */
	@SerializeField(format = "1=纳税人识别号;2=纳税人识别号输入框中的暗提示文案", length = 0, require = false, serverType = "", index = 0, type = SerializeType.Int4)
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int type = 0;

	/** 1 = 纳税人识别号  2 =      选填，限字母数字
	 * */
	@SerializeField(format = "1=纳税人识别号;2=选填，限字母数字", length = 0, require = false, serverType = "", index = 1, type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String content = "";

	/**
	 * Every instance gets the same fixed realServiceCode before any field is filled in.
	 */
	public FlightDeliveryNoteInformationModel() {
		super.realServiceCode = "13008001";
	}

	/**
	 * Returns null, after printing the stack trace, when super.clone() throws.
	 */
	@Override
	public FlightDeliveryNoteInformationModel clone() {
		FlightDeliveryNoteInformationModel model = null;
		try {
			model = (FlightDeliveryNoteInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return model;
	}

}
