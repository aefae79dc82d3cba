/*
 * Carries one room tag as a data bean: an area-type code and the tag text, each bound to a
 * protobuf field tag for the inherited CtripBusinessBean handling.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightHotelRoomTagInformationModel extends CtripBusinessBean implements Cloneable {

	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
    public int areaType = 0;
	
	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
    public String tagContent = "";
	
    public FlightHotelRoomTagInformationModel() {
        super();
        super.realServiceCode = "10400202";
    }
    
    public FlightHotelRoomTagInformationModel clone()
    {
        FlightHotelRoomTagInformationModel o = null;
        try {
            // A field-by-field copy is enough, since the two fields are an int and an immutable
            // String; if cloning throws, the method returns null.
            o = (FlightHotelRoomTagInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }            
        return o;
    }

}
