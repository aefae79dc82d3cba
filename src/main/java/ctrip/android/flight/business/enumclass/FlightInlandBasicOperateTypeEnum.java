/**
 * Wire enum of the flight protocol; values as the beans' format notes give them.
 */
package ctrip.android.flight.business.enumclass;

import ctrip.business.enumclass.IEnum;

public enum FlightInlandBasicOperateTypeEnum implements IEnum {
    NULL(-1), Create(0), Modify_Unsub(1), Modify_sub(2), Modify(3), Modify_repeat(4);

    private final int value;

    FlightInlandBasicOperateTypeEnum(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
