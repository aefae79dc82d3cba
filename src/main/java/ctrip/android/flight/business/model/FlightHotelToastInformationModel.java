/*
 * Carries a toast record, an integer type code plus a remark string, as protobuf tags 1 and 2 on a
 * CtripBusinessBean, with a constructor fixing the service code and a shallow clone.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightHotelToastInformationModel extends CtripBusinessBean implements Cloneable {

	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
    public int type = 0;
	
	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
    public String remark = "";
		
    public FlightHotelToastInformationModel() {
        super();
        super.realServiceCode = "10400202";
    }    
    
    public FlightHotelToastInformationModel clone()
    {
    	FlightHotelToastInformationModel o = null;
        try {
            // Copies both fields directly; a caught exception leaves null as the result.
            o = (FlightHotelToastInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }            
        return o;
    }
}
