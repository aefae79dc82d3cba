/*
 * Inland add-on package kinds numbered -1 for NULL and 1 to 9 without gaps.
 */
package ctrip.android.flight.business.enumclass;

import ctrip.business.enumclass.IEnum;

public enum FlightInlandPackageTypeEnum implements IEnum{

    NULL(-1),
    Insurance(1),
    Coupon(2),
    DelayInsurance(3),
    GiftforDelayInsurance(4),
    RentCarCoupons(5),
    Insurance30(6),
    Insurance40(7),
    /**
     * These have the same names as in FlightInlandOrderDetailPackageTypeEnum but are numbered 8
     * and 9 rather than 13 and 14, so a 13 matches nothing here.
     */
    ResortHotelCoupons(8),
    HotelCoupons(9);
    
    private int value;

    private FlightInlandPackageTypeEnum(int value) {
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
