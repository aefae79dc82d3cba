// Stand-in for the host's ctrip.business.enumclass.OperateTypeEnum: wire enum (values as the protocol beans' format notes give them).
package ctrip.business.enumclass;

public enum OperateTypeEnum implements IEnum {
    NULL(-1), Add(1), Delete(2), Modify(4), Check(8), Search(16);

    private final int value;

    OperateTypeEnum(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
