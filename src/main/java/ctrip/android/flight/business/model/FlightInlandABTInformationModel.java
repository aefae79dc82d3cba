/*
 * Holds three strings, experimentNo, version and extentInfo, bound to protobuf tags 1 to 3 under
 * service code 10401002.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightInlandABTInformationModel extends CtripBusinessBean implements Cloneable {

	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)
    public String experimentNo = "";
	
	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
    public String version = "";
	
	/**
	 * Kept as a plain string here; nothing in this class parses it.
	 */
	@ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
    public String extentInfo = "";
	
    public FlightInlandABTInformationModel() {
        super();
        super.realServiceCode = "10401002";
    }
    
    public FlightInlandABTInformationModel clone()
    {
    	FlightInlandABTInformationModel o = null;
        try {
            // All three fields are immutable Strings, so this shallow copy is independent of the
            // original; a failed clone yields null.
            o = (FlightInlandABTInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }            
        return o;
    }

}
