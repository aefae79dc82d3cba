/*
 * Describes one recommended hotel: hotel and city IDs as longs, names and addresses in two
 * languages, cover image, review count, a star-level remark, and three nested lists for nearby
 * landmarks, tag items and rooms. Each roomInfoList entry is a
 * FlightNewRecommendHotelRoomInformationModel that itself holds
 * FlightRecommendHotelRoomBasicInformationModel records, so this class is the top of a three-level
 * tree. starLevel and remarkScore are declared Decimal for the serializer but held as Java strings
 * and sent as protobuf STRING, so code reading them has to parse the text itself. Each field pairs
 * a zero-based SerializeField index with a ProtoBufferField tag one higher, from index 0 tag 1 up
 * to index 13 tag 14.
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
 * 航班推荐酒店基础信息实体<br>
 */
public class FlightRecommendHotelInformationModel extends CtripBusinessBean implements Cloneable{

    /**
     * Every field starts at a non-null default (empty strings, empty lists, zero for the numbers),
     * so a fresh instance can be read before any data is filled in; the constructor itself only
     * sets realServiceCode.
     */
    public FlightRecommendHotelInformationModel(){
        super.realServiceCode = "13011301";
    }

    /**
     * 酒店ID
     */
    @SerializeField(index = 0, serverType = "Int64", type = SerializeType.Int20, format = "", require = false, length = 0)
    @ProtoBufferField(tag = 1, type = Datatype.INT64, label = Label.OPTIONAL)
    public long hotelID = 0l;

    /**
     * 酒店名称
     */
    @SerializeField(index = 1, serverType = "String", type = SerializeType.Dynamic, format = "", require = false, length = 0)
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String name = "";

    /**
     * 酒店英文名称
     */
    @SerializeField(index = 2, serverType = "String", type = SerializeType.Dynamic, format = "", require = false, length = 0)
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String enName = "";

    /**
     * 酒店封面图片
     */
    @SerializeField(index = 3, serverType = "String", type = SerializeType.Dynamic, format = "", require = false, length = 0)
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String imageUrl = "";

    /**
     * 酒店地址
     */
    @SerializeField(index = 4, serverType = "String", type = SerializeType.Dynamic, format = "", require = false, length = 0)
    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    public String address = "";

    /**
     * 酒店英文地址
     */
    @SerializeField(index = 5, serverType = "String", type = SerializeType.Dynamic, format = "", require = false, length = 0)
    @ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
    public String enAddress = "";

    /**
     * 酒店附近地标列表
     */
    @SerializeField(index = 6, serverType = "FlightHotelNearInformation", type = SerializeType.List, format = "", require = false, length = 0)
    @ProtoBufferField(tag = 7, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightHotelNearInformationModel> nearByPOIsList = new ArrayList<FlightHotelNearInformationModel>();

    /**
     * 酒店星级（string）
     */
    @SerializeField(index = 7, serverType = "Decimal", type = SerializeType.Decimal1, format = "1=1星 2=2星 3=3星 4=4星 5=5星", require = false, length = 0)
    @ProtoBufferField(tag = 8, type = Datatype.STRING, label = Label.OPTIONAL)
    public String starLevel = "";

    /**
     * 评论分
     */
    @SerializeField(index = 8, serverType = "Decimal", type = SerializeType.Decimal1, format = "", require = false, length = 0)
    @ProtoBufferField(tag = 9, type = Datatype.STRING, label = Label.OPTIONAL)
    public String remarkScore = "";

    /**
     * 评分数量
     */
    @SerializeField(index = 9, serverType = "Int32", type = SerializeType.Int10, format = "", require = false, length = 0)
    @ProtoBufferField(tag = 10, type = Datatype.INT32, label = Label.OPTIONAL)
    public int scoreCount = 0;

    /**
     * 酒店星级评论
     */
    @SerializeField(index = 10, serverType = "String", type = SerializeType.Dynamic, format = "", require = false, length = 0)
    @ProtoBufferField(tag = 11, type = Datatype.STRING, label = Label.OPTIONAL)
    public String hotelLevelRmk = "";

    /**
     * 酒店标签详情列表
     */
    @SerializeField(index = 11, serverType = "FlightHotelTagItemInformation", type = SerializeType.List, format = "", require = false, length = 0)
    @ProtoBufferField(tag = 12, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightHotelTagItemInformationModel> hotelTagList = new ArrayList<FlightHotelTagItemInformationModel>();

    /**
     * 酒店房型信息
     */
    @SerializeField(index = 12, serverType = "FlightNewRecommendHotelRoomInformation", type = SerializeType.List, format = "", require = false, length = 0)
    @ProtoBufferField(tag = 13, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightNewRecommendHotelRoomInformationModel> roomInfoList = new ArrayList<FlightNewRecommendHotelRoomInformationModel>();

    /**
     * 城市ID
     */
    @SerializeField(index = 13, serverType = "Int64", type = SerializeType.Int20, format = "", require = false, length = 0)
    @ProtoBufferField(tag = 14, type = Datatype.INT64, label = Label.OPTIONAL)
    public long cityID = 0l;

    /**
     * Follows the same pattern as the room model: super.clone() first, then each of the three list
     * fields is replaced with BusinessListUtil.cloneList of the original's list, in the order
     * nearby places, tags, rooms; the long, int and String fields are left exactly as
     * super.clone() set them.
     */
    public FlightRecommendHotelInformationModel clone(){
        FlightRecommendHotelInformationModel mCache = null;
        try {
            mCache = (FlightRecommendHotelInformationModel) super.clone();
            mCache.nearByPOIsList = BusinessListUtil.cloneList(this.nearByPOIsList);
            mCache.hotelTagList = BusinessListUtil.cloneList(this.hotelTagList);
            mCache.roomInfoList = BusinessListUtil.cloneList(this.roomInfoList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mCache;
    }
}
