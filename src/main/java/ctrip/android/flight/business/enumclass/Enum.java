/**
 * Wire enum of the flight protocol; values as the beans' format notes give them.
 */
package ctrip.android.flight.business.enumclass;

import ctrip.business.enumclass.IEnum;

public enum Enum implements IEnum {
    NULL(-1), VarList(1), VarDetail(2), VarSearch(3), CheckinList(4), CheckinInput(5), OrderList(6);

    private final int value;

    Enum(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
