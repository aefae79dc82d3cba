/*
 * Callback contract for a calendar: it reports a single date or a date range, toggles whether an
 * operation is enabled, and removes loading.
 */
package ctrip.android.flight.view.common.widget.ctcalendar.pricetrend;

import java.util.Calendar;

public interface FlightCalendarMediator {
    void removeLoading();

    void setOperEnabled(boolean isEnabled, boolean isLeftOrRight);

    void onCalendarSingleSelected(Calendar selectCalendar, boolean needLoadPriceTrend);

    void onCalendarDoubleSelected(Calendar start, Calendar end, int number, boolean needLoadPriceTrend);

}
