/*
 * Holds a single room ID as an annotated bean, with the service code it shares with the detail and
 * remark models.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightHotelRoomRequestInformationModel extends CtripBusinessBean implements Cloneable{

	/**
	 * roomID is the only field among these models marked require = true, while its protobuf label
	 * stays OPTIONAL. Its default of 0 is the value it carries if never set.
	 */
	public FlightHotelRoomRequestInformationModel(){
		super.realServiceCode = "13016201";
	}
	
	/**
	 * 房型ID
	 * */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "Int64", type = SerializeType.Int20)
	@ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT64, label = ProtoBufferField.Label.OPTIONAL)
	public long roomID = 0;
	
	/**
	 * Copies through super.clone(). If that throws, the stack trace is printed and null is
	 * returned.
	 */
	@Override
	public FlightHotelRoomRequestInformationModel clone() {
		FlightHotelRoomRequestInformationModel detailInformationModel = null;
		try {
			detailInformationModel = (FlightHotelRoomRequestInformationModel)super.clone();

		} catch (Exception e) {
			e.printStackTrace();

		}
		
		return detailInformationModel;
	}
}
