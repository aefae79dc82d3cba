/*
 * Describes one sale rule for a package: the passenger type, lower and upper purchase counts,
 * whether the price applies per segment (unitType 1) or per person (unitType 2), and two PriceType
 * amounts. clone only calls the inherited copy. price and extraPrice are not reassigned
 * afterwards, so whether a copy gets its own PriceType objects depends on that inherited copy
 * alone.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 套餐价格信息
 */
public class FlightInlandMiddlePackageSaleInformationModel extends CtripBusinessBean implements Cloneable {

	/**
	 * 
	 * 乘机人类别
	 */
	@SerializeField(format = "0=Unknow=未知;1=Adult=成人;2=Child=儿童;3=Baby=婴儿;4=Old=老人", index = 0, length = 0, require = false, serverType = "BasicPassengerType", type = SerializeType.Enum)
	public BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.NULL;

	/**
	 * 
	 * 限购数量下限
	 */
	@SerializeField(format = "", index = 1, length = 0, serverType = "", type = SerializeType.Int4, require = false)
	public int minCount = 0;

	/**
	 * 
	 * 限购数量上限
	 */
	@SerializeField(format = "", index = 2, length = 0, serverType = "", type = SerializeType.Int4, require = false)
	public int maxCount = 0;
	/**
	 * 
	 * 单位类型
	 */
	@SerializeField(format = "1=按航段;2=按人", index = 3, length = 0, serverType = "", type = SerializeType.Int4, require = false)
	public int unitType = 0;

	/**
	 * 
	 * 价格
	 */
	@SerializeField(format = "", index = 4, length = 0, serverType = "", type = SerializeType.Price, require = false)
	public PriceType price = new PriceType();
	/**
	 * 
	 * 附加价格
	 */
	@SerializeField(format = "", index = 5, length = 0, serverType = "", type = SerializeType.Price, require = false)
	public PriceType extraPrice = new PriceType();

	/**
	 * passengerType starts as BasicPassengerTypeEnum.NULL rather than any value in its format
	 * list, and minCount, maxCount and unitType all start at 0 until they are set.
	 */
	public FlightInlandMiddlePackageSaleInformationModel() {
		super.realServiceCode = "10003201";
	}

	@Override
	public FlightInlandMiddlePackageSaleInformationModel clone() {
		FlightInlandMiddlePackageSaleInformationModel infoClone = null;
		try {
			infoClone = (FlightInlandMiddlePackageSaleInformationModel) super.clone();
		} catch (Exception e) {
			// A failed inherited clone is logged and swallowed, so this method returns null in
			// that case.
			BusinessLogUtil.d("Exception", e);
		}
		return infoClone;
	}
}
