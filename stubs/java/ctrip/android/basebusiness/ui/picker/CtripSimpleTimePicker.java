// Stand-in for the host app's ctrip.android.basebusiness.ui.picker.CtripSimpleTimePicker: hour and minute wheels
// with narrowable ranges; a change the listener refuses (returns false) is rolled back.
package ctrip.android.basebusiness.ui.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

public class CtripSimpleTimePicker extends LinearLayout {

    public interface OnCtripTimeChangedListener {
        boolean onTimeChanged(CtripSimpleTimePicker view, int hourOfDay, int minute);
    }

    private final CtripSimpleNumberPicker hourPicker;
    private final CtripSimpleNumberPicker minutePicker;
    private boolean is24HourView = true;
    private OnCtripTimeChangedListener timeChangedListener;
    private CtripSimpleNumberPicker.OnChangedListener hourPickerChangeListener;
    private CtripSimpleNumberPicker.OnChangedListener minutePickerChangeListener;

    public CtripSimpleTimePicker(Context context) {
        this(context, null);
    }

    public CtripSimpleTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        hourPicker = new CtripSimpleNumberPicker(context);
        minutePicker = new CtripSimpleNumberPicker(context);
        hourPicker.setRange(0, 23, 0);
        minutePicker.setRange(0, 59, 0);
        addView(hourPicker);
        addView(minutePicker);
        hourPicker.setOnChangeListener(new CtripSimpleNumberPicker.OnChangedListener() {
            public void onChanged(CtripSimpleNumberPicker picker, int oldVal, int newVal) {
                if (!accept(newVal, minutePicker.getValue())) {
                    picker.setValue(oldVal);
                } else if (hourPickerChangeListener != null) {
                    hourPickerChangeListener.onChanged(picker, oldVal, newVal);
                }
            }
        });
        minutePicker.setOnChangeListener(new CtripSimpleNumberPicker.OnChangedListener() {
            public void onChanged(CtripSimpleNumberPicker picker, int oldVal, int newVal) {
                if (!accept(hourPicker.getValue(), newVal)) {
                    picker.setValue(oldVal);
                } else if (minutePickerChangeListener != null) {
                    minutePickerChangeListener.onChanged(picker, oldVal, newVal);
                }
            }
        });
    }

    private boolean accept(int hour, int minute) {
        return timeChangedListener == null || timeChangedListener.onTimeChanged(this, hour, minute);
    }

    public void setCurrentHour(Integer hour) {
        hourPicker.setValue(hour);
    }

    public void setCurrentMinute(Integer minute) {
        minutePicker.setValue(minute);
    }

    public Integer getCurrentHour() {
        return hourPicker.getValue();
    }

    public Integer getCurrentMinute() {
        return minutePicker.getValue();
    }

    public void setIs24HourView(Boolean is24) {
        is24HourView = is24 == null || is24;
    }

    public boolean is24HourView() {
        return is24HourView;
    }

    public void setHourRange(int min, int max) {
        hourPicker.setRange(min, max, hourPicker.getValue());
    }

    public void setMinuteRange(int min, int max) {
        minutePicker.setRange(min, max, minutePicker.getValue());
    }

    public void setOnTimeChangedListener(OnCtripTimeChangedListener listener) {
        timeChangedListener = listener;
    }

    public void setHourPickerChangeListener(CtripSimpleNumberPicker.OnChangedListener listener) {
        hourPickerChangeListener = listener;
    }

    public void setMinutePickerChangeListener(CtripSimpleNumberPicker.OnChangedListener listener) {
        minutePickerChangeListener = listener;
    }
}
