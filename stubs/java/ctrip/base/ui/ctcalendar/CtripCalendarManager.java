// Stand-in for the host app's ctrip.base.ui.ctcalendar.CtripCalendarManager: opens CalendarSelectActivity with the
// model; the calendar type is the request code the pick comes back under.
package ctrip.base.ui.ctcalendar;

import android.app.Activity;
import android.content.Intent;

public class CtripCalendarManager {

    public static void goCalendar(Activity activity, CtripCalendarModel model) {
        if (activity == null || model == null) {
            return;
        }
        Intent intent = new Intent(activity, CalendarSelectActivity.class);
        intent.putExtra(CtripCalendarViewBase.KEY_CALENDAR_MODEL, model);
        activity.startActivityForResult(intent, model.getCalendarType());
    }
}
