/*
 * Lists passenger states as integers returned through IEnum.getValue. 0 marks an available
 * passenger, and -1, -2 and -3 mark unavailable ones: no card, an incomplete card, or no agreement
 * ID.
 */
package ctrip.android.flight.sender.common.model;

import ctrip.business.enumclass.IEnum;

import java.io.Serializable;

public enum FlightAgreementPassengerStatusEnum implements IEnum, Serializable {
    STATUS_AVAILABLE(0),
    STATUS_UNAVAILABLE_NON_CARD(-1),
    STATUS_UNAVAILABLE_CARD_INCOMPLETE(-2),
    STATUS_UNAVAILABLE_NON_AGREEMENTID(-3);
    
    private int value;

    FlightAgreementPassengerStatusEnum(int i) {
        this.value = i;
    }

    @Override
    public int getValue() {
        return this.value;
    }

    public void setValue(int i) {
        this.value = i;
    }
}
