/*
 * Maps each seat status constant to a fixed case number from 1 to 5, indexed by the constant's
 * ordinal; any status not assigned here stays 0.
 */
package ctrip.android.flight.view.common.widget.seatselect;

import ctrip.android.flight.business.enumclass.FlightSeatStatusEnum;

class CheckInSeatSelectViewStatusSwitchMap
{
    /**
     * Sized from the enum's constant count at run time, so every ordinal is a valid index.
     */
    static final int[] FLIGHT_SEAT_STATUS_CASES = new int[FlightSeatStatusEnum.values().length];

    static
    {
        // Each assignment sits in its own catch for NoSuchFieldError, so a constant absent at run
        // time leaves its slot at 0 instead of failing class setup.
        try
        {
            FLIGHT_SEAT_STATUS_CASES[FlightSeatStatusEnum.SEAT_CAN_BOOK.ordinal()] = 1;
        }
        catch (NoSuchFieldError e) { }
        try
        {
            FLIGHT_SEAT_STATUS_CASES[FlightSeatStatusEnum.SEAT_SELF_BOOK.ordinal()] = 2;
        }
        catch (NoSuchFieldError e) { }
        try
        {
            FLIGHT_SEAT_STATUS_CASES[FlightSeatStatusEnum.SEAT_SELF_BOOK_FOR_OTHER.ordinal()] = 3;
        }
        catch (NoSuchFieldError e) { }
        try
        {
            FLIGHT_SEAT_STATUS_CASES[FlightSeatStatusEnum.SEAT_NOT_BOOK.ordinal()] = 4;
        }
        catch (NoSuchFieldError e) { }
        try
        {
            FLIGHT_SEAT_STATUS_CASES[FlightSeatStatusEnum.SEAT_ALREADY_BOOK.ordinal()] = 5;
        }
        catch (NoSuchFieldError e) { }
    }
}
