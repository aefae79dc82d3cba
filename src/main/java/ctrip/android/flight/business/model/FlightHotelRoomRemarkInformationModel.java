/*
 * Stores one labeled remark about a room, a label name and its content, as an annotated bean with
 * a clone method.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * Unlike the other models here, both fields carry a non-empty SerializeField format text, and the
 * two texts differ, with the one on remarkName being longer. remarkName is index 0, tag 1 and
 * content is index 1, tag 2.
 */
public class FlightHotelRoomRemarkInformationModel extends CtripBusinessBean implements Cloneable{
	public FlightHotelRoomRemarkInformationModel() {
		super.realServiceCode = "13016201";
	}
	
	/**
	 * 标签名称
	 * */
	@SerializeField(format = "无窗（包括房间面积，楼层等） 早餐 床型 加床 无烟 宽带 便利设施", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String remarkName = "";

	/**
	 * 标签内容
	 * */
	@SerializeField(format = "无窗 早餐 床型 加床 无烟 宽带 便利设施", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String content = "";
	
	/**
	 * A field copy through super.clone() is enough for two Strings. On any Exception the stack
	 * trace is printed and null is returned.
	 */
	@Override
	public FlightHotelRoomRemarkInformationModel clone() {
		FlightHotelRoomRemarkInformationModel detailInformationModel = null;
		try {
			detailInformationModel = (FlightHotelRoomRemarkInformationModel)super.clone();

		} catch (Exception e) {
			e.printStackTrace();

		}
		
		return detailInformationModel;
	}
}
