/**
 * Wire enum of the flight protocol; values as the beans' format notes give them.
 */
package ctrip.android.flight.business.enumclass;

import ctrip.business.enumclass.IEnum;

public enum FlightClassGradeShortEnum implements IEnum {
    NULL(-1), Y(0), S(1), C(2), F(3), YS(4), CF(9);

    private final int value;

    FlightClassGradeShortEnum(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
