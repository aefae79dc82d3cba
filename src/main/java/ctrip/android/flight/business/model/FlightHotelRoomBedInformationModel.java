/*
 * Holds one bed type for a room: bedName, a count in number and bedWidth as text, tagged 1 to 3,
 * with a clone() that copies the object through the superclass.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * bedWidth is a string, so no unit or numeric check is applied here; number defaults to 0.
 */
public class FlightHotelRoomBedInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * 0X00000001
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String bedName = "";

    /**
     * 0X00000002
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int number = 0;

    /**
     * 0X00000003
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String bedWidth = "";


    public FlightHotelRoomBedInformationModel() {
        super.realServiceCode = "10400202";
    }

    /**
     * 深拷贝
     */
    public FlightHotelRoomBedInformationModel clone() {
        FlightHotelRoomBedInformationModel baseEntity = null;
        try {
            baseEntity = (FlightHotelRoomBedInformationModel) super.clone();
        } catch (Exception e){
            e.printStackTrace();
        }
        // Null after a printed trace if super.clone() failed.
        return baseEntity;
    }
}
