/*
 * Delivery-method codes whose int is read through getValue and put before the constant name by
 * toString.
 */
package ctrip.android.flight.business.enumclass;

import ctrip.business.enumclass.IEnum;

/**
 * 配送方式
 */
public enum BasicDeliveryTypeEnum implements IEnum {

    /**
     * Apart from NULL (-1), the values are distinct powers of two from 1 to 256.
     */
    NULL(-1),
    PJN(1),
    PJS(2),
    SND(4),
    GET(8),
    AIR(16),
    EMS(32),
    CND(64),
    MRG(128),
    SF(256);
    private int value;

    private BasicDeliveryTypeEnum(int value) {
        this.value = value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // Number then name with no separator, so SND gives "4SND".
        return value + name();
    }

    @Override
    public int getValue() {
        return value;
    }

}
