/*
 * Shows a vertical list of departure times, one row per time, and hands the tapped row's time to a
 * listener. setArguments rebuilds all rows from scratch on every call. Each time string is parsed
 * once into a Calendar, and that Calendar is both shown and passed back on click. A row is marked
 * selected when its raw string equals selectedTime.
 */
package ctrip.android.flight.view.global.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;

import ctrip.foundation.util.DateUtil;

/**
 * 通港车船班次时间选择浮层：口岸的每个班次（出发时间）一行，当前班次标为已选；点一行把该时间交给监听者。
 */
public class FlightTravelTicketTimePickView extends LinearLayout {

    public interface OnTimeSelectedListener {
        void onTimeSelected(Calendar time);
    }

    public FlightTravelTicketTimePickView(Context context) {
        this(context, null);
    }

    public FlightTravelTicketTimePickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * @param timeList     班次出发时间（yyyy-MM-dd HH:mm:ss 形式）
     * @param selectedTime 当前选中的班次时间
     */
    public void setArguments(ArrayList<String> timeList, String selectedTime, final OnTimeSelectedListener listener) {
        // Old rows are dropped first, so a repeated call shows only the new list, and a null list
        // leaves the view empty.
        removeAllViews();
        if (timeList == null) {
            return;
        }
        for (String time : timeList) {
            // Strings that DateUtil cannot parse get no row, so the row count can be smaller than
            // timeList.size().
            final Calendar departTime = DateUtil.getCalendarByDateTimeStr(time);
            if (departTime == null) {
                continue;
            }
            TextView row = new TextView(getContext());
            // Both halves come from the same Calendar, formatted with two different DateUtil
            // patterns and joined by two spaces.
            row.setText(DateUtil.getCalendarStrBySimpleDateFormat(departTime, 7) + "  " + DateUtil.getCalendarStrBySimpleDateFormat(departTime, 13));
            // The match is on the raw string, so selectedTime must be in exactly the same form as
            // the list entries, or no row is selected.
            row.setSelected(time.equals(selectedTime));
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is checked at tap time, so passing null gives rows that show
                    // but do nothing.
                    if (listener != null) {
                        listener.onTimeSelected(departTime);
                    }
                }
            });
            addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
