/*
 * Holds the room list for one hotel together with an image address, facility entries and a string
 * field, as an annotated bean. Its roomMarkList carries FlightHotelRoomBasicInMidformationModel
 * objects, which in turn carry bed, tag and extension lists, so this class sits at the top of that
 * nesting. Cloning copies the bean, then reassigns roomMarkList and facilitiesList through
 * BusinessListUtil.cloneList in that order.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.inland.model.FlightHotelMidFacilitiesInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * Fields follow index n with tag n + 1: imageURL is index 0, tag 1, and roomString is index 3, tag
 * 4. Every field defaults to an empty string or an empty list.
 */
public class FlightHotelRoomMidInformationModel extends CtripBusinessBean implements Cloneable{
	public FlightHotelRoomMidInformationModel() {
		super.realServiceCode = "10003202";
	}
	
	/**
	 * 酒店大图url
	 * */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 1, type=ProtoBufferField.Datatype.STRING, label=ProtoBufferField.Label.OPTIONAL)
	public String imageURL = "";
	
	/**
	 * 房型列表
	 * */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "FlightHotelRoomBasicInMidformation", type = SerializeType.List)
	@ProtoBufferField(tag = 2, type=ProtoBufferField.Datatype.MESSAGE, label=ProtoBufferField.Label.REPEATED)
	public ArrayList<FlightHotelRoomBasicInMidformationModel> roomMarkList = new ArrayList<FlightHotelRoomBasicInMidformationModel>();
	
	/**
	 * 设施列表
	 * */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "FlightHotelMidFacilitiesInformation", type = SerializeType.List)
	@ProtoBufferField(tag = 3, type=ProtoBufferField.Datatype.MESSAGE, label=ProtoBufferField.Label.REPEATED)
	public ArrayList<FlightHotelMidFacilitiesInformationModel> facilitiesList = new ArrayList<FlightHotelMidFacilitiesInformationModel>();
	
	/**
	 * 荷包字符串
	 * */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 4, type=ProtoBufferField.Datatype.STRING, label=ProtoBufferField.Label.OPTIONAL)
	public String roomString = "";
	
	/**
	 * Returns null if super.clone() throws. Otherwise it returns the copy, with roomMarkList
	 * reassigned first and facilitiesList second.
	 */
	@Override
	public FlightHotelRoomMidInformationModel clone() {
		FlightHotelRoomMidInformationModel detailInformationModel = null;
		try {
			detailInformationModel = (FlightHotelRoomMidInformationModel)super.clone();
			detailInformationModel.roomMarkList = BusinessListUtil.cloneList(roomMarkList);
			// Reached only if the roomMarkList copy did not throw. A failure here still returns
			// the copy, but with facilitiesList as super.clone() set it.
			detailInformationModel.facilitiesList = BusinessListUtil.cloneList(facilitiesList);

		} catch (Exception e) {
			// Errors are only printed, so callers need to be ready for a null or partly rebuilt
			// result.
			e.printStackTrace();

		}
		
		return detailInformationModel;
	}
}
