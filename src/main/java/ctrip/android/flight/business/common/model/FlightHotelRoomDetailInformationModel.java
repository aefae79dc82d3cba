/*
 * Groups the room offers for a hotel under one image URL and a list of
 * FlightHotelRoomBasicDetailInformationModel. It is itself the element type of roomInfoList in
 * FlightHotelDetailInformationModel. Despite the name roomMarkList, the list holds room basic
 * details, not remarks; the remarks sit one level lower.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * HotelRoomDetailInformation
 *
 */
public class FlightHotelRoomDetailInformationModel extends CtripBusinessBean
        implements Cloneable {


    /**
     * Sets the inherited service code used by all the hotel models here.
     */
    public FlightHotelRoomDetailInformationModel() {
        super.realServiceCode = "13016201";
    }

    /**
     * ImageUrl 酒店图片
     */
    @SerializeField(
            index = 0,
            length = 0,
            require = false,
            serverType = "String",
            type = SerializeType.Dynamic, format = "")
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String imageURL = "";

    /**
     * List<FlightHotelRoomBasicDetailInformation> RoomMarkList 房型基础信息
     */
    @SerializeField(
            index = 1,
            length = 0,
            require = false,
            serverType = "FlightHotelRoomBasicDetailInformation",
            type = SerializeType.List, format = "")
    @ProtoBufferField(tag = 2, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightHotelRoomBasicDetailInformationModel> roomMarkList = new ArrayList<FlightHotelRoomBasicDetailInformationModel>();

    /**
     * Copies the bean and reassigns roomMarkList from BusinessListUtil.cloneList, while imageURL
     * comes over with super.clone(). A throw from super.clone() yields null; a throw from
     * cloneList yields the copy with the list as super.clone() left it.
     */
    @Override
    public FlightHotelRoomDetailInformationModel clone() {
        FlightHotelRoomDetailInformationModel cloneModel = null;
        try {
            cloneModel = (FlightHotelRoomDetailInformationModel) super.clone();
            cloneModel.roomMarkList = BusinessListUtil.cloneList(this.roomMarkList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneModel;
    }
}
