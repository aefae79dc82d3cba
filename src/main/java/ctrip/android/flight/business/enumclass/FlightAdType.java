/**
 * Wire enum of the flight protocol; values as the beans' format notes give them.
 */
package ctrip.android.flight.business.enumclass;

import ctrip.business.enumclass.IEnum;

public enum FlightAdType implements IEnum {
    NULL(-1), FLIGHTAD_IMAGE(1), FLIGHTAD_NONE(2), FLIGHTAD_TEXT(3), FLIGHT_TIPS(4), FLIGHTAD_WEBVIEW(5);

    private final int value;

    FlightAdType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
