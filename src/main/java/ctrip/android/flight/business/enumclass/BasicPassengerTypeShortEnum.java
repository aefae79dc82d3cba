/**
 * Wire enum of the flight protocol; values as the beans' format notes give them.
 */
package ctrip.android.flight.business.enumclass;

import ctrip.business.enumclass.IEnum;

public enum BasicPassengerTypeShortEnum implements IEnum {
    NULL(-1), Unknow(0), Adult(1), Child(2), Baby(3), Old(4);

    private final int value;

    BasicPassengerTypeShortEnum(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
