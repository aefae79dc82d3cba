// Stand-in for the host app's ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum: passenger (ticket)
// types as flag codes.
package ctrip.android.personinfo.passenger.model;

import ctrip.business.enumclass.IEnum;

public enum BasicPassengerTypeEnum implements IEnum {
    NULL(0), Adult(1), Child(2), Baby(4), Old(8), Unknow(16);

    private final int value;

    BasicPassengerTypeEnum(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
