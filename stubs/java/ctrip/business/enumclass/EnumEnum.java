// Stand-in for the host's ctrip.business.enumclass.EnumEnum: wire enum (values as the protocol beans' format notes give them).
package ctrip.business.enumclass;

public enum EnumEnum implements IEnum {
    NULL(-1), MON(1), TUE(2), WED(3), THU(4), FRI(5), SAT(6), SUN(7);

    private final int value;

    EnumEnum(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
