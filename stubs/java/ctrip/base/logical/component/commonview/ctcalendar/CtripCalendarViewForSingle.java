// Stand-in for the host app's ctrip.base.logical.component.commonview.ctcalendar.CtripCalendarViewForSingle (old
// name): the one-date calendar page of ctrip.base.ui.ctcalendar.CtripCalendarViewForSingle.
package ctrip.base.logical.component.commonview.ctcalendar;

public class CtripCalendarViewForSingle extends ctrip.base.ui.ctcalendar.CtripCalendarViewForSingle {
}
