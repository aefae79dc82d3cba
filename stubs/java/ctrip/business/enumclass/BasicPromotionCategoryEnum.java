// Stand-in for the host's ctrip.business.enumclass.BasicPromotionCategoryEnum: wire enum (values as the protocol beans' format notes give them).
package ctrip.business.enumclass;

public enum BasicPromotionCategoryEnum implements IEnum {
    NULL(-1), Normal(1);

    private final int value;

    BasicPromotionCategoryEnum(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
