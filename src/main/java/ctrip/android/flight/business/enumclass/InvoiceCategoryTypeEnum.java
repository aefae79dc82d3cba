/**
 * Wire enum of the flight protocol; values as the beans' format notes give them.
 */
package ctrip.android.flight.business.enumclass;

import ctrip.business.enumclass.IEnum;

public enum InvoiceCategoryTypeEnum implements IEnum {
    NULL(-1), Digital(1), Paper(2);

    private final int value;

    InvoiceCategoryTypeEnum(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
