package ctrip.android.flight.model.common;

/**
 * @ClassName: FlightOnCalendarSelectEvent
 * @Description: 机票日历选择后的发出的事件码model
 */
public class FlightOnCalendarSelectEvent {
    /**
     * Starts as "" rather than null.
     */
    public String mEventId = "";
}
