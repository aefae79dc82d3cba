// Stand-in for the host app's ctrip.base.logical.component.commonview.ctcalendar.CtripCalendarManager (old name):
// opens the calendar as ctrip.base.ui.ctcalendar.CtripCalendarManager does.
package ctrip.base.logical.component.commonview.ctcalendar;

public class CtripCalendarManager extends ctrip.base.ui.ctcalendar.CtripCalendarManager {
}
