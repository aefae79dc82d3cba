/*
 * Describes one bed option of a room, with its name, count and width, as an annotated bean that
 * FlightHotelRoomBasicInMidformationModel holds in its roomBedInfoList.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * bedWidth is declared to the server as a Decimal with SerializeType.Decimal1, but it is kept as a
 * String with a STRING protobuf type, so this class does no numeric parsing. number uses
 * SerializeType.Int4, where the room model uses Int10 for its Int32 counts.
 */
public class FlightHotelRoomBedMidInformationModel extends CtripBusinessBean implements Cloneable{
	public FlightHotelRoomBedMidInformationModel() {
		super.realServiceCode = "10003202";
	}
	
	/**
	 * 床型名称
	 * */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 1, type=ProtoBufferField.Datatype.STRING, label=ProtoBufferField.Label.OPTIONAL)
	public String bedName = "";
	
	/**
	 * 床型数量
	 * */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
	@ProtoBufferField(tag = 2, type=ProtoBufferField.Datatype.INT32, label=ProtoBufferField.Label.OPTIONAL)
	public int number = 0;
	
	/**
	 * 床型宽度
	 * */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "Decimal", type = SerializeType.Decimal1)
	@ProtoBufferField(tag = 3, type=ProtoBufferField.Datatype.STRING, label=ProtoBufferField.Label.OPTIONAL)
	public String bedWidth = "";
	
	/**
	 * The fields are two Strings and an int, so the copy from super.clone() needs no further field
	 * work. On any Exception the stack trace is printed and null is returned.
	 */
	@Override
	public FlightHotelRoomBedMidInformationModel clone() {
		FlightHotelRoomBedMidInformationModel detailInformationModel = null;
		try {
			detailInformationModel = (FlightHotelRoomBedMidInformationModel)super.clone();

		} catch (Exception e) {
			e.printStackTrace();

		}
		
		return detailInformationModel;
	}
}
