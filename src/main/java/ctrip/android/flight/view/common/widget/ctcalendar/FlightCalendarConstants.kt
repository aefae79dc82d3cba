/*
 * Holds a single string key constant for the flight calendar code.
 */
package ctrip.android.flight.view.common.widget.ctcalendar

/**
 * 机票日历常量
 */
object FlightCalendarConstants {
    const val KEY_CALENDAR_EXTRA_DATA = "key_calendar_extra_data"
}
