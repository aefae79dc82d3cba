/*
 * Maps three seat-status enum ordinals to case numbers 1, 2 and 3 in a table filled when the class
 * loads, and every other status keeps 0. Each entry sits in its own try, so a NoSuchFieldError for
 * one missing constant skips only that entry.
 */
package ctrip.android.flight.view.checkin.fragment;

import ctrip.android.flight.business.enumclass.FlightSeatStatusEnum;

class CheckInSeatSelectStatusSwitchMap
{
  static final int[] FLIGHT_SEAT_STATUS_CASES = new int[FlightSeatStatusEnum.values().length];

  static
  {
    try
    {
      FLIGHT_SEAT_STATUS_CASES[FlightSeatStatusEnum.SEAT_CAN_BOOK.ordinal()] = 1;
    }
    catch (NoSuchFieldError localNoSuchFieldError)
    {
    }
    try
    {
      FLIGHT_SEAT_STATUS_CASES[FlightSeatStatusEnum.SEAT_SELF_BOOK_FOR_OTHER.ordinal()] = 2;
    }
    catch (NoSuchFieldError localNoSuchFieldError)
    {
    }
    try
    {
      FLIGHT_SEAT_STATUS_CASES[FlightSeatStatusEnum.SEAT_SELF_BOOK.ordinal()] = 3;
    }
    catch (NoSuchFieldError localNoSuchFieldError)
    {
    }
  }
}
