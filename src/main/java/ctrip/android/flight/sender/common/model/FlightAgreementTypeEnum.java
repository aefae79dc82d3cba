/*
 * Lists agreement types with integer codes 0 to 4, returned through IEnum.getValue. 0 means no
 * agreement, 1 to 3 are the inland variants and 4 is the international one.
 */
package ctrip.android.flight.sender.common.model;

import ctrip.business.enumclass.IEnum;

import java.io.Serializable;

public enum FlightAgreementTypeEnum implements IEnum, Serializable {
    TYPE_AGREEMENT_NON(0),
    TYPE_INLAND_AGREEMENT_DXTF(1),
    TYPE_INALND_AGREEMENT_ZXX(2),
    TYPE_INLAND_AGREEMENT_GRSL(3),
    TYPE_AGREEMENT_INTL_DXTF(4);
    
    private int value;

    FlightAgreementTypeEnum(int i) {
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
