/*
 * Maps the reimbursement voucher types on the delivery page to integer codes 0 to 4, which
 * getValue returns; NULL (0) means no voucher.
 */
package ctrip.android.flight.viewmodel.dispatch;

import ctrip.business.enumclass.IEnum;

/**
 * 配送页的报销凭证类型（国内服务端invoiceType：1=套餐发票 2=差额发票 3=附加产品发票 4=行程单，其它为无）
 */
public enum FlightDispatchInvoiceTypeEnum implements IEnum {
    NULL(0),
    Package(1),
    Balance(2),
    Xproduct(3),
    TravelItinerary(4);

    private int value = 0;

    private FlightDispatchInvoiceTypeEnum(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
