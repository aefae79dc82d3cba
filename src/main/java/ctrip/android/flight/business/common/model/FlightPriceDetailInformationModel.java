/*
 * Price breakdown for one passenger type: the child-policy switch, the standard and final unit
 * prices, the discount, the fuel charge and the airport tax. Fields are ordered only by
 * SerializeField index, with no ProtoBufferField tags. Money values use PriceType, while the
 * discount is a decimal string.
 */
package ctrip.android.flight.business.common.model;

import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * @Title: FlightPriceDetailInformation
 * @Description: 价格详情
 */

public class FlightPriceDetailInformationModel extends CtripBusinessBean implements Cloneable {
	/**
	 * 乘客类型
	 */
	@SerializeField(format = "0=Unknow=\u672a\u77e5;1=Adult=\u6210\u4eba;2=Child=\u513f\u7ae5;3=Baby=\u5a74\u513f;4=Old=\u8001\u4eba", index = 0, length = 0, require = false, serverType = "BasicPassengerType", type = SerializeType.Enum)
	public BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.NULL;

	/**
	 * 是否应用儿童价格政策
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Boolean)
	public boolean isApplyChild = false;

	/**
	 * 标准价格
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Price)
	public PriceType standPrice = new PriceType();

	/**
	 * 最终单价
	 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Price)
	public PriceType price = new PriceType();

	/**
	 * 折扣
	 */
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Decimal1)
	public String discount = "";

	/**
	 * 燃油费用
	 */
	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Price)
	public PriceType fuelCharge = new PriceType();

	/**
	 * 机场税
	 */
	@SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Price)
	public PriceType tax = new PriceType();

	public FlightPriceDetailInformationModel() {
		// Uses a realServiceCode of its own.
		super.realServiceCode = "13001601";
	}

	@Override
	public FlightPriceDetailInformationModel clone() {
		FlightPriceDetailInformationModel _result = null;
		try {
			// super.clone copies the four PriceType references as they are, so the copy and the
			// original share those price objects. The enum, the boolean and the String need no
			// further steps. Any exception returns null after the trace is printed.
			_result = (FlightPriceDetailInformationModel) super.clone();
		}catch(Exception e){e.printStackTrace();}
		return _result;
	}
}
