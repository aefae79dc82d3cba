/*
 * Holds one hotel note as an int hotelNoteType (tag 1, default 0) and a string hotelContent (tag
 * 2, default empty), with a clone() that copies the object through the superclass.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * The meaning of each hotelNoteType value is not defined in this class; 0 is only the field's
 * default.
 */
public class FlightHotelNoteInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * 0X00000001
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int hotelNoteType = 0;

    /**
     * 0X00000002
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String hotelContent = "";


    public FlightHotelNoteInformationModel() {
        super.realServiceCode = "10400202";
    }

    /**
     * 深拷贝
     */
    public FlightHotelNoteInformationModel clone() {
        FlightHotelNoteInformationModel baseEntity = null;
        try {
            baseEntity = (FlightHotelNoteInformationModel) super.clone();
        } catch (Exception e){
            e.printStackTrace();
        }
        // Null comes back if super.clone() threw.
        return baseEntity;
    }
}
