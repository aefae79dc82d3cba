/**
 * Wire enum of the flight protocol; values as the beans' format notes give them.
 */
package ctrip.android.flight.business.enumclass;

import ctrip.business.enumclass.IEnum;

public enum FlightCraftOperateTypeEnum implements IEnum {
    NULL(-1), BookSeat(1), CheckIn(2);

    private final int value;

    FlightCraftOperateTypeEnum(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
