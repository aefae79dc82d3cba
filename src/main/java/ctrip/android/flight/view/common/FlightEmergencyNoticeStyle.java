/*
 * Lists the display styles of a message channel, each tied to an integer from 0 to 3; toString
 * puts that integer before the constant name, so ALERT prints as 3ALERT.
 */
package ctrip.android.flight.view.common;

import java.io.Serializable;

/**
 * Message 通道的样式枚举
 */
public enum FlightEmergencyNoticeStyle implements Serializable {

    /**
     * 默认提示
     */
    DEFAULT(0),
    /**
     * 文本提示
     */
    TEXT(1),
    /**
     * 浮层提示
     */
    FLOAT(2),
    /**
     * alertDialog
     */
    ALERT(3);

    private int value;

    // 构造器默认也只能是private
    private FlightEmergencyNoticeStyle(int value) {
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
