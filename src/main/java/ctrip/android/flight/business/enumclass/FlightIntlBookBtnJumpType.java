/*
 * Where an international booking button leads, coded 0, 1, 4, 6 and 7 and read through getValue.
 */
package ctrip.android.flight.business.enumclass;

import ctrip.business.enumclass.IEnum;

import java.io.Serializable;

/**
 * 预定按钮：跳转来源
 */
public enum FlightIntlBookBtnJumpType implements IEnum,Serializable {
    Booking_Mode_Normal_Default(0),             //默认（传统样式）
    Booking_Mode_XPackage_Default(1),           //低价机票默认
    Booking_Mode_XPackage_toOrderPage(4),       //低价机票直接跳转订单
    Booking_Mode_Normal_toAdPage(6),
    Booking_Mode_Normal_toOrderPage(7);         //直接下单

    /**
     * Java serializes enum constants by name only, so this field is not written out; on reading,
     * the constant is resolved by name and keeps that process's own value.
     */
    private int value;

    private FlightIntlBookBtnJumpType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
