/*
 * Lists flight product kinds, each tied to an int code from -1 (NULL) to 13. getValue exposes that
 * code for IEnum, and setValue overwrites it on the shared constant.
 */
package ctrip.android.flight.business.enumclass;

import ctrip.business.enumclass.IEnum;

public enum ProductTypeEnum implements IEnum {
    NULL(-1), NA(0), Normal(1), SingleTrip(2), RoundTrip(3), AirHotel(4), Corperation(5), OPRound(6), OPSingle(7), OLDMAN(8), YOUNGMAN(9), Transit(
            10), SingleRule(11), ManualOrder(12), TransitRecommendation(13);
    private int value;

    ProductTypeEnum(int v) {
        this.value = v;
    }

    public void setValue(int v) {
        this.value = v;
    }

    @Override
    public String toString() {
        // Puts the code in front of the constant name, so Transit prints as "10Transit".
        return this.value + this.name();
    }

    @Override
    public int getValue() {
        return value;
    }

}
