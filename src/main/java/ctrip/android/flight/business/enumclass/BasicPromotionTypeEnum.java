/**
 * Wire enum of the flight protocol; values as the beans' format notes give them.
 */
package ctrip.android.flight.business.enumclass;

import ctrip.business.enumclass.IEnum;

public enum BasicPromotionTypeEnum implements IEnum {
    NULL(-1), Rebate(1), Promote(2), Gift(3);

    private final int value;

    BasicPromotionTypeEnum(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
