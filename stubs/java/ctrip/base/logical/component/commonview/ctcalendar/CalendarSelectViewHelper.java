// Stand-in for the host app's ctrip.base.logical.component.commonview.ctcalendar.CalendarSelectViewHelper (old
// name): the month grids of ctrip.base.ui.ctcalendar.CalendarSelectViewHelper.
package ctrip.base.logical.component.commonview.ctcalendar;

public class CalendarSelectViewHelper extends ctrip.base.ui.ctcalendar.CalendarSelectViewHelper {
}
