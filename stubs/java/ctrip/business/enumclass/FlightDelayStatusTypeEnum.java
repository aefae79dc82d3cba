// Stand-in for the host's ctrip.business.enumclass.FlightDelayStatusTypeEnum: wire enum (values as the protocol beans' format notes give them).
package ctrip.business.enumclass;

public enum FlightDelayStatusTypeEnum implements IEnum {
    NULL(-1), Undetermined(0), Correlative(1), Actual(2);

    private final int value;

    FlightDelayStatusTypeEnum(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
