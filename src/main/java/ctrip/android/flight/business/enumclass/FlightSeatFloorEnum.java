/**
 * Wire enum of the flight protocol; values as the beans' format notes give them.
 */
package ctrip.android.flight.business.enumclass;

import ctrip.business.enumclass.IEnum;

public enum FlightSeatFloorEnum implements IEnum {
    NULL(-1), SEAT_DOWN(1), SEAT_UP(2);

    private final int value;

    FlightSeatFloorEnum(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
