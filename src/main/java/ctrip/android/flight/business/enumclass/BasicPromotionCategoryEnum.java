/**
 * Wire enum of the flight protocol; values as the beans' format notes give them.
 */
package ctrip.android.flight.business.enumclass;

import ctrip.business.enumclass.IEnum;

public enum BasicPromotionCategoryEnum implements IEnum {
    NULL(-1), Normal(1);

    private final int value;

    BasicPromotionCategoryEnum(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
