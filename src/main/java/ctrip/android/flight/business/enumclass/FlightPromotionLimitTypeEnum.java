/**
 * Wire enum of the flight protocol; values as the beans' format notes give them.
 */
package ctrip.android.flight.business.enumclass;

import ctrip.business.enumclass.IEnum;

public enum FlightPromotionLimitTypeEnum implements IEnum {
    NULL(-1), ByAge(1), ByOrderNum(2), ByPersonType(3), ByTicketNum(4), Null(5);

    private final int value;

    FlightPromotionLimitTypeEnum(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
