/*
 * Holds one room's basic data: name, roomId, baseRoomId, token, memoryToken, inventory,
 * cancelPolicy, imageUrl and maxOccupancy, tagged 1 to 9. It carries a smaller set of fields than
 * FlightHotelRoomBasicInformationModel and, unlike that class, has no list fields, so clone()
 * needs only the superclass copy. Numbers default to 0 and strings to empty, so a fresh object
 * holds no null field.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.inland.model.FlightHotelRoomBasicInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * roomId and baseRoomId are separate longs; nothing in this class relates one to the other.
 */
public class FlightHotelRoomBasicInfoModel extends CtripBusinessBean implements Cloneable {
    /**
     * 0X00000001
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String name = "";

    /**
     * 0X00000002
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT64)
    public long roomId = 0;

    /**
     * 0X00000003
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String token = "";

    /**
     * 0X00000004
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.INT32)
    public int inventory = 0;

    /**
     * 0X00000005
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String cancelPolicy = "";

    /**
     * 0X00000006
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
    public String imageUrl = "";

    /**
     * 0X00000007
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.INT32)
    public int maxOccupancy = 0;

    /**
     * 0X00000008
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.INT64)
    public long baseRoomId = 0;

    /**
     * 0X00000009
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.STRING)
    public String memoryToken = "";


    public FlightHotelRoomBasicInfoModel() {
        // Same fixed realServiceCode as the other room models.
        super.realServiceCode = "10400202";
    }

    /**
     * 深拷贝
     */
    public FlightHotelRoomBasicInfoModel clone() {
        FlightHotelRoomBasicInfoModel baseEntity = null;
        try {
            // With no list or PriceType fields here, no extra copy steps follow this call.
            baseEntity = (FlightHotelRoomBasicInfoModel) super.clone();
        } catch (Exception e){
            e.printStackTrace();
        }
        // Null when super.clone() threw; the trace is printed first.
        return baseEntity;
    }
}
