/*
 * Breaks a price down for one leg and passenger type into fare, discount, fuel charge and tax,
 * each held as a PriceType. Fields carry paired SerializeField and protobuf annotations in the
 * same order. clone returns a copy through super.clone, or null if that throws.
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

public class FlightIntlCreatePriceDetailInformationModel extends CtripBusinessBean implements Cloneable{
	/**
	 * Unlike the related-order model, 0 here is a documented value meaning the price is not split
	 * by leg; 1 is outbound and 2 the return.
	 */
	@SerializeField(format = "0=不分航程 1=第一程（去程） 2=第二程（返程）",index = 0,length = 0,require = true,serverType = "Int32",type = SerializeType.Int4)
	@ProtoBufferField(tag = 1,type = Datatype.INT32, label = Label.OPTIONAL)
	public int segmentNo =0;

	@SerializeField(format = "0=Unknow=未知 1=Adult=成人 2=Child=儿童 3=Baby=婴儿 4=Old=老人",index = 1,length = 0,require = true,serverType = "BasicPassengerType",type = SerializeType.Enum)
	@ProtoBufferField(tag = 2,type = Datatype.ENUM, label = Label.OPTIONAL)
	public BasicPassengerTypeEnum ticketType =BasicPassengerTypeEnum.NULL;

	/**
	 * Each price field starts as its own new PriceType, so the four price fields of a fresh bean
	 * are distinct objects.
	 */
	@SerializeField(format = "",index = 2,length = 0,require = true,serverType = "",type = SerializeType.Price)
	@ProtoBufferField(tag = 3,type = Datatype.Price, label = Label.OPTIONAL)
	public PriceType price =new PriceType();

	@SerializeField(format = "",index = 3,length = 0,require = true,serverType = "",type = SerializeType.Price)
	@ProtoBufferField(tag = 4,type = Datatype.Price, label = Label.OPTIONAL)
	public PriceType discount =new PriceType();

	@SerializeField(format = "",index = 4,length = 0,require = true,serverType = "",type = SerializeType.Price)
	@ProtoBufferField(tag = 5,type = Datatype.Price, label = Label.OPTIONAL)
	public PriceType fuelCharge =new PriceType();

	@SerializeField(format = "",index = 5,length = 0,require = true,serverType = "",type = SerializeType.Price)
	@ProtoBufferField(tag = 6,type = Datatype.Price, label = Label.OPTIONAL)
	public PriceType tax =new PriceType();

	public FlightIntlCreatePriceDetailInformationModel(){
		this.realServiceCode = "11000502";
	}

	@Override
	public FlightIntlCreatePriceDetailInformationModel clone() {
		FlightIntlCreatePriceDetailInformationModel model = null;
		try{
			// Fields are copied by super.clone alone; no PriceType field is reassigned afterwards,
			// unlike the lists in the delivery model.
			model = (FlightIntlCreatePriceDetailInformationModel) super.clone();
		}
		catch(Exception ex){
			ex.printStackTrace();
		}
		return model;
	}
}
