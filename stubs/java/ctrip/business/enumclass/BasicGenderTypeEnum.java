// Stand-in for the host's ctrip.business.enumclass.BasicGenderTypeEnum: wire enum (values as the protocol beans' format notes give them).
package ctrip.business.enumclass;

public enum BasicGenderTypeEnum implements IEnum {
    NULL(-1), Female(0), Male(1), UnKnown(2);

    private final int value;

    BasicGenderTypeEnum(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
