/*
 * Holds a card record as five optional protobuf string fields, each starting as an empty string
 * rather than null. The constructor sets the inherited realServiceCode, and clone returns a copy
 * made through super.clone.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 国内航班FFPInformationModel
 */
@SuppressWarnings("serial")
public class FlightFFPInformationModel extends CtripBusinessBean implements Cloneable {
	/**
	 * Tags 1 to 5 are the field numbers in the protobuf encoding, so renumbering or reusing one
	 * changes how existing messages decode.
	 */
	@ProtoBufferField(tag=1, type= Datatype.STRING, label = Label.OPTIONAL)
	public String cardType="";//卡类型
	
	@ProtoBufferField(tag=2, type= Datatype.STRING, label = Label.OPTIONAL)
	public String cardName="";//卡名称
	
	@ProtoBufferField(tag=3, type= Datatype.STRING, label = Label.OPTIONAL)
	public String cardNameCHN="";//卡中文名称

	@ProtoBufferField(tag=4, type= Datatype.STRING, label = Label.OPTIONAL)
	public String airlineName="";//航空公司名称
	
	@ProtoBufferField(tag=5, type= Datatype.STRING, label = Label.OPTIONAL)
	public String airlineShortName="";//航空公司名称缩写
	
	/**
	 * If super.clone throws, the stack trace is printed and null is returned, so a caller can
	 * receive null instead of a copy.
	 */
	@Override
	public FlightFFPInformationModel clone(){
		FlightFFPInformationModel cloneModel = null;
		try{
			cloneModel=(FlightFFPInformationModel) super.clone();//实现克隆
		}catch(Exception e){ 
			e.printStackTrace();
		}
		return cloneModel;
	}
	
	public FlightFFPInformationModel() {
		super.realServiceCode = "10400202";
	}
}
