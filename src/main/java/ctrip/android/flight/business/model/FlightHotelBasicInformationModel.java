/*
 * Holds basic hotel data (name, numeric id, score, address and image URL) as optional protobuf
 * fields at tags 1 to 5. score is a string, so it carries text rather than a number. clone copies
 * the bean through super.clone.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 航班酒店基础信息
 */
@SuppressWarnings("serial")
public class FlightHotelBasicInformationModel extends CtripBusinessBean implements Cloneable {
	@ProtoBufferField(tag=1, type= Datatype.STRING, label = Label.OPTIONAL)
	public String name = "";//名字
	
	/**
	 * INT64 on the wire fits a Java long; 0 is the default when the field is unset.
	 */
	@ProtoBufferField(tag=2, type= Datatype.INT64, label = Label.OPTIONAL)
	public long hotelId = 0;//酒店ID
	
	@ProtoBufferField(tag=3, type= Datatype.STRING, label = Label.OPTIONAL)
	public String score = "";//评分
	
	@ProtoBufferField(tag=4, type= Datatype.STRING, label = Label.OPTIONAL)
	public String address = "";//地址
	
	@ProtoBufferField(tag=5, type= Datatype.STRING, label = Label.OPTIONAL)
	public String imageUrl = "";//图片URL
	
	/**
	 * If super.clone throws, the trace is printed and null is returned.
	 */
	@Override
	public FlightHotelBasicInformationModel clone(){
		FlightHotelBasicInformationModel cloneModel = null;
		try{
			cloneModel=(FlightHotelBasicInformationModel) super.clone();//实现克隆
		}catch(Exception e){ 
			e.printStackTrace();
		}
		return cloneModel;
	}
	
	public FlightHotelBasicInformationModel() {
		super.realServiceCode = "10400202";
	}
}
