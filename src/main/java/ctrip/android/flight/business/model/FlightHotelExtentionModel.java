/*
 * Holds a type code, a text value and an icon string at protobuf tags 1 to 3, with no
 * SerializeField mapping. The realServiceCode it sets matches FlightHotelBasicInformationModel and
 * FlightHotelExtentInformationModel.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

@SuppressWarnings("serial")
public class FlightHotelExtentionModel extends CtripBusinessBean implements Cloneable {
	@ProtoBufferField(tag=1, type= Datatype.INT32, label = Label.OPTIONAL)
	public int type = 0;
	
	@ProtoBufferField(tag=2, type= Datatype.STRING, label = Label.OPTIONAL)
	public String value = "";
	
	@ProtoBufferField(tag=3, type= Datatype.STRING, label = Label.OPTIONAL)
	public String icon = "";
	
	/**
	 * If super.clone throws, the trace is printed and null is returned.
	 */
	@Override
	public FlightHotelExtentionModel clone(){
		FlightHotelExtentionModel cloneModel = null;
		try{
			cloneModel=(FlightHotelExtentionModel) super.clone();//实现克隆
		}catch(Exception e){ 
			e.printStackTrace();
		}
		return cloneModel;
	}
	
	public FlightHotelExtentionModel() {
		super.realServiceCode = "10400202";
	}
}
