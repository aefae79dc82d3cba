/*
 * Holds a room's price summary: average and total price and average and total discount as
 * PriceType values, plus a currency string, tagged 1 to 5. clone() relies wholly on the superclass
 * copy and adds no step of its own for the four PriceType fields.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * Nothing in this class checks that the average and total amounts agree or ties them to currency;
 * each field is set on its own.
 */
public class FlightHotelRoomPriceInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * 0X00000001
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.Price)
    public PriceType avgPrice = new PriceType();

    /**
     * 0X00000002
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.Price)
    public PriceType totalPrice = new PriceType();

    /**
     * 0X00000003
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.Price)
    public PriceType avgDiscount = new PriceType();

    /**
     * 0X00000004
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.Price)
    public PriceType totalDiscount = new PriceType();

    /**
     * 0X00000005
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String currency = "";


    public FlightHotelRoomPriceInformationModel() {
        // Same fixed service code as the room models.
        super.realServiceCode = "10400202";
    }

    /**
     * 浅拷贝
     */
    public FlightHotelRoomPriceInformationModel clone() {
        FlightHotelRoomPriceInformationModel baseEntity = null;
        try {
            baseEntity = (FlightHotelRoomPriceInformationModel) super.clone();
        } catch (Exception e){
            e.printStackTrace();
        }
        // Null if super.clone() or the cast failed.
        return baseEntity;
    }
}
