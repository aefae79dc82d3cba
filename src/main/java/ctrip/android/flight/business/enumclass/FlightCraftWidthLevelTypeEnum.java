/**
 * Wire enum of the flight protocol; values as the beans' format notes give them.
 */
package ctrip.android.flight.business.enumclass;

import ctrip.business.enumclass.IEnum;

public enum FlightCraftWidthLevelTypeEnum implements IEnum {
    NULL(-1), Unknow(0), N(1), W(2);

    private final int value;

    FlightCraftWidthLevelTypeEnum(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
