/*
 * Declares integer constants named for flight city-selection contexts such as departure, arrival,
 * check-in, global and low-price selection.
 */
package ctrip.android.flight.constants;

public class FlightCityConstants {
    /**
     * This value sits far outside the 4113 to 4133 range that all the other codes here fall in.
     */
    public static final int CITY_LIST_NOTICE = 90474023;

    public static final int SELECT_FLIGHT_ARRIVE_CITY = 4114;
    public static final int SELECT_FLIGHT_CHECKIN_CITY = 4119;
    public static final int SELECT_FLIGHT_CONERNED_INLAND_CITY = 4115;
    public static final int SELECT_FLIGHT_CONERNED_OVERSEA_CITY = 4116;
    public static final int SELECT_FLIGHT_DEPART_CITY = 4113;
    public static final int SELECT_FLIGHT_GLOBAL_ARRIVE_CITY = 4118;
    public static final int SELECT_FLIGHT_GLOBAL_DEPART_CITY = 4117;
    public static final int SELECT_LOW_ARRIVE = 4133;
    public static final int SELECT_LOW_DEPART = 4132;
}
