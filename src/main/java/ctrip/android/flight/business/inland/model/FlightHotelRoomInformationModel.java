/*
 * Groups a hotel image URL with the list of room-type entries shown for that hotel. The list is a
 * protobuf REPEATED MESSAGE of FlightHotelRoomBasicInformationModel and starts empty, not null.
 * Cloning replaces the list so the copy does not keep the original's list reference.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 产品：酒店相关信息
 */

public class FlightHotelRoomInformationModel extends CtripBusinessBean implements Cloneable{

	/**
	酒店图片
	*/
	@SerializeField(format="", type=SerializeType.Dynamic, index=0, length=0, require=false, serverType="String")
	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String imageURL = "";
	/**
	房型标签列表
	*/
	@SerializeField(format="", type=SerializeType.List, index=1, length=0, require=false, serverType="FlightHotelRoomBasicInformation")
	@ProtoBufferField(tag = 2, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<FlightHotelRoomBasicInformationModel> roomMarkList = new ArrayList<FlightHotelRoomBasicInformationModel>();

    /**
     * Sets realServiceCode to the same code as the room-type entries it contains.
     */
    public FlightHotelRoomInformationModel(){
		super.realServiceCode = "10400202";
	}
    
	@Override
	public FlightHotelRoomInformationModel clone() {
		FlightHotelRoomInformationModel result = null;
		try {
			result = (FlightHotelRoomInformationModel) super.clone();
			// Reassigns the list after super.clone(). If cloneList throws, the result is already
			// non-null and is returned still holding the list reference that super.clone()
			// produced.
			result.roomMarkList = BusinessListUtil.cloneList(roomMarkList);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
