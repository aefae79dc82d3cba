/**
 * Wire enum of the flight protocol; values as the beans' format notes give them.
 */
package ctrip.android.flight.business.enumclass;

import ctrip.business.enumclass.IEnum;

public enum FlightInlandCheckInCredentialTypeEnum implements IEnum {
    NULL(-1), NI(1), PP(2), TN(3);

    private final int value;

    FlightInlandCheckInCredentialTypeEnum(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
