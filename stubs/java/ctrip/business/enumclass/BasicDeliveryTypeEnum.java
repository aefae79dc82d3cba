// Stand-in for the host's ctrip.business.enumclass.BasicDeliveryTypeEnum: wire enum (values as the protocol beans' format notes give them).
package ctrip.business.enumclass;

public enum BasicDeliveryTypeEnum implements IEnum {
    NULL(-1), PJN(1), PJS(2), SND(4), GET(8), AIR(16), EMS(32), CND(64), MRG(128), SF(256);

    private final int value;

    BasicDeliveryTypeEnum(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
