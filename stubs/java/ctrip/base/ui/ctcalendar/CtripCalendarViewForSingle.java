// Stand-in for the host app's ctrip.base.ui.ctcalendar.CtripCalendarViewForSingle: the one-date calendar page; a
// tapped day is the answer (to the single-select listener or the hosting CalendarSelectActivity).
package ctrip.base.ui.ctcalendar;

import android.os.Bundle;

public class CtripCalendarViewForSingle extends CtripCalendarViewBase {

    public static CtripCalendarViewForSingle newInstance(Bundle args) {
        CtripCalendarViewForSingle fragment = new CtripCalendarViewForSingle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mSelectedDate != null) {
            scrollTo(mSelectedDate);
        }
    }
}
