/*
 * Detail entry for a comfort label: a second-level title and its detail text on protobuf tags 1
 * and 2, both starting empty. Its clone() returns null if super.clone() throws.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.inland.model.FlightComfortInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 
 * 舒适标签详情
 *
 */
public class FlightComfortDetailInformationModel extends CtripBusinessBean implements Cloneable {

	//标题
	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String secondTitle = "";
	
	//详细说明内容
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String secondDetail = "";
	
	  public FlightComfortDetailInformationModel(){
	        // This is the same realServiceCode as the comfort list model and the domestic note
	        // model.
	        super.realServiceCode="10400202";
	    }

	@Override
	public FlightComfortDetailInformationModel clone() {
		// The result is left null if super.clone() throws.
		FlightComfortDetailInformationModel cloneObject = null;
		try {
			cloneObject = (FlightComfortDetailInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
				return cloneObject;
	}

}
