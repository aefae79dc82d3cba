/**
 * Wire enum of the flight protocol; values as the beans' format notes give them.
 */
package ctrip.android.flight.business.enumclass;

import ctrip.business.enumclass.IEnum;

public enum OrderSubmitResultEnum implements IEnum {
    NULL(-1), BLACK_USER(1), BOOKING_FAIL(2), CHECK_CODE_ERROR(3), FAIL(4), OUTTIME(5), VERIFY_USER(6);

    private final int value;

    OrderSubmitResultEnum(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
