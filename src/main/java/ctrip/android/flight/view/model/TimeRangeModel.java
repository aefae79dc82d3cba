package ctrip.android.flight.view.model;

import java.io.Serializable;
import java.util.Calendar;

/**
 * A start and an end time; either may be null.
 */
public class TimeRangeModel implements Serializable {
    private Calendar startTime;
    private Calendar endTime;

    public void setTimeRange(Calendar startTime, Calendar endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * 0: start, 1: end.
     */
    public Calendar[] getTimeRange() {
        return new Calendar[]{startTime, endTime};
    }
}
