/**
 * Wire enum of the flight protocol; values as the beans' format notes give them.
 */
package ctrip.android.flight.business.enumclass;

import ctrip.business.enumclass.IEnum;

public enum FlightStaticOperateItemInformationEnum implements IEnum {
    NULL(-1), Add(1), Delete(2), Modify(4);

    private final int value;

    FlightStaticOperateItemInformationEnum(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
