/*
 * Holds one bookable room under a policy hotel: its id, name, check-in and check-out times, price,
 * room count, breakfast text, a parameter string, and a rebate amount. The two times are Java
 * strings: SerializeField types them as DateTime, and protobuf carries them as STRING. The price
 * and the rebate use PriceType with SerializeType.Price and Datatype.Price, and each starts as a
 * new PriceType, so neither is null before parsing. roomCount defaults to 0 and every string
 * defaults to empty.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * flight_intl_policy_hotel_room_basic_information
 * <br>描述：机票搜索返回政策酒店房间基本信息
 */
public class FlightPolicyHotelRoomBasicInformationModel extends CtripBusinessBean implements Cloneable {

    public FlightPolicyHotelRoomBasicInformationModel() {
        super();
        // Assigned after super(), which gives each room entry this fixed code.
        super.realServiceCode = "11001701";
    }

    /**
     * 快照机票搜索返回政策酒店房间基本信息
     * <br>描述：快照机票搜索返回政策酒店房间基本信息
     */
    public FlightPolicyHotelRoomBasicInformationModel clone() {
        // Null unless super.clone() succeeds, so null marks a failed copy.
        FlightPolicyHotelRoomBasicInformationModel newPolicyHotelRoomBasicInformationModel = null;
        try {
            // price and discountAmount are not reassigned after this call, unlike the list fields
            // in sibling models. The copy therefore keeps whatever PriceType references
            // super.clone() set, and if those are the source's own objects, an in-place change to
            // one price shows up in both.
            newPolicyHotelRoomBasicInformationModel = (FlightPolicyHotelRoomBasicInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns null only when super.clone() threw.
        return newPolicyHotelRoomBasicInformationModel;
    }

    /** 房间ID (格式举例:1234567) */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "Int64",type = SerializeType.Int20)
    @ProtoBufferField(tag = 1, type = Datatype.INT64, label = Label.OPTIONAL)
    public long roomID = 0;

    /** 酒店房间名字 (格式举例:标准单人房（空调）) */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String",type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String name = "";

    /** 入住时间 (格式举例:2014-12-3 00:00:00.000) */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "DateTime",type = SerializeType.DateTime)
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String checkInDate = "";

    /** 离店时间 (格式举例:2014-12-4 00:00:00.000) */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "DateTime",type = SerializeType.DateTime)
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String checkOutDate = "";

    /** 含税全价,房间原价 */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "",type = SerializeType.Price)
    @ProtoBufferField(tag = 5, type = Datatype.Price, label = Label.OPTIONAL)
    public PriceType price = new PriceType();

    /** 房间数量 (格式举例:2) */
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "Int32",type = SerializeType.Int4)
    @ProtoBufferField(tag = 6, type = Datatype.INT32, label = Label.OPTIONAL)
    public int roomCount = 0;

    /** 是否含早餐 (格式举例:不含早) */
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "String",type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 7, type = Datatype.STRING, label = Label.OPTIONAL)
    public String breakfastMark = "";

    /** 酒店及房型参数 */
    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "String",type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 8, type = Datatype.STRING, label = Label.OPTIONAL)
    public String hotelParamString = "";

    /** 返点金额 */
    @SerializeField(format = "", index = 8, length = 0, require = false, serverType = "",type = SerializeType.Price)
    @ProtoBufferField(tag = 9, type = Datatype.Price, label = Label.OPTIONAL)
    public PriceType discountAmount = new PriceType();

}
