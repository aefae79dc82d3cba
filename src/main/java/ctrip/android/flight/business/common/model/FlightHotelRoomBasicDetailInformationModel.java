/*
 * Describes one bookable room offer: room id and name, check-in and check-out dates, a price, room
 * count, breakfast label, a hotel parameter string, and a list of
 * FlightHotelRoomRemarkInformationModel remarks. The dates are declared with
 * SerializeType.DateTime but are stored and tagged for protobuf as Strings, so their text format
 * comes from the serializer, not this class. Price is the only field of type PriceType,
 * initialized with new PriceType() and tagged with Datatype.Price. SerializeField indexes run 0 to
 * 8 and protobuf tags 1 to 9, always the index plus one. It is the element type of roomMarkList in
 * FlightHotelRoomDetailInformationModel.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * HotelRoomBasicDetailInformation
 *
 */
public class FlightHotelRoomBasicDetailInformationModel extends CtripBusinessBean
        implements Cloneable {


    /**
     * Stamps the inherited service code shared by the hotel models in this package.
     */
    public FlightHotelRoomBasicDetailInformationModel() {
        super.realServiceCode = "13016201";
    }

    /**
     * RoomID 房间ID
     */
    @SerializeField(
            index = 0,
            length = 0,
            require = false,
            serverType = "Int64",
            type = SerializeType.Int20, format = "")
    @ProtoBufferField(tag = 1, type = Datatype.INT64, label = Label.OPTIONAL)
    public long roomID = 0;

    /**
     * Name 房间名称
     */
    @SerializeField(
            index = 1,
            length = 0,
            require = false,
            serverType = "String",
            type = SerializeType.Dynamic, format = "")
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String name = "";

    /**
     * CheckInDate 入住时间
     */
    @SerializeField(
            index = 2,
            length = 0,
            require = false,
            serverType = "DateTime",
            type = SerializeType.DateTime, format = "")
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String checkInDate = "";

    /**
     * CheckOutDate 离店时间
     */
    @SerializeField(
            index = 3,
            length = 0,
            require = false,
            serverType = "DateTime",
            type = SerializeType.DateTime, format = "")
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String checkOutDate = "";

    /**
     * Price
     */
    @SerializeField(
            index = 4,
            length = 0,
            require = false,
            serverType = "",
            type = SerializeType.Price, format = "")
    @ProtoBufferField(tag = 5, type = Datatype.Price, label = Label.OPTIONAL)
    public PriceType price = new PriceType();

    /**
     * RoomCount 房间数
     */
    @SerializeField(
            index = 5,
            length = 0,
            require = false,
            serverType = "Int32",
            type = SerializeType.Int4, format = "")
    @ProtoBufferField(tag = 6, type = Datatype.INT32, label = Label.OPTIONAL)
    public int roomCount = 0;

    /**
     * BreakfastMark 早餐标签
     */
    @SerializeField(
            index = 6,
            length = 0,
            require = false,
            serverType = "String",
            type = SerializeType.Dynamic, format = "")
    @ProtoBufferField(tag = 7, type = Datatype.STRING, label = Label.OPTIONAL)
    public String breakfastMark = "";

    /**
     * HotelParamString 参数字串
     */
    @SerializeField(
            index = 7,
            length = 0,
            require = false,
            serverType = "String",
            type = SerializeType.Dynamic, format = "")
    @ProtoBufferField(tag = 8, type = Datatype.STRING, label = Label.OPTIONAL)
    public String hotelParamString = "";

    /**
     * List<FlightHotelRoomRemarkInformation> RoomRemarkList 房间标签备注
     */
    @SerializeField(
            index = 8,
            length = 0,
            require = false,
            serverType = "FlightHotelRoomRemarkInformation",
            type = SerializeType.List, format = "")
    @ProtoBufferField(tag = 9, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightHotelRoomRemarkInformationModel> roomRemarkList = new ArrayList<FlightHotelRoomRemarkInformationModel>();

    /**
     * Copies the bean, then reassigns roomRemarkList via BusinessListUtil.cloneList. The price
     * field is not touched here, so the copy's PriceType is whatever super.clone() supplies; this
     * method makes no separate copy of it.
     */
    @Override
    public FlightHotelRoomBasicDetailInformationModel clone() {
        // Stays null until super.clone() returns, so a throw there makes the method return null.
        FlightHotelRoomBasicDetailInformationModel cloneModel = null;
        try {
            cloneModel = (FlightHotelRoomBasicDetailInformationModel) super.clone();
            // This is the only list field. If cloneList throws, the copy is still returned with
            // roomRemarkList as super.clone() set it.
            cloneModel.roomRemarkList = BusinessListUtil.cloneList(this.roomRemarkList);
        } catch (Exception e) {
            // Printing the stack trace is the only handling, and nothing is rethrown.
            e.printStackTrace();
        }
        return cloneModel;
    }
}
