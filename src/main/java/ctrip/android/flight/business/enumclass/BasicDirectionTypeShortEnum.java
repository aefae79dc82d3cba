/**
 * Wire enum of the flight protocol; values as the beans' format notes give them.
 */
package ctrip.android.flight.business.enumclass;

import ctrip.business.enumclass.IEnum;

public enum BasicDirectionTypeShortEnum implements IEnum {
    NULL(-1), DESC(1), ASC(2);

    private final int value;

    BasicDirectionTypeShortEnum(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
