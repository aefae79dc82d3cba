/*
 * Holds one hotel policy as name, an int type and content, tagged 1 to 3 with defaults of empty
 * string, 0 and empty string, plus a clone() that copies the object through the superclass.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * Unlike FlightHotelImageInformationModel, type here is an int, so the two models' type fields
 * cannot be assigned to one another.
 */
public class FlightHotelPolicyInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * 0X00000001
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String name = "";

    /**
     * 0X00000002
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int type = 0;

    /**
     * 0X00000003
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String content = "";


    public FlightHotelPolicyInformationModel() {
        super.realServiceCode = "10400202";
    }

    /**
     * 深拷贝
     */
    public FlightHotelPolicyInformationModel clone() {
        FlightHotelPolicyInformationModel baseEntity = null;
        try {
            baseEntity = (FlightHotelPolicyInformationModel) super.clone();
        } catch (Exception e){
            e.printStackTrace();
        }
        // Returns null after logging if super.clone() failed.
        return baseEntity;
    }
}
