/*
 * Groups a room image URL, a roomString, a list of room rate entries and a list of facility
 * entries, tagged 1 to 4. clone() takes the superclass copy and then replaces both lists on it
 * with the BusinessListUtil.cloneList results for the original's lists.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.inland.model.FlightHotelRoomBasicInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * The element type of roomMarkList resolves to the imported inland.model
 * FlightHotelRoomBasicInformationModel, since a single-type import takes precedence over the
 * same-named class in this package.
 */
public class FlightHotelRoomInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * 0X00000001
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String imageURL = "";

    /**
     * 0X00000002
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 2, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightHotelRoomBasicInformationModel> roomMarkList = new ArrayList<>();

    /**
     * 0X00000003
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightHotelFacilitiesInformationModel> facilitiesList = new ArrayList<>();

    /**
     * 0X00000004
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String roomString = "";


    public FlightHotelRoomInformationModel() {
        super.realServiceCode = "10400202";
    }

    /**
     * 深拷贝
     */
    public FlightHotelRoomInformationModel clone() {
        FlightHotelRoomInformationModel baseEntity = null;
        try {
            baseEntity = (FlightHotelRoomInformationModel) super.clone();
            // If either cloneList call throws, the copy is still returned, and any list not yet
            // replaced stays as super.clone() left it.
            baseEntity.roomMarkList = BusinessListUtil.cloneList(roomMarkList);
            baseEntity.facilitiesList = BusinessListUtil.cloneList(facilitiesList);
        } catch (Exception e){
            e.printStackTrace();
        }
        return baseEntity;
    }
}
