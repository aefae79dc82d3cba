/**
 * Wire enum of the flight protocol; values as the beans' format notes give them.
 */
package ctrip.android.flight.business.enumclass;

import ctrip.business.enumclass.IEnum;

public enum FlightBookSeatCheckInStatusTypeEnum implements IEnum {
    NULL(-1), HaveSeat(1), NoHaveSeat(2), HaveInSeat(3), SupportCheckIn(4);

    private final int value;

    FlightBookSeatCheckInStatusTypeEnum(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
