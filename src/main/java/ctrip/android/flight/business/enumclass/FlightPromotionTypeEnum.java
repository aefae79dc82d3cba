/*
 * Promotion kinds with NULL as -1 and codes 1 to 11, with no 8.
 */
package ctrip.android.flight.business.enumclass;

import ctrip.business.enumclass.IEnum;

public enum FlightPromotionTypeEnum implements IEnum {

    NULL(-1),
    Rebate(1),
    Promote(2),
    Gift(3),
    Meal(4),
    TravelPackage(5),
    GiftPackage(7),
    /**
     * FirstOrder is declared before FirstOrder_Intel (6), so values() and ordinal() do not follow
     * numeric order; compare getValue() when ordering by code matters.
     */
    FirstOrder(9),
    FirstOrder_Intel(6),
    FlashSale(10),
    InWaiting(11);

    private int value;

    private FlightPromotionTypeEnum(int value) {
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
