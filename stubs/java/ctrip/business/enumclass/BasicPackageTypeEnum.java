// Stand-in for the host's ctrip.business.enumclass.BasicPackageTypeEnum: wire enum (values as the protocol beans' format notes give them).
package ctrip.business.enumclass;

public enum BasicPackageTypeEnum implements IEnum {
    NULL(-1), Insurance(1), Coupon(2), DelayInsurance(3);

    private final int value;

    BasicPackageTypeEnum(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
