// Stand-in for the host's ctrip.business.enumclass.BasicCardTypeEnum: wire enum (values as the protocol beans' format notes give them).
package ctrip.business.enumclass;

public enum BasicCardTypeEnum implements IEnum {
    NULL(-1), IDCard(1), Passport(2), JRZ(4), HXZ(7), TBZ(8), GATXZ(10), GJHYZ(11), WGRYJJLZ(20), LXZ(21), TWTXZ(22), HKB(25), CSZM(27), FPC(28), Other(99);

    private final int value;

    BasicCardTypeEnum(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
