/*
 * Names each server result code of an inland create-order call as a constant, and getValue returns
 * that code. No constant carries 6 or 7.
 */
package ctrip.android.flight.view.model;

import ctrip.business.enumclass.IEnum;

/**
 * 国内创建订单的结果（服务端result：0成功 1失败 2黑名单用户 3需要验证 4验证码错误 5空铁需要验证 8只有儿童下单失败 9乘客姓名校验失败）
 */
public enum FlightInlandCreateOrderResponseCodeEnum implements IEnum {
    FLIGHT_CREATE_ORDER_SUCCESS(0),
    FLIGHT_CREATE_ORDER_FAILED(1),
    FLIGHT_CREATE_ORDER_BLACK_USER(2),
    FLIGHT_CREATE_ORDER_VERIFY(3),
    FLIGHT_CREATE_ORDER_VERIFY_CODE_ERROR(4),
    FLIGHT_CREATE_ORDER_AIRLINE_TRAIN_VERIFY(5),
    FLIGHT_CREATE_ORDER_ONLY_CHILD_FAILED(8),
    FLIGHT_CHECK_PASSENGER_NAME_FAILED(9);

    /**
     * Every constant overwrites this default through the constructor.
     */
    private int value = 0;

    private FlightInlandCreateOrderResponseCodeEnum(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
