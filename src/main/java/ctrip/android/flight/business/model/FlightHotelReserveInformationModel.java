/*
 * Holds a reservation's check-in date, check-out date and roomNights count, tagged 1 to 3, with a
 * clone() that copies the object through the superclass.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * roomNights is stored on its own and is never derived from the two date strings, so nothing in
 * this class keeps the three in step.
 */
public class FlightHotelReserveInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * 0X00000001
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String checkInDate = "";

    /**
     * 0X00000002
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String checkOutDate = "";

    /**
     * 0X00000003
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT32)
    public int roomNights = 0;


    public FlightHotelReserveInformationModel() {
        // The same fixed service code is set for every instance.
        super.realServiceCode = "10400202";
    }

    /**
     * 深拷贝
     */
    public FlightHotelReserveInformationModel clone() {
        FlightHotelReserveInformationModel baseEntity = null;
        try {
            baseEntity = (FlightHotelReserveInformationModel) super.clone();
        } catch (Exception e){
            e.printStackTrace();
        }
        // Null if super.clone() threw.
        return baseEntity;
    }
}
