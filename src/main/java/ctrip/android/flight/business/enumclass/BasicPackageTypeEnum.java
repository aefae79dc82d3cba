/**
 * Wire enum of the flight protocol; values as the beans' format notes give them.
 */
package ctrip.android.flight.business.enumclass;

import ctrip.business.enumclass.IEnum;

public enum BasicPackageTypeEnum implements IEnum {
    NULL(-1), Insurance(1), Coupon(2), DelayInsurance(3);

    private final int value;

    BasicPackageTypeEnum(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
