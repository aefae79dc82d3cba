/**
 * Wire enum of the flight protocol; values as the beans' format notes give them.
 */
package ctrip.android.flight.business.enumclass;

import ctrip.business.enumclass.IEnum;

public enum ChangedPriceTypeEnum implements IEnum {
    NULL(-1), DOWN(1), UP(2);

    private final int value;

    ChangedPriceTypeEnum(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
