/*
 * Describes one flight as a bean: its number, its airline code, logo and short name, a codeshare
 * flag, and the carrier's flight number, short name and logo. The three carrier fields parallel
 * the airline fields, with isShared between the two groups at index 4. Flight numbers use Code8
 * and the airline code uses Code2, while names and logo addresses are Dynamic. All fields are
 * strings or a boolean, so clone needs nothing beyond super.clone.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightIntlBasicDetailInformationModel extends CtripBusinessBean  implements Cloneable{

	/**
	 * 航班号
	 */
	@SerializeField(format="", index=0,length=0,require=false,serverType="",type=SerializeType.Code8)
	@ProtoBufferField(label=Label.OPTIONAL,tag=1,type=Datatype.STRING)
	public String flightNo= "" ;
	
	/**
	 * 航司二字码
	 */
	@SerializeField(format="", index=1,length=0,require=false,serverType="",type=SerializeType.Code2)
	@ProtoBufferField(label=Label.OPTIONAL,tag=2,type=Datatype.STRING)
	public String airlineCode = "" ;
	
	/**
	 * 航空公司Logo地址
	 */
	@SerializeField(format="", index=2,length=0,require=false,serverType="",type=SerializeType.Dynamic)
	@ProtoBufferField(label=Label.OPTIONAL,tag=3,type=Datatype.STRING)
	public String airlineLogoUrl= "" ;
	
	/**
	 * 航空公司简称
	 */
	@SerializeField(format="", index=3,length=0,require=false,serverType="",type=SerializeType.Dynamic)
	@ProtoBufferField(label=Label.OPTIONAL,tag=4,type=Datatype.STRING)
	public String airlineShortName= "" ;
	
	/**
	 * 是否存在共享
	 */
	@SerializeField(format="", index=4,length=0,require=false,serverType="",type=SerializeType.Boolean)
	@ProtoBufferField(label=Label.OPTIONAL,tag=5,type=Datatype.BOOL)
	public boolean isShared= false;
	
	/**
	 * 承运航班
	 */
	@SerializeField(format="", index=5,length=0,require=false,serverType="",type=SerializeType.Code8)
	@ProtoBufferField(label=Label.OPTIONAL,tag=6,type=Datatype.STRING)
	public String carrierFlightNo= "" ;
	
	/**
	 * 承运航班航空公司简称
	 */
	@SerializeField(format="", index=6,length=0,require=false,serverType="",type=SerializeType.Dynamic)
	@ProtoBufferField(label=Label.OPTIONAL,tag=7,type=Datatype.STRING)
	public String carrierAirlineShortName= "" ;
	
	/**
	 * 承运航班航空公司Logo地址
	 */
	@SerializeField(format="", index=7,length=0,require=false,serverType="",type=SerializeType.Dynamic)
	@ProtoBufferField(label=Label.OPTIONAL,tag=8,type=Datatype.STRING)
	public String carrierAirlineLogoUrl= "" ;

	public FlightIntlBasicDetailInformationModel() {
		// Uses the same service code value as FlightIntlAirlineInformationModel and sets no other
		// field, so a new instance holds empty strings and isShared false until it is filled.
		this.realServiceCode = "11000802";
	}
	
	@Override
	public FlightIntlBasicDetailInformationModel clone() {
		// Remains null when super.clone throws. The stack trace is printed and null is returned,
		// so a caller must check the result before using it.
		FlightIntlBasicDetailInformationModel newModel = null;
		try {
			newModel = (FlightIntlBasicDetailInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return newModel;
	}

}
