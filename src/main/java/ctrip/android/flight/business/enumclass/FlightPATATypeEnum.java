/**
 * Wire enum of the flight protocol; values as the beans' format notes give them.
 */
package ctrip.android.flight.business.enumclass;

import ctrip.business.enumclass.IEnum;

public enum FlightPATATypeEnum implements IEnum {
    NULL(-1), nopata(0), pataup(1), patadown(2);

    private final int value;

    FlightPATATypeEnum(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
