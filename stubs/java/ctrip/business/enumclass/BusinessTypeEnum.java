// Stand-in for the host's ctrip.business.enumclass.BusinessTypeEnum: wire enum (values as the protocol beans' format notes give them).
package ctrip.business.enumclass;

public enum BusinessTypeEnum implements IEnum {
    NULL(-1), InlandHotel(1), InlandFlight(3), OutlandFlight(4), DiscountHotel(5), GroupHotel(6), Vacation(7), Train(8), OutlandHotel(9);

    private final int value;

    BusinessTypeEnum(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
