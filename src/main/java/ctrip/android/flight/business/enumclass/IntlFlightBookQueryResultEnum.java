/**
 * Wire enum of the flight protocol; values as the beans' format notes give them.
 */
package ctrip.android.flight.business.enumclass;

import ctrip.business.enumclass.IEnum;

public enum IntlFlightBookQueryResultEnum implements IEnum {
    NULL(-1), ALL_NORESULT(1), SEATBOOK_NOFULL_QTE_NORESULT(2), SEATBOOK_SOLDOUT(3);

    private final int value;

    IntlFlightBookQueryResultEnum(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
