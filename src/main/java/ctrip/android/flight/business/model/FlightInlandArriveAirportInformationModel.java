/*
 * Holds an arrival airport record: city code, name and numeric ID, airport code with short and
 * full names, and building ID and short name, all optional protobuf fields. The constructor fixes
 * service code 10400202, and clone is shallow, which suffices since every field is a String or an
 * int.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightInlandArriveAirportInformationModel extends CtripBusinessBean implements Cloneable {

	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)
    public String cityCode = "";
	
	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
    public String cityName = "";
	
	@ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
    public String airportCode = "";
	
	@ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.STRING)
    public String airportShortName = "";
	
	@ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.STRING)
    public String buildingID = "";
	
	@ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.STRING)
    public String buildingShortName = "";
	
	/**
	 * The only numeric field, on tag 7, it stays 0 when unset, while the string fields start empty
	 * rather than null.
	 */
	@ProtoBufferField(label = Label.OPTIONAL, tag = 7, type = Datatype.INT32)
    public int cityNewID = 0;
	
	@ProtoBufferField(label = Label.OPTIONAL, tag = 8, type = Datatype.STRING)
    public String airportFullName = "";

    public FlightInlandArriveAirportInformationModel() {
        super();
        super.realServiceCode = "10400202";
    }
    
    public FlightInlandArriveAirportInformationModel clone()
    {
    	FlightInlandArriveAirportInformationModel o = null;
        try {
            // A failure in Object.clone is printed, and the method returns null, so callers get no
            // exception.
            o = (FlightInlandArriveAirportInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }            
        return o;
    }
}
