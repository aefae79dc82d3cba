/*
 * Response bean whose constructor sets the inherited realServiceCode to 13007901. It declares no
 * fields of its own, so clone is only Object's field copy, and it returns null if that copy
 * throws.
 */
package ctrip.android.flight.business.common;

import ctrip.business.CtripBusinessBean;

public class FlightBookingNotificationResponse extends CtripBusinessBean implements Cloneable {
    public FlightBookingNotificationResponse() {
        this.realServiceCode = "13007901";
    }

    @Override // java.lang.Object
    public FlightBookingNotificationResponse clone() {
        FlightBookingNotificationResponse flightBookingNotificationResponse = null;
        try {
            flightBookingNotificationResponse = (FlightBookingNotificationResponse) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flightBookingNotificationResponse;
    }
}
