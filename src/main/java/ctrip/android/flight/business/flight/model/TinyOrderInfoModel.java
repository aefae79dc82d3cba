/*
 * Holds the result of a small order lookup: order type, order ID and amount, all optional. The
 * clone copies fields through super.clone and returns null if that throws.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 微订单查询结果
 */
public class TinyOrderInfoModel extends CtripBusinessBean implements Cloneable {
	/**
	 *订单类型
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, type = SerializeType.Int10)
	public int orderType = 0;
	/**
	 *订单ID(可能为0)
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, type = SerializeType.Int10)
	public int orderId = 0;
	/**
	 * No format pattern is given, and the length is 16 rather than 8. The PriceType is not cloned
	 * separately here.
	 */
	@SerializeField(index = 2, length = 16, require = false, type = SerializeType.Decimal)
	public PriceType orderAmount = new PriceType();

	public TinyOrderInfoModel() {
		super.realServiceCode = "10401001";
	}
	
	@Override
	public TinyOrderInfoModel clone() {
		TinyOrderInfoModel clone = null;
		try {
			clone = (TinyOrderInfoModel) super.clone();
	}
	catch (Exception ex) {
		BusinessLogUtil.d("Exception", ex);
	}
	return clone;
 }
}
