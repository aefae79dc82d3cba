/**
 * Wire enum of the flight protocol; values as the beans' format notes give them.
 */
package ctrip.android.flight.business.enumclass;

import ctrip.business.enumclass.IEnum;

public enum FlightIntlLimitTypeEnum implements IEnum {
    NULL(-1), D(1), M(2), Y(3);

    private final int value;

    FlightIntlLimitTypeEnum(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
