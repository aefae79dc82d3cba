// Stand-in for the host's ctrip.business.enumclass.TripTypeEnum: wire enum (values as the protocol beans' format notes give them).
package ctrip.business.enumclass;

public enum TripTypeEnum implements IEnum {
    NULL(-1), OW(1), RT(2), MT(4);

    private final int value;

    TripTypeEnum(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
