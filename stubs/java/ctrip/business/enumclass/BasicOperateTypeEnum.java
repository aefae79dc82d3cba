// Stand-in for the host's ctrip.business.enumclass.BasicOperateTypeEnum: wire enum (values as the protocol beans' format notes give them).
package ctrip.business.enumclass;

public enum BasicOperateTypeEnum implements IEnum {
    NULL(-1), Create(0), Modify_Unsub(1), Modify_sub(2), Sub_Payment(3), Add(4), Delete(5), Update(6);

    private final int value;

    BasicOperateTypeEnum(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
