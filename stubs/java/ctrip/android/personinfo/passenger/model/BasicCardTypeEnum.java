// Stand-in for the host app's ctrip.android.personinfo.passenger.model.BasicCardTypeEnum: identity card types with
// the member service's codes.
package ctrip.android.personinfo.passenger.model;

public enum BasicCardTypeEnum {
    NULL(0), IDCard(1), Passport(2), JRZ(4), HXZ(7), TBZ(8), GATXZ(10), GJHYZ(11), WGRYJJLZ(20), LXZ(21), TWTXZ(22),
    HKB(25), CSZM(27), FPC(28), Other(99);

    private final int value;

    BasicCardTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
