/*
 * Maps each detail package type to a fixed integer code through IEnum, with NULL at -1 marking no
 * type and the other constants numbered 1 to 18.
 */
package ctrip.android.flight.business.enumclass;

import ctrip.business.enumclass.IEnum;

public enum FlightInlandMiddleDetailPackageTypeEnum implements IEnum {
	NULL(-1),
	Insurance(1),
	Coupon(2),
	DelayInsurance(3),
	RentCarCoupons(4),
	TravelCoupons(5),
	Insurance30(6),
	Insurance30H5(7),
	CouponH5(8),
	FastPass(9),
	VIPLounge(10),
	FastPassAndVIPLounge(11),
	InsuranceAndDelay40(12),
	HotelCoupon(13),
	TripCoupon(14),
	Insurance40(15),
	BindingCoupons(16),
	RefundInsurance(17),
	UseCarBigPackage(18);

	private int value;

	private FlightInlandMiddleDetailPackageTypeEnum(int value) {
		this.value = value;
	}

	public void setValue(int value) {
		this.value = value;
	}

	/**
	 * toString joins the code and the constant name with no separator, so Coupon prints as
	 * "2Coupon" and NULL prints as "-1NULL".
	 */
	@Override
	public String toString() {
		return value + name();
	}

	public int getValue() {
		return value;
	}
}
