/*
 * Describes an airline by code, full name and short name, plus a repeated list of
 * FlightFFPInformationModel messages on protobuf tag 2. Within this class, clone needs more than
 * Object.clone only for that list, because it is a mutable object.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.global.model.FlightFFPInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightInlandAirlineInformationModel extends CtripBusinessBean implements Cloneable {

	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)
    public String airlineCode = "";
	
	@ProtoBufferField(label = Label.REPEATED, tag = 2, type = Datatype.MESSAGE)
    public ArrayList<FlightFFPInformationModel> fFPInfoList = new ArrayList<FlightFFPInformationModel>();
	
	@ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
    public String airlineName = "";
	
	@ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.STRING)
    public String airlineShortName = "";

    public FlightInlandAirlineInformationModel() {
        super();
        super.realServiceCode = "10400202";
    }
    
    public FlightInlandAirlineInformationModel clone()
    {
    	FlightInlandAirlineInformationModel o = null;
        try {
            o = (FlightInlandAirlineInformationModel) super.clone();
            // Without this line, the copy and the original would hold the same ArrayList after the
            // field-by-field copy; if cloneList throws, the catch still returns the shallow copy
            // with the shared list.
            o.fFPInfoList = BusinessListUtil.cloneList(this.fFPInfoList);
        } catch (Exception e) {
            e.printStackTrace();
        }            
        return o;
    }
}
