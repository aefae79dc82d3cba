/**
 * Wire enum of the flight protocol; values as the beans' format notes give them.
 */
package ctrip.android.flight.business.enumclass;

import ctrip.business.enumclass.IEnum;

public enum FlightCheckInStatusTypeEnum implements IEnum {
    NULL(-1), AllNoSupport(1), SupportSeat(2), SupportCheckIn(3);

    private final int value;

    FlightCheckInStatusTypeEnum(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
