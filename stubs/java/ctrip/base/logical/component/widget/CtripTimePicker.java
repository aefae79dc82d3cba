// Stand-in for the host app's ctrip.base.logical.component.widget.CtripTimePicker: hour and minute wheels, the
// minutes in steps.
package ctrip.base.logical.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

public class CtripTimePicker extends LinearLayout {

    protected final NumberPicker mHourPicker;
    protected final NumberPicker mMinutePicker;
    private int minuteInterval = 1;

    public CtripTimePicker(Context context) {
        this(context, null);
    }

    public CtripTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        mHourPicker = new NumberPicker(context);
        mMinutePicker = new NumberPicker(context);
        mHourPicker.setMinValue(0);
        mHourPicker.setMaxValue(23);
        setMinuteInterval(1);
        addView(mHourPicker);
        addView(mMinutePicker);
    }

    /** Minutes offered in steps of interval (0, interval, 2 * interval ...). */
    public void setMinuteInterval(int interval) {
        minuteInterval = interval <= 0 ? 1 : interval;
        int count = 60 / minuteInterval;
        String[] labels = new String[count];
        for (int i = 0; i < count; i++) {
            labels[i] = String.format("%02d", i * minuteInterval);
        }
        mMinutePicker.setDisplayedValues(null);
        mMinutePicker.setMinValue(0);
        mMinutePicker.setMaxValue(count - 1);
        mMinutePicker.setDisplayedValues(labels);
    }

    public void setHourRange(int min, int max) {
        mHourPicker.setMinValue(min);
        mHourPicker.setMaxValue(max);
    }

    public void setCurrentHour(int hour) {
        mHourPicker.setValue(hour);
    }

    public void setCurrentMinute(int minute) {
        mMinutePicker.setValue(minute / minuteInterval);
    }

    public int getCurrentHour() {
        return mHourPicker.getValue();
    }

    public int getCurrentMinute() {
        return mMinutePicker.getValue() * minuteInterval;
    }
}
