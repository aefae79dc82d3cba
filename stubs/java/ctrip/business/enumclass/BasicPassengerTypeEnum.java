// Stand-in for the host's ctrip.business.enumclass.BasicPassengerTypeEnum: wire enum (values as the protocol beans' format notes give them).
package ctrip.business.enumclass;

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
