/*
 * Holds the detail of one bookable room offer: room ID and name, check-in, check-out and latest
 * cancellation times, three PriceType amounts for price, discount and original price, a room
 * count, text fields for breakfast, extra bed, smoking, network, floor area and an extra parameter
 * string, and lists of bed records and room tag records. It is the element type of roomMarkList in
 * FlightNewRecommendHotelRoomInformationModel. The three time fields are declared DateTime for the
 * serializer but stored as Java strings and sent as protobuf STRING, so callers must parse them.
 * The annotations pair each zero-based index with a tag one higher, running from index 0 tag 1 to
 * index 16 tag 17.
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
 * 航班推荐酒店房型基础信息实体<br>
 */
public class FlightRecommendHotelRoomBasicInformationModel extends CtripBusinessBean implements Cloneable{

    /**
     * Each PriceType field is created at declaration, so price, discountAmount and originalPrice
     * are non-null on a fresh instance, as are both lists; the constructor itself only sets
     * realServiceCode to the code the other hotel recommendation models use.
     */
    public FlightRecommendHotelRoomBasicInformationModel(){
        super.realServiceCode = "13011301";
    }

    /**
     * 房间ID
     */
    @SerializeField(index = 0, serverType = "Int64", type = SerializeType.Int20, format = "", require = false, length = 0)
    @ProtoBufferField(tag = 1, type = Datatype.INT64, label = Label.OPTIONAL)
    public long roomID = 0l;

    /**
     * 房间名称
     */
    @SerializeField(index = 1, serverType = "String", type = SerializeType.Dynamic, format = "", require = false, length = 0)
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String name = "";

    /**
     * 入住时间
     */
    @SerializeField(index = 2, serverType = "DateTime", type = SerializeType.DateTime, format = "", require = false, length = 0)
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String checkInDate = "";

    /**
     * 离店时间
     */
    @SerializeField(index = 3, serverType = "DateTime", type = SerializeType.DateTime, format = "", require = false, length = 0)
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String checkOutDate = "";

    /**
     * 价格
     */
    @SerializeField(index = 4, serverType = "Price", type = SerializeType.Price, format = "", require = false, length = 0)
    @ProtoBufferField(tag = 5, type = Datatype.Price, label = Label.OPTIONAL)
    public PriceType price = new PriceType();

    /**
     * 房间数量
     */
    @SerializeField(index = 5, serverType = "Int32", type = SerializeType.Int4, format = "", require = false, length = 0)
    @ProtoBufferField(tag = 6, type = Datatype.INT32, label = Label.OPTIONAL)
    public int roomCount = 0;

    /**
     * 早餐数量文案
     */
    @SerializeField(index = 6, serverType = "String", type = SerializeType.Dynamic, format = "", require = false, length = 0)
    @ProtoBufferField(tag = 7, type = Datatype.STRING, label = Label.OPTIONAL)
    public String breakfastMark = "";

    /**
     * 酒店附加信息参数
     */
    @SerializeField(index = 7, serverType = "String", type = SerializeType.Dynamic, format = "", require = false, length = 0)
    @ProtoBufferField(tag = 8, type = Datatype.STRING, label = Label.OPTIONAL)
    public String hotelParamString = "";

    /**
     * 优惠金额
     */
    @SerializeField(index = 8, serverType = "Price", type = SerializeType.Price, format = "", require = false, length = 0)
    @ProtoBufferField(tag = 9, type = Datatype.Price, label = Label.OPTIONAL)
    public PriceType discountAmount = new PriceType();

    /**
     * 原价
     */
    @SerializeField(index = 9, serverType = "Price", type = SerializeType.Price, format = "", require = false, length = 0)
    @ProtoBufferField(tag = 10, type = Datatype.Price, label = Label.OPTIONAL)
    public PriceType originalPrice = new PriceType();

    /**
     * 房型床类型名称列表
     */
    @SerializeField(index = 10, serverType = "FlightHotelRoomBedInformation", type = SerializeType.List, format = "", require = false, length = 0)
    @ProtoBufferField(tag = 11, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightHotelRoomBedInformationModel> roomBedInfoList = new ArrayList<FlightHotelRoomBedInformationModel>();

    /**
     * 面积范围
     */
    @SerializeField(index = 11, serverType = "String", type = SerializeType.Dynamic, format = "", require = false, length = 0)
    @ProtoBufferField(tag = 12, type = Datatype.STRING, label = Label.OPTIONAL)
    public String acreageRange = "";

    /**
     * 加床
     */
    @SerializeField(index = 12, serverType = "String", type = SerializeType.Dynamic, format = "", require = false, length = 0)
    @ProtoBufferField(tag = 13, type = Datatype.STRING, label = Label.OPTIONAL)
    public String additionBed = "";

    /**
     * 吸烟文案
     */
    @SerializeField(index = 13, serverType = "String", type = SerializeType.Dynamic, format = "", require = false, length = 0)
    @ProtoBufferField(tag = 14, type = Datatype.STRING, label = Label.OPTIONAL)
    public String smokingRmk = "";

    /**
     * 最晚取消时间
     */
    @SerializeField(index = 14, serverType = "DateTime", type = SerializeType.DateTime, format = "", require = false, length = 0)
    @ProtoBufferField(tag = 15, type = Datatype.STRING, label = Label.OPTIONAL)
    public String latestCancelTime = "";

    /**
     * 房间网络
     */
    @SerializeField(index = 15, serverType = "String", type = SerializeType.Dynamic, format = "", require = false, length = 0)
    @ProtoBufferField(tag = 16, type = Datatype.STRING, label = Label.OPTIONAL)
    public String broadNet = "";

    /**
     * 房型标签详情列表
     */
    @SerializeField(index = 16, serverType = "FlightHotelRoomTagInformation", type = SerializeType.List, format = "", require = false, length = 0)
    @ProtoBufferField(tag = 17, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightHotelRoomTagInformationModel> roomTagsList = new ArrayList<FlightHotelRoomTagInformationModel>();


    /**
     * Reassigns only roomBedInfoList and roomTagsList through BusinessListUtil.cloneList; the
     * three PriceType fields are not reassigned here, so the copy holds whatever references
     * super.clone() gave it, and a change made through the copy's price object may therefore also
     * be seen through the original.
     */
    public FlightRecommendHotelRoomBasicInformationModel clone(){
        FlightRecommendHotelRoomBasicInformationModel mCache = null;
        try {
            mCache = (FlightRecommendHotelRoomBasicInformationModel) super.clone();
            mCache.roomBedInfoList = BusinessListUtil.cloneList(this.roomBedInfoList);
            mCache.roomTagsList = BusinessListUtil.cloneList(this.roomTagsList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mCache;
    }
}
