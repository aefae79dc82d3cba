/**
 * Wire enum of the flight protocol; values as the beans' format notes give them.
 */
package ctrip.android.flight.business.enumclass;

import ctrip.business.enumclass.IEnum;

public enum FlightCancelCheckInAuthCodeTypeEnum implements IEnum {
    NULL(-1), NewAuthCode(1), OldAuthCode(2), NoAuthCode(3);

    private final int value;

    FlightCancelCheckInAuthCodeTypeEnum(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
