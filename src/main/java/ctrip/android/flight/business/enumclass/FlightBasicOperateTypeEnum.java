/**
 * Wire enum of the flight protocol; values as the beans' format notes give them.
 */
package ctrip.android.flight.business.enumclass;

import ctrip.business.enumclass.IEnum;

public enum FlightBasicOperateTypeEnum implements IEnum {
    NULL(-1), Create(0), Modify_Unsub(1), Modify_sub(2), Sub_Payment(3);

    private final int value;

    FlightBasicOperateTypeEnum(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
