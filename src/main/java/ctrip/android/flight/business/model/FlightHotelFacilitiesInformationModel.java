/*
 * Holds one facility entry as two string fields, categoryName (tag 1) and content (tag 2), both
 * empty by default, plus a clone() that copies the object through the superclass.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightHotelFacilitiesInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * 0X00000001
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String categoryName = "";

    /**
     * 0X00000002
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String content = "";


    public FlightHotelFacilitiesInformationModel() {
        // Writes the same fixed code into the inherited realServiceCode for every new instance.
        super.realServiceCode = "10400202";
    }

    /**
     * 深拷贝
     */
    public FlightHotelFacilitiesInformationModel clone() {
        FlightHotelFacilitiesInformationModel baseEntity = null;
        try {
            baseEntity = (FlightHotelFacilitiesInformationModel) super.clone();
        } catch (Exception e){
            e.printStackTrace();
        }
        // Null comes back when super.clone() threw, after the trace is printed.
        return baseEntity;
    }
}
