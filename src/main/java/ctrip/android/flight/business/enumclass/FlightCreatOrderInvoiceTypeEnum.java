/**
 * Wire enum of the flight protocol; values as the beans' format notes give them.
 */
package ctrip.android.flight.business.enumclass;

import ctrip.business.enumclass.IEnum;

public enum FlightCreatOrderInvoiceTypeEnum implements IEnum {
    NULL(-1), Package(1), Balance(2), Xproduct(3);

    private final int value;

    FlightCreatOrderInvoiceTypeEnum(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
