/*
 * Holds one image entry as three string fields, name, type and imageUrl, tagged 1 to 3 in their
 * ProtoBufferField annotations and empty by default, with a clone() that copies the object through
 * the superclass.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightHotelImageInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * 0X00000001
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String name = "";

    /**
     * 0X00000002
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String type = "";

    /**
     * 0X00000003
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String imageUrl = "";


    public FlightHotelImageInformationModel() {
        // Fixes the inherited realServiceCode when the object is built.
        super.realServiceCode = "10400202";
    }

    /**
     * 深拷贝
     */
    public FlightHotelImageInformationModel clone() {
        FlightHotelImageInformationModel baseEntity = null;
        try {
            baseEntity = (FlightHotelImageInformationModel) super.clone();
        } catch (Exception e){
            e.printStackTrace();
        }
        // A failed super.clone() is only logged, so callers get null rather than an exception.
        return baseEntity;
    }
}
