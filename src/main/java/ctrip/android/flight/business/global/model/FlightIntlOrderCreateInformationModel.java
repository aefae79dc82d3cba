/*
 * Carries the result of creating an order (its identity, price and status), with fields mapped to
 * SerializeField indexes 0 to 6 and protobuf tags 1 to 7. SerializeField marks tripType,
 * isAnonymous, price, orderStatus and deliverInfoID as required, while every protobuf label is
 * OPTIONAL. clone() returns a copy, or null if cloning throws.
 */
package ctrip.android.flight.business.global.model;

import ctrip.android.flight.business.enumclass.FlightTripTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * A new instance has tripType set to the NULL enum constant rather than a Java null, a fresh
 * PriceType in price, and an orderStatus of 0, which is none of the listed codes 1, 2 and 4.
 */
public class FlightIntlOrderCreateInformationModel extends CtripBusinessBean implements Cloneable {
	//1=OW=单程 2=RT=往返程 4=MT=多程
	@SerializeField(format = "1=OW=单程 2=RT=往返程 4=MT=多程", index = 0, length = 0, require = true, serverType = "FlightTripType",type = SerializeType.Enum)
	@ProtoBufferField(tag = 1, label = Label.OPTIONAL, type=Datatype.ENUM)
	public FlightTripTypeEnum tripType = FlightTripTypeEnum.NULL;
	/**
	 * orderID is 64 bits wide in both mappings (Int64 server type, INT64 in protobuf); narrowing
	 * it to int would corrupt any ID above 2147483647.
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "Int64",type = SerializeType.Int20)
	@ProtoBufferField(tag = 2, label = Label.OPTIONAL, type=Datatype.INT64)
	public long orderID = 0L;
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "Boolean",type = SerializeType.Boolean)
	@ProtoBufferField(tag = 3, label = Label.OPTIONAL, type=Datatype.BOOL)
	public boolean isAnonymous=false;
	/**
	 * checkNo defaults to an empty string, so it is not null on a new instance.
	 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String",type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 4, label = Label.OPTIONAL, type=Datatype.STRING)
	public String checkNo = "";
	/**
	 * Unlike the other fields, serverType is empty here; the Price serialize type and
	 * Datatype.Price are what identify the field.
	 */
	@SerializeField(format = "", index = 4, length = 0, require = true, serverType = "",type = SerializeType.Price)
	@ProtoBufferField(tag = 5, label = Label.OPTIONAL, type=Datatype.Price)
	public PriceType price = new PriceType();
	//1=立即订单 2=暂缓订单 4=弃程订单
	@SerializeField(format = "1=立即订单 2=暂缓订单 4=弃程订单", index = 5, length = 0, require = true, serverType = "Int32",type = SerializeType.Int4)
	@ProtoBufferField(tag = 6, label = Label.OPTIONAL, type=Datatype.INT32)
	public int orderStatus=0;
	//配送信息ID
	@SerializeField(format = "", index = 6, length = 0, require = true, serverType = "Int32",type = SerializeType.Int10)
	@ProtoBufferField(tag = 7, label = Label.OPTIONAL, type=Datatype.INT32)
	public int deliverInfoID = 0;

	
	public FlightIntlOrderCreateInformationModel(){
		super.realServiceCode = "11000502";
	}

	@Override
	public FlightIntlOrderCreateInformationModel clone() {  
		FlightIntlOrderCreateInformationModel mode=null;
		try{
			// Unlike the list in the cartridge model, price gets no separate copy step, so the
			// copy holds whatever super.clone() produced for it.
			mode=(FlightIntlOrderCreateInformationModel)super.clone();
		}catch(Exception e){
			e.printStackTrace();
		}		
		return mode;
	}
	
}
