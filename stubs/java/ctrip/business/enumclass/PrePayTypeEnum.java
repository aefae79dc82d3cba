// Stand-in for the host's ctrip.business.enumclass.PrePayTypeEnum: wire enum (values as the protocol beans' format notes give them).
package ctrip.business.enumclass;

public enum PrePayTypeEnum implements IEnum {
    NULL(-1), UnKnown(0), CASH(1), CCARD(2), ThirdPay(4), TMPay(8);

    private final int value;

    PrePayTypeEnum(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
