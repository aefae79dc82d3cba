/*
 * Holds one coupon applied to a suspended order. flag is the passenger type: 1 adult, 2 child, 4
 * infant. deductionType says how the deduction is counted: 0 per order, 1 per person, 2 by an
 * amount condition, 3 by a percentage condition. The coupon's code, type ID and name are Strings
 * or ints. Its amount is a PriceType with two decimal places. All fields are optional and start at
 * zero, empty or a fresh PriceType.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightSuspendOrderCouponInformationModel extends CtripBusinessBean implements Cloneable {

	//乘客类型
	@SerializeField(format = "1=成人;2=儿童;4=婴儿", index = 0, length = 0, require =  false, serverType = "", type = SerializeType.Int4)
	public int flag = 0;

	//扣款分类
	@SerializeField(format = "0=按订单;1=按人;2=按条件(金额);3=按条件(百分比)", index = 1, length = 0, require =  false, serverType = "", type = SerializeType.Int4)
	public int deductionType = 0;

	//优惠券编码
	@SerializeField(format = "", index = 2, length = 0, require =  false, serverType = "", type = SerializeType.Dynamic)
	public String couponCode = "";

	//优惠券类型ID
	@SerializeField(format = "", index = 3, length = 0, require =  false, serverType = "", type = SerializeType.Int4)
	public int couponTypeID = 0;

	//优惠券名称
	@SerializeField(format = "", index = 4, length = 0, require =  false, serverType = "", type = SerializeType.Dynamic)
	public String couponName = "";

	//优惠券金额（两位小数）
	@SerializeField(format = "", index = 5, length = 0, require =  false, serverType = "", type = SerializeType.Price)
	public PriceType couponAmount = new PriceType();

	public FlightSuspendOrderCouponInformationModel() {
		super.realServiceCode = "13001601";
	}

	/**
	 * Unlike the list-holding models, no field is reassigned after super.clone, so couponAmount in
	 * the copy is whatever super.clone leaves there. On exception it logs and returns null.
	 */
	public FlightSuspendOrderCouponInformationModel clone() {
		FlightSuspendOrderCouponInformationModel ret = null;
		try {
			ret = (FlightSuspendOrderCouponInformationModel)super.clone();
		} catch(Exception ex) {
			BusinessLogUtil.d("Exception",ex);
		}
		return ret;
	}
}
