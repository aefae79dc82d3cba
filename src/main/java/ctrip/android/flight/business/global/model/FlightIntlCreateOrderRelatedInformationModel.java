/*
 * Summarizes one order created by an international flight booking: its ID, a display title, which
 * leg it covers, the passenger type, currency and price, a master flag and the departure date.
 * Every field is marked require = true for the SerializeField encoding, while the protobuf side
 * labels all of them OPTIONAL. clone makes a copy through super.clone and returns null on failure.
 */
package ctrip.android.flight.business.global.model;

import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightIntlCreateOrderRelatedInformationModel extends CtripBusinessBean implements Cloneable{
	@SerializeField(format = "",index = 0,length = 0,require = true,serverType = "Int64",type = SerializeType.Int20)
	@ProtoBufferField(tag = 1,type = Datatype.INT64, label = Label.OPTIONAL)
	public long orderID =0;

	/**
	 * Display label, per its format, such as first leg, second leg or child order.
	 */
	@SerializeField(format = "如： 第一程 第二程 儿童订单",index = 1,length = 0,require = true,serverType = "String",type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 2,type = Datatype.STRING, label = Label.OPTIONAL)
	public String title ="";

	/**
	 * 1 is the outbound leg and 2 the return; the default 0 lies outside that documented set.
	 */
	@SerializeField(format = "1=第一程（去程） 2=第二程（返程）",index = 2,length = 0,require = true,serverType = "Int32",type = SerializeType.Int4)
	@ProtoBufferField(tag = 3,type = Datatype.INT32, label = Label.OPTIONAL)
	public int segmentNo =0;

	/**
	 * Starts at BasicPassengerTypeEnum.NULL rather than a null reference, so a fresh bean holds an
	 * enum value.
	 */
	@SerializeField(format = "0=Unknow=未知 1=Adult=成人 2=Child=儿童 3=Baby=婴儿 4=Old=老人",index = 3,length = 0,require = true,serverType = "BasicPassengerType",type = SerializeType.Enum)
	@ProtoBufferField(tag = 4,type = Datatype.ENUM, label = Label.OPTIONAL)
	public BasicPassengerTypeEnum orderType =BasicPassengerTypeEnum.NULL;

	@SerializeField(format = "",index = 4,length = 0,require = true,serverType = "String",type = SerializeType.Code4)
	@ProtoBufferField(tag = 5,type = Datatype.STRING, label = Label.OPTIONAL)
	public String currency ="";

	@SerializeField(format = "",index = 5,length = 0,require = true,serverType = "",type = SerializeType.Price)
	@ProtoBufferField(tag = 6,type = Datatype.Price, label = Label.OPTIONAL)
	public PriceType price =new PriceType();

	@SerializeField(format = "",index = 6,length = 0,require = true,serverType = "Boolean",type = SerializeType.Boolean)
	@ProtoBufferField(tag = 7,type = Datatype.BOOL, label = Label.OPTIONAL)
	public boolean isMaster =false;

	/**
	 * A DateTime to the SerializeField encoding, yet a STRING in protobuf; the bean itself stores
	 * only text.
	 */
	@SerializeField(format = "",index = 7,length = 0,require = true,serverType = "DateTime",type = SerializeType.Date)
	@ProtoBufferField(tag = 8,type = Datatype.STRING, label = Label.OPTIONAL)
	public String departDate ="";

	public FlightIntlCreateOrderRelatedInformationModel(){
		this.realServiceCode = "11000502";
	}

	@Override
	public FlightIntlCreateOrderRelatedInformationModel clone() {
		FlightIntlCreateOrderRelatedInformationModel model = null;
		try{
			model = (FlightIntlCreateOrderRelatedInformationModel) super.clone();
		}
		catch(Exception ex){
			ex.printStackTrace();
		}
		return model;
	}
}
