/*
 * Promotion detail kinds with NULL as -1 and codes 1 to 10 without gaps; toString gives the code
 * then the name, as in "7GiftPackage".
 */
package ctrip.android.flight.business.enumclass;

import ctrip.business.enumclass.IEnum;

public enum FlightPromotionDetailTypeEnum implements IEnum{

    NULL(-1),
    Rebate(1),
    Promote(2),
    Gift(3),
    Meal(4),
    Package(5),
    Coupon(6),
    GiftPackage(7),   //增值礼包
    AirlineMarketing(8),      //航司营销
    BusinessFirst(9),       //商旅优先
    /**
     * PreXPackage is 10 here, whereas the international detail enum uses 10 for FlagShipStore.
     */
    PreXPackage(10);     

    private int value;
    
    private FlightPromotionDetailTypeEnum(int value) {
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
