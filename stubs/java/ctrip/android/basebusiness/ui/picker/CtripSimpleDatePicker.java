// Stand-in for the host app's ctrip.android.basebusiness.ui.picker.CtripSimpleDatePicker: one wheel of days
// between a start and an end calendar, shown through a date formatter.
package ctrip.android.basebusiness.ui.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.NumberPicker;

import java.util.Calendar;

public class CtripSimpleDatePicker extends NumberPicker {

    public interface OnSimpleDateChangedListener {
        boolean onDateChanged(CtripSimpleDatePicker view, Calendar calendar);
    }

    public interface onDateClickListener {
        void onClick(View v);
    }

    /** Turns a calendar into the text of its row. */
    public interface DateFormatter {
        String toDateString(Calendar calendar);
    }

    public static final DateFormatter DATE_FORMATTER = new DateFormatter() {
        private final String[] weeks = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

        public String toDateString(Calendar calendar) {
            if (calendar == null) {
                return "";
            }
            return String.format("%d月%d日 %s", calendar.get(Calendar.MONTH) + 1,
                    calendar.get(Calendar.DAY_OF_MONTH), weeks[calendar.get(Calendar.DAY_OF_WEEK) - 1]);
        }
    };

    private DateFormatter formatter = DATE_FORMATTER;
    private Calendar startCalendar;
    private OnSimpleDateChangedListener dateChangedListener;
    private onDateClickListener dateClickListener;

    public CtripSimpleDatePicker(Context context) {
        this(context, null);
    }

    public CtripSimpleDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnValueChangedListener(new OnValueChangeListener() {
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (dateChangedListener != null) {
                    dateChangedListener.onDateChanged(CtripSimpleDatePicker.this, getCalendar());
                }
            }
        });
        setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (dateClickListener != null) {
                    dateClickListener.onClick(v);
                }
            }
        });
    }

    public void setFormatter(DateFormatter dateFormatter) {
        formatter = dateFormatter == null ? DATE_FORMATTER : dateFormatter;
        refreshLabels();
    }

    /** Days from start to end, current selected. */
    public void setRange(Calendar start, Calendar end, Calendar current) {
        startCalendar = (Calendar) start.clone();
        int days = daysBetween(start, end);
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, days));
        refreshLabels();
        setValue(Math.max(0, Math.min(days, daysBetween(start, current))));
    }

    private void refreshLabels() {
        if (startCalendar == null) {
            return;
        }
        String[] labels = new String[getMaxValue() - getMinValue() + 1];
        for (int i = 0; i < labels.length; i++) {
            Calendar c = (Calendar) startCalendar.clone();
            c.add(Calendar.DATE, i);
            labels[i] = formatter.toDateString(c);
        }
        setDisplayedValues(labels);
    }

    private static int daysBetween(Calendar from, Calendar to) {
        Calendar a = (Calendar) from.clone();
        Calendar b = (Calendar) to.clone();
        for (Calendar c : new Calendar[]{a, b}) {
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
        }
        return (int) Math.round((b.getTimeInMillis() - a.getTimeInMillis()) / (24 * 60 * 60 * 1000.0));
    }

    /** The selected day. */
    public Calendar getCalendar() {
        Calendar c = (Calendar) startCalendar.clone();
        c.add(Calendar.DATE, getValue());
        return c;
    }

    public void setOnSimpleDateChangeListener(OnSimpleDateChangedListener listener) {
        dateChangedListener = listener;
    }

    public void setOnDateClickListener(onDateClickListener listener) {
        dateClickListener = listener;
    }
}
