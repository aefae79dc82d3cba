// Stand-in for the host's ctrip.business.enumclass.BasicPromotionTypeEnum: wire enum (values as the protocol beans' format notes give them).
package ctrip.business.enumclass;

public enum BasicPromotionTypeEnum implements IEnum {
    NULL(-1), Rebate(1), Promote(2), Gift(3);

    private final int value;

    BasicPromotionTypeEnum(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
