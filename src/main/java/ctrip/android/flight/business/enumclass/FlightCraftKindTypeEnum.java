/**
 * Wire enum of the flight protocol; values as the beans' format notes give them.
 */
package ctrip.android.flight.business.enumclass;

import ctrip.business.enumclass.IEnum;

public enum FlightCraftKindTypeEnum implements IEnum {
    NULL(-1), Unknow(0), L(1), M(2), S(3);

    private final int value;

    FlightCraftKindTypeEnum(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
