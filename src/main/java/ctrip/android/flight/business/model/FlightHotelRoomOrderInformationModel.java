/*
 * Pairs a room index with the name of the guest staying in that room, as an annotated bean with a
 * fixed service code and a clone method.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * roomIndex is index 0, tag 1 and passengerName is index 1, tag 2. Both are optional and default
 * to 0 and an empty string, so an unset index looks the same as an explicit 0.
 */
public class FlightHotelRoomOrderInformationModel extends CtripBusinessBean implements Cloneable{
	public FlightHotelRoomOrderInformationModel() {
		super.realServiceCode = "11000502";
	}
	
	/**
	 * 房序号
	 * */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
	@ProtoBufferField(tag = 1, type=ProtoBufferField.Datatype.INT32, label=ProtoBufferField.Label.OPTIONAL)
	public int roomIndex = 0;
	
	/**
	 * 入住人姓名
	 * */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 2, type=ProtoBufferField.Datatype.STRING, label=ProtoBufferField.Label.OPTIONAL)
	public String passengerName = "";
	
	/**
	 * This class's two fields are an int and a String, so they need no copying beyond
	 * super.clone(). On any Exception the stack trace is printed and null is returned instead.
	 */
	@Override
	public FlightHotelRoomOrderInformationModel clone() {
		FlightHotelRoomOrderInformationModel detailInformationModel = null;
		try {
			detailInformationModel = (FlightHotelRoomOrderInformationModel)super.clone();

		} catch (Exception e) {
			e.printStackTrace();

		}
		
		return detailInformationModel;
	}
}
