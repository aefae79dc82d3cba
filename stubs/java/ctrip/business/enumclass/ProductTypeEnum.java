// Stand-in for the host's ctrip.business.enumclass.ProductTypeEnum: wire enum (values as the protocol beans' format notes give them).
package ctrip.business.enumclass;

public enum ProductTypeEnum implements IEnum {
    NULL(-1), NA(0), Normal(1), SingleTrip(2), RoundTrip(3), AirHotel(4), Corperation(5), OPRound(6), OPSingle(7), OLDMAN(8), YOUNGMAN(9), Transit(10), SingleRule(11), ManualOrder(12), TransitRecommendation(13);

    private final int value;

    ProductTypeEnum(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
