/*
 * Describes one price change in an international flight quote: which segment (0 none, 1 outbound,
 * 2 return), which passenger type, whether the tax or the fare changed (1 or 2), and the new price
 * as a PriceType. Three of the four fields are marked require = true; passengerType is optional
 * and defaults to BasicPassengerTypeEnum.NULL. Each field's protobuf tag is its serializer index
 * plus one. The constructor sets a fixed service code, and clone returns a copy or null.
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

public class FlightIntlQTEPriceCheckInformationModel extends CtripBusinessBean implements Cloneable {
	
	/**
	 * 航程序号	/	Int32	/	0=不分航程 1=第一程（去程） 2=第二程（返程）	/
	 */
	@SerializeField(length = 0, format = "0=不分航程 1=第一程（去程） 2=第二程（返程）", index = 0, require = true, serverType = "Int32", type = SerializeType.Int4)
	@ProtoBufferField(tag = 1, label = Label.OPTIONAL, type = Datatype.INT32)
	public int segmentNO = 0;

	/**
	 * 乘客类型	/	0=Unknow=未知 1=Adult=成人 2=Child=儿童 3=Baby=婴儿 4=Old=老人	/
	 */
	@SerializeField(length = 0, format = "0=Unknow=未知 1=Adult=成人 2=Child=儿童 3=Baby=婴儿 4=Old=老人", index = 1, require = false, serverType = "BasicPassengerType", type = SerializeType.Enum)
	@ProtoBufferField(tag = 2, label = Label.OPTIONAL, type = Datatype.ENUM)
	public BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.NULL;
	
	/**
	 * 改变类型	/	Int32	/	1 = 税价格（税燃油） 2 = 携程价格（机票价）	/
	 */
	@SerializeField(length = 0, format = "1 = 税价格（税燃油） 2 = 携程价格（机票价）", index = 2, require = true, serverType = "Int32", type = SerializeType.Int4)
	@ProtoBufferField(tag = 3, label = Label.OPTIONAL, type = Datatype.INT32)
	public int changeType = 0;

	/**
	 * 改后价格	PriceType	/
	 */
	@SerializeField(length = 0, format = "", index = 3, require = true, serverType = "", type = SerializeType.Price)
	@ProtoBufferField(tag = 4, label = Label.OPTIONAL, type = Datatype.Price)
	public PriceType changedPrice = new PriceType();

	public FlightIntlQTEPriceCheckInformationModel(){
		super.realServiceCode = "11000502";
	}
	
	/**
	 * Only super.clone() is called. changedPrice is an object field with no separate copy step
	 * here, so whether the copy and the original share it depends on super.clone().
	 */
	@Override
	public FlightIntlQTEPriceCheckInformationModel clone() {
		FlightIntlQTEPriceCheckInformationModel clone = null;
		try{
			clone = (FlightIntlQTEPriceCheckInformationModel) super.clone();
		}catch(Exception e){
			// On any exception the stack trace is printed and the null set above is returned.
			e.printStackTrace();
		}
		return clone;
	}
	
}
