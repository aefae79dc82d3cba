/*
 * Notice levels, each paired with an int that getValue returns. toString joins that number and the
 * name with no separator, so IMPORTANT prints as 2IMPORTANT.
 */
package ctrip.android.flight.viewmodel;

import java.io.Serializable;

/**
 * 警告通知级别
 */
public enum FlightEmergencyNoticeLevel implements Serializable {

    AD(0),
    STRICT(1),
    IMPORTANT(2),
    NORMAL(3);

    private int value;

    private FlightEmergencyNoticeLevel(int v) {
        this.value = v;
    }

    public void setValue(int v) {
        this.value = v;
    }

    public int getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return value + name();
    }
}
