/*
 * Holds the fare breakdown for one passenger type on one segment: base fare, fuel charge and
 * airport construction tax. Each is a PriceType created fresh per instance, and segment 0 means
 * the price is not split by segment. All five fields are marked required.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 创单价格明细信息
 * 
 */
public class FlightCreatePriceDetailInformationModel extends
		CtripBusinessBean implements Cloneable {

	/** 第一程还是第二程 */
	@SerializeField(format = "0=不分航程;1=第一程（去程）;2=第二程（返程）", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int segmentNo = 0;

	/**
	 * 乘客类型枚举0=Unknow=未知;1=Adult=成人;2=Child=儿童;3=Baby=婴儿;4=Old=老人
	 */
	@SerializeField(format = "0=Unknow=未知;1=Adult=成人;2=Child=儿童;3=Baby=婴儿;4=Old=老人", index = 1, length = 0, require = true, serverType = "BasicPassengerType", type = SerializeType.Enum)
	public BasicPassengerTypeEnum ticketType = BasicPassengerTypeEnum.NULL;

	/** 票价 */
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Price)
	public PriceType price = new PriceType();

	/** 燃油费 */
	@SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Price)
	public PriceType fuelCharge = new PriceType();

	/** 机建费 */
	@SerializeField(format = "", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Price)
	public PriceType tax = new PriceType();

	public FlightCreatePriceDetailInformationModel() {
		super();
		// The base constructor runs first, so this assignment overrides any service code it set.
		super.realServiceCode = "10401002";
	}

	/**
	 * 重写克隆方法
	 */
	@Override
	public FlightCreatePriceDetailInformationModel clone() {
		FlightCreatePriceDetailInformationModel model = null;
		try {
			// Only the inherited clone runs and the three PriceType fields are not rebuilt here,
			// so whether the copy shares them with this object depends on that call.
			model = (FlightCreatePriceDetailInformationModel) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return model;
	}

}
