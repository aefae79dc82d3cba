/*
 * Defines the follow-up actions a page takes after an order or payment error. Each action is tied
 * to a fixed integer code from 0 to 9, which getValue returns, and noOperation holds 0.
 */
package ctrip.android.flight.viewmodel;

import ctrip.business.enumclass.IEnum;

/**
 * 下单/支付出错后页面要做的操作
 */
public enum FlightOperationCodeEnum implements IEnum {
    noOperation(0),
    goOrderDetail(1),//去订单详情
    popToastAndRetry(2),//提示后重试
    returnFirstTrip(3),//回到首程
    returnFirstTripAndRefresh(4),//回到首程并刷新
    returnOrderFillInAndRefresh(5),//回到填写页并刷新
    returnPaymentPageAndRefresh(6),//回到支付页并刷新
    returnOrderDetailAndRefresh(7),//回到详情页并刷新
    returnOrderDetailAndRefreshReturn(8),//回到详情页并刷新返程
    priceHasChanged(9);//价格变化

    private int value = 0;

    private FlightOperationCodeEnum(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
