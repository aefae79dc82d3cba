package ctrip.android.flight.view.common.widget.ctcalendar;

import java.util.Calendar;

/**
 * Round-trip cross price calendar of the inland list (the same depart x return price grid as the
 * global one; its lowest-price search serves inland and global routes). The confirmed depart and
 * return dates go to a CalendarDoubleSelectListener.
 */
public class FlightCrossCalendarForInland extends FlightCrossCalendarForGlobal {

    public interface CalendarDoubleSelectListener {
        void onDateDoubleSelected(Calendar departCalendar, Calendar arrivalCalendar);
    }

    public void setFlightCrossCalendarListener(final CalendarDoubleSelectListener listener) {
        setFlightCrossCalendarListener(new FlightCrossCalendarListener() {
            @Override
            public void onConfirm(Calendar departCalendar, Calendar returnCalendar) {
                if (listener != null) {
                    listener.onDateDoubleSelected(departCalendar, returnCalendar);
                }
            }
        });
    }
}
