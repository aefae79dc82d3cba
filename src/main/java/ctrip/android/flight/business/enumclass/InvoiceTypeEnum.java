/*
 * Maps invoice delivery choices to server integers. Values 1 to 3 are single kinds, and 4 to 7
 * name fixed combinations.
 */
package ctrip.android.flight.business.enumclass;

import ctrip.business.enumclass.IEnum;

/**
 * 发票类型
 */
public enum InvoiceTypeEnum implements IEnum {
    /**
     * 发票类型
     */
    NULL(-1),
    /**
     * 行程单
     */
    PaperItinerary(1),
    /**
     * 纸质发票
     */
    NormalInvoice(2),
    /**
     * 电子发票
     */
    DigitalInvoice(3),
    /**
     * 行程单，纸质发票，电子发票
     */
    PaperItineraryAndNormalInvoiceAndDigitalInvoice(4),
    /**
     * 行程单，纸质发票
     */
    PaperItineraryAndNormalInvoice(5),
    /**
     * 行程单，电子发票
     */
    PaperItineraryAndDigitalInvoice(6),
    /**
     * 纸质发票，电子发票
     */
    NormalInvoiceAndDigitalInvoice(7);

    private int value;

    @Override
    public int getValue() {
        return value;
    }

    /**
     * Changing this alters the constant for the whole process, since enum instances are shared.
     */
    public void setValue(int value) {
        this.value = value;
    }

    InvoiceTypeEnum(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // Joins the value and the constant name with no separator, so NormalInvoice prints as
        // "2NormalInvoice" and NULL prints as "-1NULL".
        return this.value + name();
    }
}
