// Stand-in for the host app's ctrip.base.ui.ctcalendar.CtripCalendarSelectModel: the chosen pair of an interval
// calendar (left and right dates, which side was picked last).
package ctrip.base.ui.ctcalendar;

import java.util.Calendar;

public class CtripCalendarSelectModel {

    public Calendar leftSelectDate;
    public Calendar rightSelectDate;
    public boolean isLeftDate = true;
    public CtripCalendarViewBase ctripCalendarView;
}
