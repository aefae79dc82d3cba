/*
 * Holds an integer request code used by flight screens.
 */
package ctrip.android.flight.view.common.util;

/**
 * 机票请求码类
 */

public class FlightRequestCode {
    public static final int FLIGHT_INTL_PASSENGER_NUMBER = 28929;
}
