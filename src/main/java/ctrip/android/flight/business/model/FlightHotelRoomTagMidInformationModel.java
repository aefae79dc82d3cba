/*
 * Holds one room tag, an int type and its text, as the element type of roomTagsList in
 * FlightHotelRoomBasicInMidformationModel.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * areaType is index 0, tag 1 with SerializeType.Int4, and tagContent is index 1, tag 2. Both
 * default to 0 and an empty string. The constructor sets the same service code string as the
 * room-list models.
 */
public class FlightHotelRoomTagMidInformationModel extends CtripBusinessBean implements Cloneable{
	public FlightHotelRoomTagMidInformationModel() {
		super.realServiceCode = "10003202";
	}
	
	/**
	 * 标签type
	 * */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
	@ProtoBufferField(tag = 1, type=ProtoBufferField.Datatype.INT32, label=ProtoBufferField.Label.OPTIONAL)
	public int areaType = 0;
	
	/**
	 * 标签内容
	 * */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 2, type=ProtoBufferField.Datatype.STRING, label=ProtoBufferField.Label.OPTIONAL)
	public String tagContent = "";
	
	/**
	 * The int and String fields need nothing beyond super.clone(). A failure is printed and yields
	 * null rather than an exception.
	 */
	@Override
	public FlightHotelRoomTagMidInformationModel clone() {
		FlightHotelRoomTagMidInformationModel detailInformationModel = null;
		try {
			detailInformationModel = (FlightHotelRoomTagMidInformationModel)super.clone();

		} catch (Exception e) {
			e.printStackTrace();

		}
		
		return detailInformationModel;
	}
}
