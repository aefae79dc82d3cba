/*
 * Describes one changed price: a segment number, a BasicPassengerTypeEnum passenger type, an int
 * change-type code and the new amount as a PriceType. segmentNO, changeType and changedPrice are
 * marked require = true, while passengerType is optional and starts as
 * BasicPassengerTypeEnum.NULL. clone returns a field-by-field copy.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class PriceCheckInformationModel extends CtripBusinessBean implements
		Cloneable {
	public PriceCheckInformationModel() {
		// The realServiceCode value set here is not set by any other model in this package.
		super.realServiceCode = "11000902";
	}

 	/** 航段编号 */
    @SerializeField(format = "0=不分航程;1=第一程（去程）;2=第二程（返程）", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int segmentNO = 0;

 	/**
	 * 乘客类型
	 */
    @SerializeField(format = "0=Unknow=未知;1=Adult=成人;2=Child=儿童;3=Baby=婴儿;4=Old=老人", index = 1, length = 0, require = false, serverType = "BasicPassengerType", type = SerializeType.Enum)
	public BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.NULL;

 	/** 变价类型 */
    @SerializeField(format = "1 = 税价格；国际改签-变价后的税价格;2 = 携程价格；国际改签-变价后的携程价格;3 = 燃油费；国际改签-变价后的燃油费", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int changeType = 0;

 	/** 变价后的价格 */
    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Price)
	public PriceType changedPrice = new PriceType();

	/**
	 * 浅拷贝
	 */
	@Override
	public PriceCheckInformationModel clone() {
		PriceCheckInformationModel priceCheckInformationModel;
		try {
			// super.clone copies the changedPrice reference, so the copy and the original share
			// one PriceType object, and a change made through either is seen by both.
			priceCheckInformationModel = (PriceCheckInformationModel) super.clone();

		} catch (Exception e) {
            // On any exception the failure is logged and null is returned.
            BusinessLogUtil.d("Exception", e);
            priceCheckInformationModel = null;
		}
		return priceCheckInformationModel;
	}

}
