/**
 * Wire enum of the flight protocol; values as the beans' format notes give them.
 */
package ctrip.android.flight.business.enumclass;

import ctrip.business.enumclass.IEnum;

public enum FligthBusinessTypeEnum implements IEnum {
    NULL(-1), InlandFlight(1), OutlandFlight(2);

    private final int value;

    FligthBusinessTypeEnum(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
