/**
 * Wire enum of the flight protocol; values as the beans' format notes give them.
 */
package ctrip.android.flight.business.enumclass;

import ctrip.business.enumclass.IEnum;

public enum IntlFlightBookQueryActionEnum implements IEnum {
    NULL(-1), ACTION_BOOK_QUERY_FAIL(1), ACTION_BOOK_QUERY_IN_PROCESS(2), ACTION_BOOK_QUERY_SUCCESS(3);

    private final int value;

    IntlFlightBookQueryActionEnum(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
