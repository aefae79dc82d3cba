/*
 * Holds one package line shown against a passenger in an inland order detail: its category enum,
 * display name, price and count. All four fields are marked require = true for the
 * annotation-driven serializer, with index values 0 to 3 in declaration order. Each field starts
 * at a non-null default (the NULL enum constant, an empty string, a new PriceType, zero), so a
 * newly built bean has no null fields.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.android.flight.business.enumclass.FlightInlandOrderDetailPackageTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * 乘机人套餐展示模型
 */
public class FlightPassengerPackageDisplayModel extends CtripBusinessBean implements Cloneable {
	/**
	 * 套餐类型
	 */
	@SerializeField(
			format = "1=Insurance=保险(20元交通意外险);2=Coupon=礼品卡;3=DelayInsurance=延误险;4=GiftforDelayInsurance=延误险送礼品卡;5=RentCarCoupons=租车优惠券（30元）;6=Insurance30=30元航意险;7=Insurance40=40元航意险（6.4）;13=ResortHotelCoupons=景酒优惠券(6.4);14=HotelCoupons=酒店优惠券(6.4)",
			type = SerializeType.Enum, index = 0, length = 0, require = true, serverType = "FlightInlandOrderDetailPackageType")
	public FlightInlandOrderDetailPackageTypeEnum packageCategory = FlightInlandOrderDetailPackageTypeEnum.NULL;
	/**
	 * 套餐名称
	 */
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String packageName = "";
	/**
	 * 套餐金额
	 */
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Price)
	public PriceType packagePrice = new PriceType();
	/**
	 * 总计数
	 */
	@SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int totalCount = 0;

	/**
	 * The constructor's only work is to set the inherited realServiceCode. Every instance gets the
	 * same code.
	 */
	public FlightPassengerPackageDisplayModel() {
		realServiceCode = "10200301";
	}

	/**
	 * Builds the copy with super.clone(). If that throws, the stack trace is printed and null is
	 * returned, so callers must check the result.
	 */
	@Override
	public FlightPassengerPackageDisplayModel clone() {
		FlightPassengerPackageDisplayModel result = null;
		try {
			result = (FlightPassengerPackageDisplayModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
