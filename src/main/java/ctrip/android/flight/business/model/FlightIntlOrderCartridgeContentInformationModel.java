/*
 * Holds one piece of pop-up text for an overseas order: a display order number, the body text and
 * a title, filled from the server and copied through clone. It is the element type of
 * contentlistList in FlightIntlOrderCartridgeInformationModel.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;

/**
 * 海外订单弹框文案内容
 */
public class FlightIntlOrderCartridgeContentInformationModel extends CtripBusinessBean implements Cloneable {

	/**
	 * Orders the texts of one pop-up; nothing here sorts by it, so readers of the list must order
	 * entries themselves.
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int indexNo = 0;  //弹框文案次序

	/**
	 * Per the format note, for cartridge type 3 the server sends text that includes the foreign
	 * card service fee, and the client reads it only when such a fee applies.
	 */
	@SerializeField(format = "弹3时：服务端下发“含外卡服务费”，客户端获取到有外卡服务费时才再取该值。", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String cartridgeContent = "";  //弹框文案

	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String cartridgeTitle = "";  //标题
	
	public FlightIntlOrderCartridgeContentInformationModel() {
	   super.realServiceCode = "11000502";
	}

	/**
	 * All fields are primitives or strings, so the copy from super.clone needs no further steps;
	 * on failure the stack trace is printed and null is returned.
	 */
	@Override
	public FlightIntlOrderCartridgeContentInformationModel clone() {
		FlightIntlOrderCartridgeContentInformationModel model = null;
		try {
			model = (FlightIntlOrderCartridgeContentInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return model;
	}
}
