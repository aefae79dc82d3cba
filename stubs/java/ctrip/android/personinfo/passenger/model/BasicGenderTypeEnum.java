// Stand-in for the host app's ctrip.android.personinfo.passenger.model.BasicGenderTypeEnum: gender codes of the
// member service (0 female, 1 male, 2 unknown).
package ctrip.android.personinfo.passenger.model;

public enum BasicGenderTypeEnum {
    NULL(-1), Female(0), Male(1), UnKnown(2);

    private final int value;

    BasicGenderTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
