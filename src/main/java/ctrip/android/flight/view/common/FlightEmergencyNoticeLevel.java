/*
 * Lists the priority levels of a message channel, each tied to an integer from 0 to 3; toString
 * puts that integer before the constant name, so IMPORTANT prints as 2IMPORTANT.
 */
package ctrip.android.flight.view.common;

import java.io.Serializable;

/**
 * Message 通道级别枚举
 */
public enum FlightEmergencyNoticeLevel implements Serializable {
    AD(0),      // 极不重要
    STRICT(1),      //游客禁止
    IMPORTANT(2),   //非常重要
    NORMAL(3);      //普通模式

    private int value;

    private FlightEmergencyNoticeLevel(int value) {
        this.value = value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    @Override
    public String toString() {
        return value + this.name();
    }
}
