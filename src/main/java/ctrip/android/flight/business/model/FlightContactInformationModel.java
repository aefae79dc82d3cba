/*
 * Data bean for an order contact: name, phone, card number, email, country code and a 64-bit flag.
 * Each field is mapped by protobuf tag, a fixed service code is set at construction, and clone()
 * is plain.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.inland.model.FlightCoordinateModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightContactInformationModel extends CtripBusinessBean implements Cloneable{
	
	/**
     * 联系人姓名
     */
    @ProtoBufferField(tag = 1,label = Label.OPTIONAL,type = Datatype.STRING)
    public String contactName = "";
    
    /**
     * 联系人手机号
     */
    @ProtoBufferField(tag = 2,label = Label.OPTIONAL,type = Datatype.STRING)
    public String contactPhone = "";
    
    /**
     * 联系人证件号
     */
    @ProtoBufferField(tag = 3,label = Label.OPTIONAL,type = Datatype.STRING)
    public String contactCardNumber = "";
    
    /**
     * 联系人邮箱
     */
    @ProtoBufferField(tag = 4,label = Label.OPTIONAL,type = Datatype.STRING)
    public String email = "";
    
    /**
     * 国家编号
     */
    @ProtoBufferField(tag = 5,label = Label.OPTIONAL,type = Datatype.STRING)
    public String countryCode = "";
    
	/**
	 * 标志位
	 */
    @ProtoBufferField(tag = 6,label = Label.OPTIONAL,type = Datatype.INT64)
    public long flag = 0;
    
    
    
	public FlightContactInformationModel(){
		// Uses the same service code string as FlightCoordinateModel in this package.
		super.realServiceCode = "10401002";
	}
	
	@Override
	public FlightContactInformationModel clone(){
		// Holds null unless super.clone() succeeds, and the exception is only printed, so callers
		// get null on failure. Every field is a String or a long, so nothing is rebuilt after the
		// copy.
		FlightContactInformationModel clone = null;
		try {
			clone = (FlightContactInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return clone;
	}
}
