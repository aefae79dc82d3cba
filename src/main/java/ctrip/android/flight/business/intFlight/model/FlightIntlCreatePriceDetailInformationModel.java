/*
 * Holds one price line of an order: the segment, the passenger type, and four amounts for price,
 * discount, fuel charge and tax. Every field is required. The constructor builds a separate
 * PriceType for each amount, so none is null on a new instance. clone() does not re-create these
 * four objects after super.clone(), so the copy's amount fields are whatever super.clone()
 * produced.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightIntlCreatePriceDetailInformationModel extends CtripBusinessBean implements Cloneable {
	/**
	 * 0 means not split by segment, 1 first segment (outbound), 2 second segment (return).
	 */
	@SerializeField(format = "0=不分航程;1=第一程（去程）;2=第二程（返程）", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int segmentNo;
	/**
	 * 0 unknown, 1 adult, 2 child, 3 infant, 4 senior; the constructor starts this at the NULL
	 * constant.
	 */
	@SerializeField(format = "0=Unknow=未知;1=Adult=成人;2=Child=儿童;3=Baby=婴儿;4=Old=老人", index = 1, length = 0, require = true, serverType = "BasicPassengerType", type = SerializeType.Enum)
	public BasicPassengerTypeEnum ticketType;
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Price)
	public PriceType price;
	@SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Price)
	public PriceType discount;
	@SerializeField(format = "", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Price)
	public PriceType fuelCharge;
	@SerializeField(format = "", index = 5, length = 0, require = true, serverType = "", type = SerializeType.Price)
	public PriceType tax;
	
	/** 构造方法 */
	public FlightIntlCreatePriceDetailInformationModel() {
		super();
		segmentNo = 0;
		ticketType = BasicPassengerTypeEnum.NULL;
		// Each amount gets its own PriceType, so no two amount fields share one object on a new
		// instance.
		price = new PriceType();
		discount = new PriceType();
		fuelCharge = new PriceType();
		tax = new PriceType();
		super.realServiceCode = "11000502";
	}
	
	@Override
	public FlightIntlCreatePriceDetailInformationModel clone() {
		FlightIntlCreatePriceDetailInformationModel cloneObj = null;
		try {
			cloneObj = (FlightIntlCreatePriceDetailInformationModel)super.clone();
		}catch (Exception ex) {BusinessLogUtil.d("Exception", ex);}
		return cloneObj;
	}
}
