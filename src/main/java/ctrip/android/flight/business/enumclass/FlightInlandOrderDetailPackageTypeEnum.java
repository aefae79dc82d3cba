/*
 * Add-on package kinds as numbered on inland order details, with NULL as -1.
 */
package ctrip.android.flight.business.enumclass;

import ctrip.business.enumclass.IEnum;

public enum FlightInlandOrderDetailPackageTypeEnum implements IEnum{

	NULL(-1),
	Insurance(1),
	Coupon(2),
	DelayInsurance(3),
	GiftforDelayInsurance(4),
	RentCarCoupons(5),
	Insurance30(6),
	Insurance40(7),
	/**
	 * Values jump from 7 to 13 here, while FlightInlandPackageTypeEnum numbers the same two hotel
	 * coupon constants 8 and 9, so the enum must match the source of the number.
	 */
	ResortHotelCoupons(13),
	HotelCoupons(14);
	
    private int value;

    private FlightInlandOrderDetailPackageTypeEnum(int value) {
        this.value = value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value + name();
    }

    @Override
    public int getValue() {
        return value;
    }
}
