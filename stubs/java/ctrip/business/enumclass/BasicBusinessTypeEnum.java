// Stand-in for the host's ctrip.business.enumclass.BasicBusinessTypeEnum: wire enum (values as the protocol beans' format notes give them).
package ctrip.business.enumclass;

public enum BasicBusinessTypeEnum implements IEnum {
    NULL(-1), FlightInland(1), FlightInternational(2);

    private final int value;

    BasicBusinessTypeEnum(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
