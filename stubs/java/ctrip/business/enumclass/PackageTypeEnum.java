// Stand-in for the host's ctrip.business.enumclass.PackageTypeEnum: wire enum (values as the protocol beans' format notes give them).
package ctrip.business.enumclass;

public enum PackageTypeEnum implements IEnum {
    NULL(-1), Insurance(1), Coupon(2);

    private final int value;

    PackageTypeEnum(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
