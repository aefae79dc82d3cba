/*
 * Carries a room image address and a list of FlightHotelRoomBasicDetailInformationModel entries as
 * an annotated bean. Its clone copies the bean and then reassigns that list through
 * BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightHotelRoomDetailInformationModel extends CtripBusinessBean implements Cloneable{
	/**
	 * Uses the same service code string as the remark and request models, not the one used by the
	 * room-list models.
	 */
	public FlightHotelRoomDetailInformationModel() {
		super.realServiceCode = "13016201";
	}
	
	/**
	 * 房型大图URL地址
	 * */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 1, type=ProtoBufferField.Datatype.STRING, label=ProtoBufferField.Label.OPTIONAL)
	public String imageURL = "";
	/**
	 * 房型标签及附加价格信息列表
	 * */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "FlightHotelRoomBasicDetailInformation", type = SerializeType.List)
	@ProtoBufferField(tag = 2, type=ProtoBufferField.Datatype.MESSAGE, label=ProtoBufferField.Label.REPEATED)
	public ArrayList<FlightHotelRoomBasicDetailInformationModel> roomMarkList = new ArrayList<FlightHotelRoomBasicDetailInformationModel>();
	
	@Override
	public FlightHotelRoomDetailInformationModel clone() {
		FlightHotelRoomDetailInformationModel detailInformationModel = null;
		try {
			detailInformationModel = (FlightHotelRoomDetailInformationModel)super.clone();
			// If cloneList throws, the copy from super.clone() is returned with roomMarkList not
			// reassigned. If super.clone() itself throws, the result is null.
			detailInformationModel.roomMarkList = BusinessListUtil.cloneList(roomMarkList);

		} catch (Exception e) {
			e.printStackTrace();

		}
		
		return detailInformationModel;
	}
}
