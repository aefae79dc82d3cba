/*
 * Holds one nearby place as a name and a distance, both strings tagged 1 and 2 and empty by
 * default, with a clone() that copies the object through the superclass.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * distance is kept as text, so no unit handling or number parsing happens here.
 */
public class FlightHotelNearInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * 0X00000001
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String name = "";

    /**
     * 0X00000002
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String distance = "";


    public FlightHotelNearInformationModel() {
        super.realServiceCode = "10400202";
    }

    /**
     * 深拷贝
     */
    public FlightHotelNearInformationModel clone() {
        FlightHotelNearInformationModel baseEntity = null;
        try {
            baseEntity = (FlightHotelNearInformationModel) super.clone();
        } catch (Exception e){
            e.printStackTrace();
        }
        // Null if super.clone() failed.
        return baseEntity;
    }
}
