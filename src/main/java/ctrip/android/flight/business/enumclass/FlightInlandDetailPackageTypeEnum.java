/*
 * Add-on package kinds for the inland detail view, with the same constants and values as
 * BasicInlandPackageTypeEnum, so a number such as 15 means Insurance40 in both.
 */
package ctrip.android.flight.business.enumclass;

import ctrip.business.enumclass.IEnum;

/**
 * Turning an int back into a constant means scanning values() and comparing getValue(); a number
 * outside -1 to 18 matches nothing.
 */
public enum FlightInlandDetailPackageTypeEnum implements IEnum{

    NULL(-1),
    Insurance(1),
    Coupon(2),
    DelayInsurance(3),
    RentCarCoupons(4),
    TravelCoupons(5),
    Insurance30(6),
    Insurance30H5(7),
    CouponH5(8),
    FastPass(9),      //快速安检通道服务
    VIPLounge(10),    //贵宾休息室
    FastPassAndVIPLounge(11),   //快速安检专用通道+贵宾休息室
    InsuranceAndDelay40(12),    //航空意外加延误
    HotelCoupon(13),    //酒店优惠券（+4万出行无忧）
    TripCoupon(14),   //出发地景点优惠券（+4万出行无忧）
    Insurance40(15),    //航空意外保险
    BindingCoupons(16),   //循环送券礼包
    RefundInsurance(17),    //全额退票保险
    UseCarBigPackage(18);   //专车大礼包
    
    private int value;

    private FlightInlandDetailPackageTypeEnum(int value) {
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
