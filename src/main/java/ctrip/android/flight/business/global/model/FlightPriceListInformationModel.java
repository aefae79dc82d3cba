/*
 * Holds the price figures for one passenger type: sale price, discount, fuel charge and tax. It
 * pairs serialization indexes 0 to 4 with protobuf tags 1 to 5. passengerType is the one field
 * marked require=true, and it starts at BasicPassengerTypeEnum.NULL until a value is assigned. The
 * discount travels as a String for a Decimal server type. Each of the three PriceType fields
 * starts as a new PriceType per instance. Unlike the policy models, the constructor stamps a
 * different service code.
 */
package ctrip.android.flight.business.global.model;

import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 单类型乘机人价格信息
 * */
public class FlightPriceListInformationModel extends CtripBusinessBean implements Cloneable
{	
	/**
	 * 乘机人类型
 *        0=Unknow=未知 1=Adult=成人 2=Child=儿童 3=Baby=婴儿 4=Old=老人
	 * */
	@SerializeField(format = "0=Unknow=未知 1=Adult=成人 2=Child=儿童 3=Baby=婴儿 4=Old=老人", index = 0, length = 0, require =true, serverType = "BasicPassengerType", type = SerializeType.Enum)
	 @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1,type = ProtoBufferField.Datatype.ENUM)
	 public BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.NULL;
	/**
	 * 销售价结构
	 * */
	@SerializeField(format = "", index = 1, length = 0, require =false, serverType = "", type = SerializeType.Price)
	 @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2,type = ProtoBufferField.Datatype.Price)
	 public PriceType price = new PriceType();
	/**
	 * 折扣
	 * */
	@SerializeField(format = "", index = 2, length = 0, require =false, serverType = "Decimal", type = SerializeType.Decimal1)
	 @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3,type = ProtoBufferField.Datatype.STRING)
	 public String discount = "";
	/**
	 * 燃油费
	 * */
	@SerializeField(format = "", index = 3, length = 0, require =false, serverType = "", type = SerializeType.Price)
	 @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4,type = ProtoBufferField.Datatype.Price)
	 public PriceType fuelCharge = new PriceType();
	/**
	 * 文建费（税费）
	 * */
	@SerializeField(format = "", index = 4, length = 0, require =false, serverType = "", type = SerializeType.Price)
	 @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5,type = ProtoBufferField.Datatype.Price)
	 public PriceType tax = new PriceType();
	
	public FlightPriceListInformationModel(){
		// This code differs from the string set by the policy models in this package.
		super.realServiceCode = "11000102";
	}
	
	@Override
	public FlightPriceListInformationModel clone(){
		FlightPriceListInformationModel o = null;
		try {
			// Only super.clone is called here. The three PriceType fields are not recloned, so
			// changes made through the copy's price, fuelCharge or tax objects reach the same
			// objects the source holds if super.clone copies references.
			o = (FlightPriceListInformationModel) super.clone();
		} catch (Exception e) {
			// The exception is printed and swallowed. o is then still null, so null is returned.
			e.printStackTrace();
		}
		return o;
	}
}
