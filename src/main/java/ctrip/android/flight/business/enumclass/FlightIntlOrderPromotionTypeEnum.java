/*
 * Promotion kinds on an international order, with NULL as -1 and codes 1 to 10 and then 12.
 */
package ctrip.android.flight.business.enumclass;

import ctrip.business.enumclass.IEnum;

public enum FlightIntlOrderPromotionTypeEnum implements IEnum{

    NULL(-1),
    Rebate(1),
    Promote(2),
    Gift(3),
    Meal(4),
    Package(5),
    Coupon(6),
    AdditionalCoupon(7),   //加赠优惠券
    GiftPackage(8),   //增值礼包
    AirlineMarketing(9),
    BusinessFirst(10),  //商旅优先
    /**
     * 11 is skipped, so WX10 is 12, the same number as WX10 in FlightInlandOrderPromotionTypeEnum,
     * while codes 7 to 10 mean different kinds in the two enums.
     */
    WX10(12);
    
    private int value;

    private FlightIntlOrderPromotionTypeEnum(int value) {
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
