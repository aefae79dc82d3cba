/**
 * Wire enum of the flight protocol; values as the beans' format notes give them.
 */
package ctrip.android.flight.business.enumclass;

import ctrip.business.enumclass.IEnum;

public enum FlightChecktypeEnum implements IEnum {
    NULL(-1), PreOrder(1), AfterOrder(2), PayKeepUp(3), PreOrderNLP(4), GetRemark(5), RebookCheck(6), OrderDetailPNRAndSubmitCheck(7), IntlFlightChangeCheck(8), ConfirmPage(9);

    private final int value;

    FlightChecktypeEnum(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
