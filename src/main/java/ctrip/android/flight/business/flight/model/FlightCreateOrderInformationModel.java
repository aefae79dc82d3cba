/*
 * Holds one priced line of a created order: the order id, a segment code where 3 marks the
 * air-rail offer, the passenger type, currency, a PriceType price, whether this is the first
 * passenger, and a one-way departure date. orderID is a long serialized as Int20, and orderType
 * starts at the enum's NULL constant rather than Java null. Every field except departDate is
 * marked require = true.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 创单信息
 */
public class FlightCreateOrderInformationModel extends CtripBusinessBean
		implements Cloneable {

	/**
	 * 当前这一条数据中的售卖舱等对应的订单id
	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int20)
	public long orderID = 0;

	/**
	 * 第一程还是第二程
	 */
	@SerializeField(format = "0=不分航程;1=第一程（去程）;2=第二程（返程）;3=空铁特惠", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int segmentNo = 0;

	/**
	 * 乘机人枚举
	 */
	@SerializeField(format = "0=Unknow=未知;1=Adult=成人;2=Child=儿童;3=Baby=婴儿;4=Old=老人", index = 2, length = 0, require = true, serverType = "BasicPassengerType", type = SerializeType.Enum)
	public BasicPassengerTypeEnum orderType = BasicPassengerTypeEnum.NULL;

	/**
	 * 币种
	 */
	@SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Code4)
	public String currency = "";

	/**
	 * 价格
	 */
	@SerializeField(format = "", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Price)
	public PriceType price = new PriceType();

	/**
	 * 是否为第一位乘客
	 */
	@SerializeField(format = "", index = 5, length = 0, require = true, serverType = "", type = SerializeType.Boolean)
	public boolean isMaster = false;

	/**
	 * 单程起飞日期
	 */
	@SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Date)
	public String departDate = "";

	public FlightCreateOrderInformationModel() {
		super();
		super.realServiceCode = "10401002";
	}

	/**
	 * 重写克隆方法
	 */
	@Override
	public FlightCreateOrderInformationModel clone() {
		FlightCreateOrderInformationModel model = null;
		try {
			// No field is rebuilt after this call, so price is whatever super.clone leaves in it;
			// a caller that edits the copy's PriceType should not assume it is a separate object.
			model = (FlightCreateOrderInformationModel) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return model;
	}

}
