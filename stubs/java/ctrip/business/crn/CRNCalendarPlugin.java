// Stand-in for the host app's ctrip.business.crn.CRNCalendarPlugin (the React Native calendar plugin); the module
// reads only its per-day cell setting.
package ctrip.business.crn;

import java.io.Serializable;

public class CRNCalendarPlugin {

    /** What one day cell of the calendar shows: a title (price), a subtitle, title highlighted, day not selectable. */
    public static class CalendarDayConfig implements Serializable {
        public String title = "";
        public String subTitle = "";
        public boolean highligtTitle = false;
        public boolean disable = false;
    }
}
