/*
 * Kinds of quick-select range: a count of days, or a calendar month.
 */
package ctrip.android.flight.view.common.widget.ctcalendar.quickselect

enum class FlightCalendarQuickSelectTypeEnum {
    DAY, MONTH
}
