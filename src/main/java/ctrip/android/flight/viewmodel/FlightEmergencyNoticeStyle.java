/*
 * Notice display styles, each paired with an int from getValue. toString joins the number and the
 * name, so FLOAT prints as 2FLOAT.
 */
package ctrip.android.flight.viewmodel;

import java.io.Serializable;

public enum FlightEmergencyNoticeStyle implements Serializable {

    DEFAULT(0),
    TEXT(1),
    FLOAT(2),
    ALERT(3);

    private int value;

    private FlightEmergencyNoticeStyle(int v) {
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
