// Stand-in for the host's ctrip.business.enumclass.BusinessDetailTypeEnum: wire enum (values as the protocol beans' format notes give them).
package ctrip.business.enumclass;

public enum BusinessDetailTypeEnum implements IEnum {
    NULL(-1), domesticFlight(1), internationalFlight(2);

    private final int value;

    BusinessDetailTypeEnum(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
