package ctrip.android.flight.view.common.widget;

import android.content.Context;

import ctrip.foundation.util.DateUtil;

import java.util.Calendar;

/**
 * Date-time picker for the park service's car hand-over time: the picker between the earliest and
 * latest allowed times, with its own title and a comment naming both bounds.
 */
public class HandOverTimePickerDialog extends CtripDateTimePickerDialog {
    private String title;

    public HandOverTimePickerDialog(Context context, OnCtripDateTimeSetListener callBack, Calendar startCalendar, Calendar calendar, Calendar endCalendar,
                                    String title, String startHint, String endHint) {
        super(context, callBack, startCalendar, calendar, endCalendar);
        this.title = title;
        setTitle(title);
        if (commentView != null) {
            commentView.setText(startHint + DateUtil.getCalendarStrBySimpleDateFormat(startCalendar, 1) + "\n"
                    + endHint + DateUtil.getCalendarStrBySimpleDateFormat(endCalendar, 1));
        }
    }

    @Override
    protected void updateTitle() {
        // The base title comes back on each change; this dialog keeps its own.
        if (title != null) {
            setTitle(title);
        } else {
            super.updateTitle();
        }
    }
}
