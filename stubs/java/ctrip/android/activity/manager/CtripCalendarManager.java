// Stand-in for the host app's calendar entry under its old name (ctrip.android.activity.manager.CtripCalendarManager);
// the real stand-in is ctrip.base.ui.ctcalendar.CtripCalendarManager.
package ctrip.android.activity.manager;

public class CtripCalendarManager extends ctrip.base.ui.ctcalendar.CtripCalendarManager {
}
