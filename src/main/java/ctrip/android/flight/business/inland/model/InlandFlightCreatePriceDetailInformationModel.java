/*
 * Holds one price breakdown for a segment and passenger type of an inland flight order. It covers
 * base fare, fuel charge, airport tax, service charge, waiver amounts for child and infant fares,
 * a train price and a flag. Fields map to protobuf tags 1 to 12 and serialize indexes 0 to 11.
 * segmentNo, ticketType, price, fuelCharge and tax are marked require=true in the serialize
 * annotation, and the rest are optional. Every PriceType field starts as a new PriceType and
 * ticketType starts at BasicPassengerTypeEnum.NULL, so readers see empty values rather than null.
 * flag is the only 64-bit field, sent as INT64 and Int20.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * Unlike FlightValetDriverInformationModel, clone() here reassigns no nested member, so the copy's
 * PriceType fields are whatever the inherited clone produced.
 */
public class InlandFlightCreatePriceDetailInformationModel extends CtripBusinessBean implements Cloneable{
	
	public InlandFlightCreatePriceDetailInformationModel(){
		// Same fixed service code as FlightValetDriverInformationModel.
		super.realServiceCode = "10401002";
	}
	
	/**
	 * The covariant return type saves callers a cast. The result is only the inherited copy, or
	 * null on failure.
	 */
	@Override
	public InlandFlightCreatePriceDetailInformationModel clone(){
		InlandFlightCreatePriceDetailInformationModel cloneModel = null;
		try{
			// If the inherited clone throws, the stack trace is printed and null is returned
			// instead of a copy.
			cloneModel = (InlandFlightCreatePriceDetailInformationModel) super.clone();
		}catch(Exception ex){
			ex.printStackTrace();
		}
		return cloneModel;
	}
	
	/**0=不分航程 1=第一程（去程） 2=第二程（返程）*/
	@ProtoBufferField(tag = 1, label = Label.OPTIONAL, type = Datatype.INT32)
	@SerializeField(type = SerializeType.Int4,  length = 0, index = 0, format = "0=不分航程 1=第一程（去程） 2=第二程（返程）",require=true,serverType="Int32")
	public int segmentNo = 0;
	
	/**0=Unknow=未知 1=Adult=成人 2=Child=儿童 3=Baby=婴儿 4=Old=老人*/
	@ProtoBufferField(tag = 2, label = Label.OPTIONAL, type = Datatype.ENUM)
	@SerializeField(type = SerializeType.Enum,  length = 0, index = 1, format = "0=Unknow=未知 1=Adult=成人 2=Child=儿童 3=Baby=婴儿 4=Old=老人",require=true,serverType="BasicPassengerType")
	public BasicPassengerTypeEnum ticketType = BasicPassengerTypeEnum.NULL;
	
	/**机票票价（不含税）*/
	@ProtoBufferField(tag = 3, label = Label.OPTIONAL, type = Datatype.Price)
	@SerializeField(type = SerializeType.Price, length = 0, index = 2, format = "",require=true,serverType="")
	public PriceType price = new PriceType();
	
	/**机票燃油费*/
	@ProtoBufferField(tag = 4, label = Label.OPTIONAL, type = Datatype.Price)
	@SerializeField(type = SerializeType.Price, length = 0, index = 3, format = "",require=true,serverType="")
	public PriceType fuelCharge = new PriceType();
	
	/**机票机建费*/
	@ProtoBufferField(tag = 5, label = Label.OPTIONAL, type = Datatype.Price)
	@SerializeField(type = SerializeType.Price, length = 0, index = 4, format = "",require=true,serverType="")
	public PriceType tax = new PriceType();
	
	/**儿童申请的军人/烈士 的优待机票的免燃油费的金额，非0则表示儿童军人优待，在展现儿童优势总优惠时需要减去*/
	@ProtoBufferField(tag = 6, label = Label.OPTIONAL, type = Datatype.Price)
	@SerializeField(type = SerializeType.Price, length = 0, index = 5, format = "",require=false,serverType="")
	public PriceType applyChildOilFee = new PriceType();
	
	/**儿童申请的军人/烈士 的优待机票的免机建费的金额，非0则表示儿童军人优待，在展现儿童优势总优惠时需要减去*/
	@ProtoBufferField(tag = 7, label = Label.OPTIONAL, type = Datatype.Price)
	@SerializeField(type = SerializeType.Price, length = 0, index = 6, format = "",require=false,serverType="")
	public PriceType applyChildTax = new PriceType();
	
	/**婴儿申请的军人/烈士 的优待机票的免燃油费的金额*/
	@ProtoBufferField(tag = 8, label = Label.OPTIONAL, type = Datatype.Price)
	@SerializeField(type = SerializeType.Price, length = 0, index = 7, format = "",require=false,serverType="")
	public PriceType applyBabyOilFee = new PriceType();
	
	/**婴儿申请的军人/烈士 的优待机票的免机建费的金额*/
	@ProtoBufferField(tag = 9, label = Label.OPTIONAL, type = Datatype.Price)
	@SerializeField(type = SerializeType.Price, length = 0, index = 8, format = "",require=false,serverType="")
	public PriceType applyBabyTax = new PriceType();
	
	/**　默认价格为0*/
	@ProtoBufferField(tag = 10, label = Label.OPTIONAL, type = Datatype.Price)
	@SerializeField(type = SerializeType.Price, length = 0, index = 9, format = "\u3000默认价格为0",require=false,serverType="")
	public PriceType trainPrice = new PriceType();
	
	/**1=标记是换舱后的儿童可定的成人价格（例如：Y标价是1500，选择的1000政策支持儿童定成人，儿童订儿童，但是另外一个舱位的成人价格（700）也支持儿童定成人，比Y50低，这样的价格需要标识出来，在填写页展示时使用Y50（750）展示，但是提示用户可以购买更优惠的价格700）*/
	@ProtoBufferField(tag = 11, label = Label.OPTIONAL, type = Datatype.INT64)
	@SerializeField(type = SerializeType.Int20,  length = 0, index = 10, format = "1=标记是换舱后的儿童可定的成人价格（例如：Y标价是1500，选择的1000政策支持儿童定成人，儿童订儿童，但是另外一个舱位的成人价格（700）也支持儿童定成人，比Y50低，这样的价格需要标识出来，在填写页展示时使用Y50（750）展示，但是提示用户可以购买更优惠的价格700）",require=false,serverType="Int64")
	public long flag = 0;
	
	/**服务费*/
	@ProtoBufferField(tag = 12, label = Label.OPTIONAL, type = Datatype.Price)
	@SerializeField(type = SerializeType.Price, length = 0, index = 11, format = "",require=false,serverType="Price")
	public PriceType serviceCharge = new PriceType();

}
