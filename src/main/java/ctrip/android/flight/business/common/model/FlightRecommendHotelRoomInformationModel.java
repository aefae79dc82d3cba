/*
 * Describes one recommended hotel room: an image URL, a list of room tags, a list of facilities
 * and a text description. The framework serializes it by the field annotations, where each
 * SerializeField index orders the field and each ProtoBufferField tag is that index plus one. Both
 * list fields are repeated message fields of other bean types. None of the fields is required. The
 * clone method copies the bean and then swaps in copies of both list fields, leaving the Strings
 * shared because they are immutable.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightRecommendHotelRoomInformationModel extends CtripBusinessBean implements Cloneable {

    public FlightRecommendHotelRoomInformationModel() {
        this.realServiceCode = "13011301";
    }

    //房型图URL
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String imageURL = "";

    //房型标签列表
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "FlightRecommendHotelRoomBasicInformation", type = SerializeType.List)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 2, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightRecommendHotelRoomBasicInformationModel> roomMarkList = new ArrayList<FlightRecommendHotelRoomBasicInformationModel>();

    //设施列表
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "FlightHotelFacilitiesInformation", type = SerializeType.List)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightHotelFacilitiesInformationModel> facilitiesList = new ArrayList<FlightHotelFacilitiesInformationModel>();

    //房型的字符串描述
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String roomString = "";

    @Override
    public FlightRecommendHotelRoomInformationModel clone() {
        FlightRecommendHotelRoomInformationModel cloneObj = null;
        try {
            cloneObj = (FlightRecommendHotelRoomInformationModel) super.clone();

            // After super.clone, both list fields of the copy still point at this object's lists.
            // Each one is replaced with the result of BusinessListUtil.cloneList, rather than
            // keeping the shared reference.
            cloneObj.roomMarkList = BusinessListUtil.cloneList(roomMarkList);
            cloneObj.facilitiesList = BusinessListUtil.cloneList(facilitiesList);
        } catch (Exception e) {
            // If super.clone throws, the method returns null. If a list copy throws after it, the
            // copy assigned above is still returned, and any list field not yet replaced stays
            // shared with this object.
            e.printStackTrace();
        }
        return cloneObj;
    }
}
