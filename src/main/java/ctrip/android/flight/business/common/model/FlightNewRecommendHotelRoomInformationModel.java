/*
 * Holds one room entry of a recommended hotel for the serializer: an image URL, a room name
 * string, and two typed lists, one of FlightRecommendHotelRoomBasicInformationModel detail records
 * and one of facility records. Each field pairs a zero-based SerializeField index with a
 * ProtoBufferField tag one higher (imageURL is index 0, tag 1; roomString is index 3, tag 4).
 * clone() copies the object and then reassigns both lists.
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
 * 新酒店基础房型信息<br>
 */
public class FlightNewRecommendHotelRoomInformationModel extends CtripBusinessBean implements Cloneable{

    /**
     * Sets realServiceCode to the code shared by the hotel recommendation models here;
     * FlightSegmentInforModel and TripNoteInfoModel set a different one.
     */
    public FlightNewRecommendHotelRoomInformationModel(){
        super.realServiceCode = "13011301";
    }

    /**
     * 房间配图
     */
    @SerializeField(index = 0, serverType = "String", type = SerializeType.Dynamic, format = "", require = false, length = 0)
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String imageURL = "";

    /**
     * 房间标签列表
     */
    @SerializeField(index = 1, serverType = "FlightRecommendHotelRoomBasicInformation", type = SerializeType.List, format = "", require = false, length = 0)
    @ProtoBufferField(tag = 2, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightRecommendHotelRoomBasicInformationModel> roomMarkList = new ArrayList<FlightRecommendHotelRoomBasicInformationModel>();

    /**
     * 房间设施列表
     */
    @SerializeField(index = 2, serverType = "FlightHotelFacilitiesInformation", type = SerializeType.List, format = "", require = false, length = 0)
    @ProtoBufferField(tag = 3, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightHotelFacilitiesInformationModel> facilitiesList = new ArrayList<FlightHotelFacilitiesInformationModel>();

    /**
     * 房间名称
     */
    @SerializeField(index = 3, serverType = "String", type = SerializeType.Dynamic, format = "", require = false, length = 0)
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String roomString = "";

    /**
     * Any Exception from super.clone() is printed and null is returned, so callers must check the
     * result; if super.clone() succeeds but a cloneList call throws, the partly updated copy is
     * returned instead.
     */
    public FlightNewRecommendHotelRoomInformationModel clone(){
        FlightNewRecommendHotelRoomInformationModel mCache = null;
        try {
            mCache = (FlightNewRecommendHotelRoomInformationModel) super.clone();
            // Only the two list fields are reassigned; imageURL and roomString keep the values
            // super.clone() gave the copy.
            mCache.roomMarkList = BusinessListUtil.cloneList(this.roomMarkList);
            mCache.facilitiesList = BusinessListUtil.cloneList(this.facilitiesList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mCache;
    }
}
