/*
 * Describes one bookable room rate in full: identifiers, stay dates as strings, three PriceType
 * amounts plus an originalPrice string, room count and occupancy, several descriptive text fields,
 * and three repeated message lists for beds, tags and extension entries, tagged 1 to 23. Every
 * field starts with a non-null default, so the lists can be appended to without a null check.
 * clone() takes the superclass copy and then replaces each of the three lists on the copy with the
 * result of BusinessListUtil.cloneList on the original's list.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * Holds roomID, checkavId and rateplanId as separate longs defaulting to 0, and originalPrice as a
 * string rather than a PriceType like price, discountAmount and printPrice.
 */
public class FlightHotelRoomBasicInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * 0X00000001
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT64)
    public long roomID = 0;

    /**
     * 0X00000002
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String name = "";

    /**
     * 0X00000003
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String checkInDate = "";

    /**
     * 0X00000004
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String checkOutDate = "";

    /**
     * 0X00000005
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.Price)
    public PriceType price = new PriceType();

    /**
     * 0X00000006
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.INT32)
    public int roomCount = 0;

    /**
     * 0X00000007
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.STRING)
    public String breakfastMark = "";

    /**
     * 0X00000008
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.STRING)
    public String hotelParamString = "";

    /**
     * 0X00000009
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.Price)
    public PriceType discountAmount = new PriceType();

    /**
     * 0X0000000A
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 10, type = ProtoBufferField.Datatype.Price)
    public PriceType printPrice = new PriceType();

    /**
     * 0X0000000B
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 11, type = ProtoBufferField.Datatype.STRING)
    public String originalPrice = "";

    /**
     * 0X0000000C
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 12, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightHotelRoomBedInformationModel> roomBedInfoList = new ArrayList<>();

    /**
     * 0X0000000D
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 13, type = ProtoBufferField.Datatype.STRING)
    public String acreageRange = "";

    /**
     * 0X0000000E
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 14, type = ProtoBufferField.Datatype.STRING)
    public String additionBed = "";

    /**
     * 0X0000000F
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 15, type = ProtoBufferField.Datatype.STRING)
    public String smokingRmk = "";

    /**
     * 0X00000010
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 16, type = ProtoBufferField.Datatype.STRING)
    public String latestCancelTime = "";

    /**
     * 0X00000011
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 17, type = ProtoBufferField.Datatype.STRING)
    public String broadNet = "";

    /**
     * 0X00000012
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 18, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightHotelRoomTagInformationModel> roomTagsList = new ArrayList<>();

    /**
     * 0X00000013
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 19, type = ProtoBufferField.Datatype.INT64)
    public long checkavId = 0;

    /**
     * 0X00000014
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 20, type = ProtoBufferField.Datatype.INT64)
    public long rateplanId = 0;

    /**
     * 0X00000015
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 21, type = ProtoBufferField.Datatype.INT32)
    public int maxOccupancy = 0;

    /**
     * 0X00000016
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 22, type = ProtoBufferField.Datatype.STRING)
    public String applicabilityRmk = "";

    /**
     * 0X00000017
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 23, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightRoomExtentInformationModel> roomExtendList = new ArrayList<>();

    public FlightHotelRoomBasicInformationModel() {
        // Uses the same fixed realServiceCode as FlightHotelRoomBasicInfoModel, not the one in
        // FlightHotelInformationModel.
        super.realServiceCode = "10400202";
    }

    /**
     * 拷贝，各列表单独复制
     */
    public FlightHotelRoomBasicInformationModel clone() {
        FlightHotelRoomBasicInformationModel baseEntity = null;
        // The PriceType fields get no copy step of their own, so they are whatever super.clone()
        // produced.
        try {
            // The copy must exist before its three list fields can be replaced, so this call comes
            // first.
            baseEntity = (FlightHotelRoomBasicInformationModel) super.clone();
            // Each list is swapped on its own line; a new repeated field added to this class needs
            // its own line here, or it is left as super.clone() set it.
            baseEntity.roomBedInfoList = BusinessListUtil.cloneList(roomBedInfoList);
            // Order among these three lines does not matter, because each one reads only the
            // original's list.
            baseEntity.roomTagsList = BusinessListUtil.cloneList(roomTagsList);
            // If this call throws, the copy is still returned, with the bed and tag lists already
            // replaced but roomExtendList as super.clone() left it.
            baseEntity.roomExtendList = BusinessListUtil.cloneList(roomExtendList);
        } catch (Exception e){
            e.printStackTrace();
        }
        // Null is returned when super.clone() or the cast failed.
        return baseEntity;
    }
}
