/*
 * Passenger types as sequential ints: 0 adult, 1 child, 2 baby.
 */
package ctrip.android.flight.constants;

public class FlightPassengerConstants {
    //成人
    public static final int TYPE_ADULT = 0;
    //儿童
    public static final int TYPE_CHILD = 1;
    //婴儿
    public static final int TYPE_BABY = 2;
}
