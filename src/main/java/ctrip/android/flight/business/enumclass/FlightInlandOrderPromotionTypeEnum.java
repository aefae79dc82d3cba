/*
 * Promotion kinds attached to an inland order, coded 1 to 12 plus 26, 29 and 30, with NULL as -1.
 */
package ctrip.android.flight.business.enumclass;

import ctrip.business.enumclass.IEnum;

public enum FlightInlandOrderPromotionTypeEnum implements IEnum {

    NULL(-1),
    Rebate(1),
    Promote(2),
    Gift(3),
    Meal(4),
    Package(5),
    Coupon(6),
    InWaiting(7),
    AdditionalCoupon(8),
    TravelVoucher(9),
    DIYPackage(10),
    H5Only(11),
    /**
     * After 12 the codes jump to 26; OverPrice, UpdateClass and AgreementGRSL share their numbers
     * with the same-named constants of FlightInlandPromotionTypeEnum.
     */
    WX10(12),
    OverPrice(26),
    UpdateClass(29),
    AgreementGRSL(30);

    private int value;

    private FlightInlandOrderPromotionTypeEnum(int value) {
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
