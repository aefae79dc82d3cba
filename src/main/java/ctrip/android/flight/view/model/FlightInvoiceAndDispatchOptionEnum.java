/*
 * Lists invoice and dispatch option states, each with an int value and a label. FLIGHT_NULL uses
 * -1 and the others use 1, 2, 4 and 8.
 */
package ctrip.android.flight.view.model;

import ctrip.business.enumclass.IEnum;

/**
 * 发票与配送选项枚举类
 */
public enum FlightInvoiceAndDispatchOptionEnum implements IEnum {

    /**
     * 一般为异常状态,用于状态判断
     */
    FLIGHT_NULL(-1, "NULL"),

    /**
     * 没有任何发票、配送选项
     */
    FLIGHT_DISPATCH_FROM_NONE(1, "FLIGHT_DISPATCH_FROM_NONE"),

    /**
     * 机票不支持发票配送
     */
    FLIGHT_INVOICE_FROM_NONE(2, "FLIGHT_DISPATCH_FROM_NONE"),

    /**
     * 国内机票有配送选项,没有发票选项
     */
    FLIGHT_DISPATCH_FROM_AIRGET(4, "FLIGHT_DISPATCH_FROM_AIRGET"),

    /**
     *  国内机票有配送选项和发票选项
     */
    FLIGHT_DISPATCH_ADD_INVOICE_FROM_NONE(8, "FLIGHT_DISPATCH_ADD_INVOICE_FROM_NONE");


    private int value;
    private String label;

    FlightInvoiceAndDispatchOptionEnum(int value, String label) {
        this.value = value;
        this.label = label;
    }

    @Override
    public int getValue() {
        return value;
    }

    /**
     * Enum constants are single shared instances, so setValue changes the value seen everywhere
     * that constant is used.
     */
    public void setValue(int value) {
        this.value = value;
    }
}
