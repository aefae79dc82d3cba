/*
 * Collects basic flight display data as eleven optional protobuf fields: flight number, airline
 * code, names and logo URL, a shared-flight flag, the carrier's flight number, short name, logo
 * and remark, and a notice URL. Only primitives and Strings are stored, so the shallow clone gives
 * an independent object.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightInlandBasicDetailInformationModel extends CtripBusinessBean implements Cloneable {

	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)
    public String flightNo = "";
	
	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
    public String airlineCode = "";
	
	@ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
    public String airlineLogoUrl = "";
	
	@ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.STRING)
    public String airlineShortName = "";
	
	/**
	 * The only boolean field, false by default; the carrier fields at tags 6 to 8 mirror the
	 * flight number, short name and logo at tags 1, 4 and 3.
	 */
	@ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.BOOL)
    public boolean isShared = false;
	
	@ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.STRING)
    public String carrierFlightNo = "";
	
	@ProtoBufferField(label = Label.OPTIONAL, tag = 7, type = Datatype.STRING)
    public String carrierAirlineShortName = "";
	
	@ProtoBufferField(label = Label.OPTIONAL, tag = 8, type = Datatype.STRING)
    public String carrierAirlineLogoUrl = "";
	
	@ProtoBufferField(label = Label.OPTIONAL, tag = 9, type = Datatype.STRING)
    public String carrierRemark = "";
	
	@ProtoBufferField(label = Label.OPTIONAL, tag = 10, type = Datatype.STRING)
    public String noticeURL = "";
	
	/**
	 * Sits at tag 11 after noticeURL, so tag order does not follow the grouping of the airline
	 * fields above.
	 */
	@ProtoBufferField(label = Label.OPTIONAL, tag = 11, type = Datatype.STRING)
    public String airlineName = "";

    public FlightInlandBasicDetailInformationModel() {
        super();
        super.realServiceCode = "10400202";
    }
    
    public FlightInlandBasicDetailInformationModel clone()
    {
    	FlightInlandBasicDetailInformationModel o = null;
        try {
            o = (FlightInlandBasicDetailInformationModel) super.clone();
        } catch (Exception e) {
            // Returns null after printing the stack trace if Object.clone throws.
            e.printStackTrace();
        }            
        return o;
    }

}
