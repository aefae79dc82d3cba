/*
 * Carries one booked hotel item: hotel and room IDs, three PriceType amounts, passenger and room
 * counts, check-in and check-out strings, two token strings and a repeated list of
 * FlightHotelPassengerformationModel entries, tagged 1 to 13 in ProtoBufferField order. Every
 * field has a non-null default, so a fresh object needs no null checks. clone() takes the
 * superclass copy and then replaces the copy's passenger list with what BusinessListUtil.cloneList
 * returns for the original's list.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * checkInDate and checkOutDate are plain strings, and no date format or ordering between them is
 * checked in this class.
 */
public class FlightHotelInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * 0X00000001
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT64)
    public long hotelID = 0;

    /**
     * 0X00000002
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT64)
    public long roomID = 0;

    /**
     * 0X00000003
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.Price)
    public PriceType price = new PriceType();

    /**
     * 0X00000004
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.INT32)
    public int passengerID = 0;

    /**
     * 0X00000005
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String hotelParamString = "";

    /**
     * 0X00000006
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.Price)
    public PriceType discountAmount = new PriceType();

    /**
     * 0X00000007
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.Price)
    public PriceType printPrice = new PriceType();

    /**
     * 0X00000008
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.INT32)
    public int roomCount = 0;

    /**
     * 0X00000009
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.STRING)
    public String checkInDate = "";

    /**
     * 0X0000000A
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 10, type = ProtoBufferField.Datatype.STRING)
    public String checkOutDate = "";

    /**
     * 0X0000000B
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 11, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightHotelPassengerformationModel> flightHotelPassengerList = new ArrayList<>();

    /**
     * 0X0000000C
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 12, type = ProtoBufferField.Datatype.STRING)
    public String token = "";

    /**
     * 0X0000000D
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 13, type = ProtoBufferField.Datatype.STRING)
    public String memoryToken = "";


    public FlightHotelInformationModel() {
        // Uses a different fixed realServiceCode from the room, image and policy models in this
        // package; the passenger model shares this one.
        super.realServiceCode = "10401002";
    }

    /**
     * 拷贝，乘客列表单独复制
     */
    public FlightHotelInformationModel clone() {
        FlightHotelInformationModel baseEntity = null;
        try {
            // Must come first, because the passenger list can only be swapped on a copy that
            // already exists.
            baseEntity = (FlightHotelInformationModel) super.clone();
            // The PriceType fields get no copy step of their own, so the copy holds whatever
            // super.clone() left in them.
            baseEntity.flightHotelPassengerList = BusinessListUtil.cloneList(flightHotelPassengerList);
        } catch (Exception e){
            e.printStackTrace();
        }
        // Null is returned if super.clone() or the cast failed; if cloneList throws instead, the
        // copy is still returned with the passenger list as super.clone() set it.
        return baseEntity;

    }
}
