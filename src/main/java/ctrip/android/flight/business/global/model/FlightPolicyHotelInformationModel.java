/*
 * Describes one hotel offered with a flight search result: its ids, name, image URL, address, a
 * star level of 1 to 5, nearby points of interest, and room entries. It tops a chain: each entry
 * in roomInfoList is a FlightPolicyHotelRoomInformationModel that holds
 * FlightPolicyHotelRoomBasicInformationModel items, and nearByPOIsList holds
 * FlightPloicyHotelNearInformationModel items. clone() reassigns both lists through
 * BusinessListUtil.cloneList, while the scalar and String fields come straight from super.clone().
 * The two long ids use SerializeType.Int20 and protobuf INT64, and starLevel stays 0, outside the
 * listed range, until filled.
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
 * flight_intl_policy_hotel_information
 * <br>描述：机票搜索返回政策酒店信息
 */
public class FlightPolicyHotelInformationModel extends CtripBusinessBean implements Cloneable {

    public FlightPolicyHotelInformationModel() {
        super();
        // Set after super(), so every hotel model starts with this fixed code.
        super.realServiceCode = "11001701";
    }

    /**
     * 快照机票搜索返回政策酒店信息
     * <br>描述：快照机票搜索返回政策酒店信息
     */
    public FlightPolicyHotelInformationModel clone() {
        // Stays null if super.clone() throws, and null is then returned.
        FlightPolicyHotelInformationModel newPolicyHotelInformationModel = null;
        try {
            newPolicyHotelInformationModel = (FlightPolicyHotelInformationModel) super.clone();
            // The lists are replaced in this order. If cloneList throws here, roomInfoList is
            // never replaced and the catch returns a copy with both lists as super.clone() left
            // them.
            newPolicyHotelInformationModel.nearByPOIsList = BusinessListUtil.cloneList(this.nearByPOIsList);
            // If this call throws, only nearByPOIsList has been replaced in the returned copy.
            // Each room entry's own clone() reassigns its roomMarkList in the same way.
            newPolicyHotelInformationModel.roomInfoList = BusinessListUtil.cloneList(this.roomInfoList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns the copy, which may be partly filled if an exception struck after super.clone().
        return newPolicyHotelInformationModel;
    }

    /** 酒店ID (格式举例:1234567) */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "Int64",type = SerializeType.Int20)
    @ProtoBufferField(tag = 1, type = Datatype.INT64, label = Label.OPTIONAL)
    public long hotelID = 0;

    /** 酒店名字 */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String",type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String name = "";

    /** 酒店主图 */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String",type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String imageUrl = "";

    /** 酒店详细地址 */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String",type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String address = "";

    /** 酒店附近兴趣点基本信息 */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "FlightPloicyHotelNearInformation",type = SerializeType.List)
    @ProtoBufferField(tag = 5, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightPloicyHotelNearInformationModel> nearByPOIsList = new ArrayList<FlightPloicyHotelNearInformationModel>();

    /** 1=1星 2=2星 3=3星 4=4星 5=5星 (格式举例:4) */
    @SerializeField(format = "1=1星 2=2星 3=3星 4=4星 5=5星", index = 5, length = 0, require = false, serverType = "Int32",type = SerializeType.Int4)
    @ProtoBufferField(tag = 6, type = Datatype.INT32, label = Label.OPTIONAL)
    public int starLevel = 0;

    /** 酒店房间基本信息 */
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "FlightPolicyHotelRoomInformation",type = SerializeType.List)
    @ProtoBufferField(tag = 7, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightPolicyHotelRoomInformationModel> roomInfoList = new ArrayList<FlightPolicyHotelRoomInformationModel>();

    /** 城市ID (格式举例:132358) */
    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "Int64",type = SerializeType.Int20)
    @ProtoBufferField(tag = 8, type = Datatype.INT64, label = Label.OPTIONAL)
    public long cityID = 0;

}
