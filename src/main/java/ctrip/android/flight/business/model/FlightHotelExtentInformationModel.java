/*
 * Holds one typed extension entry for a hotel: an integer type and its string content at protobuf
 * tags 1 and 2, with no SerializeField mapping. clone copies the bean through super.clone.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 航班酒店扩展信息
 */
@SuppressWarnings("serial")
public class FlightHotelExtentInformationModel extends CtripBusinessBean implements Cloneable {
	@ProtoBufferField(tag=1, type= Datatype.INT32, label = Label.OPTIONAL)
	public int extendType = 0;//类型
	
	@ProtoBufferField(tag=2, type= Datatype.STRING, label = Label.OPTIONAL)
	public String extendContent = "";//扩展信息
	
	/**
	 * If super.clone throws, the trace is printed and null is returned.
	 */
	@Override
	public FlightHotelExtentInformationModel clone(){
		FlightHotelExtentInformationModel cloneModel = null;
		try{
			cloneModel=(FlightHotelExtentInformationModel) super.clone();//实现克隆
		}catch(Exception e){ 
			e.printStackTrace();
		}
		return cloneModel;
	}
	
	public FlightHotelExtentInformationModel() {
		super.realServiceCode = "10400202";
	}
}
