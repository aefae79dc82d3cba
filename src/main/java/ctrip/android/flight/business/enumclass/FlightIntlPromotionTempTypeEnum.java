/**
 * Wire enum of the flight protocol; values as the beans' format notes give them.
 */
package ctrip.android.flight.business.enumclass;

import ctrip.business.enumclass.IEnum;

public enum FlightIntlPromotionTempTypeEnum implements IEnum {
    NULL(-1), Rebate(1), Promote(2), Gift(3), Meal(4), Package(5), Coupon(6), GiftPackage(7);

    private final int value;

    FlightIntlPromotionTempTypeEnum(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
