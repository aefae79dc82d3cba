/*
 * Describes one room entry of a policy hotel: a fallback image URL and a list of
 * FlightPolicyHotelRoomBasicInformationModel items. It is the middle level between
 * FlightPolicyHotelInformationModel.roomInfoList and the basic room entries. clone() copies
 * through super.clone() and then reassigns roomMarkList with BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * flight_intl_policy_hotel_room_information
 * <br>描述：机票搜索返回政策酒店房间信息
 */
public class FlightPolicyHotelRoomInformationModel extends CtripBusinessBean implements Cloneable {

    public FlightPolicyHotelRoomInformationModel() {
        super();
        // Runs after super(), fixing realServiceCode for every new room entry.
        super.realServiceCode = "11001701";
    }

    /**
     * 快照机票搜索返回政策酒店房间信息
     * <br>描述：快照机票搜索返回政策酒店房间信息
     */
    public FlightPolicyHotelRoomInformationModel clone() {
        // Left null if super.clone() throws, so the method returns null.
        FlightPolicyHotelRoomInformationModel newPolicyHotelRoomInformationModel = null;
        try {
            newPolicyHotelRoomInformationModel = (FlightPolicyHotelRoomInformationModel) super.clone();
            // Reached only after super.clone() succeeds. If cloneList throws, the catch returns
            // the copy with the roomMarkList reference that super.clone() set.
            newPolicyHotelRoomInformationModel.roomMarkList = BusinessListUtil.cloneList(this.roomMarkList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newPolicyHotelRoomInformationModel;
    }

    /** 备用主图 */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String",type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String imageURL = "";

    /** 酒店房间基本信息 */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "FlightPolicyHotelRoomBasicInformation",type = SerializeType.List)
    @ProtoBufferField(tag = 2, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightPolicyHotelRoomBasicInformationModel> roomMarkList = new ArrayList<FlightPolicyHotelRoomBasicInformationModel>();

}
