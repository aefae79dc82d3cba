// Stand-in for the host's ctrip.business.enumclass.BasicDirectionTypeEnum: wire enum (values as the protocol beans' format notes give them).
package ctrip.business.enumclass;

public enum BasicDirectionTypeEnum implements IEnum {
    NULL(-1), DESC(1), ASC(2);

    private final int value;

    BasicDirectionTypeEnum(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
