/**
 * Wire enum of the flight protocol; values as the beans' format notes give them.
 */
package ctrip.android.flight.business.enumclass;

import ctrip.business.enumclass.IEnum;

public enum DeliveryTypeEnum implements IEnum {
    NULL(-1), UNKNOWN(0), PJN(1), PJS(2), SND(4), GET(8), AIR(16), EMS(32), CND(64);

    private final int value;

    DeliveryTypeEnum(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
