// Stand-in for the host app's ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum: passenger (ticket)
// types with the protocol's values (0=Unknow, 1=Adult, 2=Child, 3=Baby, 4=Old, as the beans' format notes give them).
package ctrip.android.personinfo.passenger.model;

import ctrip.business.enumclass.IEnum;

public enum BasicPassengerTypeEnum implements IEnum {
    NULL(-1), Unknow(0), Adult(1), Child(2), Baby(3), Old(4);

    private final int value;

    BasicPassengerTypeEnum(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
