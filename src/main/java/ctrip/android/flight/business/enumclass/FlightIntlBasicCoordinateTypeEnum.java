/**
 * Wire enum of the flight protocol; values as the beans' format notes give them.
 */
package ctrip.android.flight.business.enumclass;

import ctrip.business.enumclass.IEnum;

public enum FlightIntlBasicCoordinateTypeEnum implements IEnum {
    NULL(-1), MP(1), GG(2), GD(3);

    private final int value;

    FlightIntlBasicCoordinateTypeEnum(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
