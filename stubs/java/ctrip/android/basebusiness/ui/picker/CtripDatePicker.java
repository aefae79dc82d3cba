// Stand-in for the host app's ctrip.android.basebusiness.ui.picker.CtripDatePicker: year / month / day wheels
// (months zero-based as in Calendar) whose ranges the owner narrows; each change goes to OnDateChangedListener.
package ctrip.android.basebusiness.ui.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import java.util.Calendar;

public class CtripDatePicker extends LinearLayout {

    public interface OnDateChangedListener {
        boolean onDateChanged(CtripDatePicker view, int year, int monthOfYear, int dayOfMonth);
    }

    protected final CtripSimpleNumberPicker mYearPicker;
    protected final CtripSimpleNumberPicker mMonthPicker;
    protected final CtripSimpleNumberPicker mDayPicker;
    private OnDateChangedListener dateChangedListener;

    public CtripDatePicker(Context context) {
        this(context, null);
    }

    public CtripDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        mYearPicker = new CtripSimpleNumberPicker(context);
        mMonthPicker = new CtripSimpleNumberPicker(context);
        mDayPicker = new CtripSimpleNumberPicker(context);
        mYearPicker.setRange(1900, 2100, Calendar.getInstance().get(Calendar.YEAR));
        mMonthPicker.setRange(0, 11, 0);
        mMonthPicker.setFormatter(new android.widget.NumberPicker.Formatter() {
            public String format(int value) {
                return String.valueOf(value + 1);
            }
        });
        mDayPicker.setRange(1, 31, 1);
        addView(mYearPicker);
        addView(mMonthPicker);
        addView(mDayPicker);
        CtripSimpleNumberPicker.OnChangedListener listener = new CtripSimpleNumberPicker.OnChangedListener() {
            public void onChanged(CtripSimpleNumberPicker picker, int oldVal, int newVal) {
                if (picker != mDayPicker) {
                    fitDayRange();
                }
                notifyDateChanged();
            }
        };
        mYearPicker.setOnChangeListener(listener);
        mMonthPicker.setOnChangeListener(listener);
        mDayPicker.setOnChangeListener(listener);
    }

    private void fitDayRange() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(getYear(), getMonth(), 1);
        int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (mDayPicker.getMaxValue() > max || mDayPicker.getMaxValue() < max && mDayPicker.getMinValue() == 1) {
            mDayPicker.setRange(mDayPicker.getMinValue(), max, getDay());
        }
    }

    private void notifyDateChanged() {
        if (dateChangedListener != null) {
            dateChangedListener.onDateChanged(this, getYear(), getMonth(), getDay());
        }
    }

    public void init(int year, int monthOfYear, int dayOfMonth, OnDateChangedListener listener) {
        mYearPicker.setValue(year);
        mMonthPicker.setValue(monthOfYear);
        fitDayRange();
        mDayPicker.setValue(dayOfMonth);
        dateChangedListener = listener;
    }

    public void setOnDateChangedListener(OnDateChangedListener listener) {
        dateChangedListener = listener;
    }

    public int setYearRange(int min, int max, int current) {
        return mYearPicker.setRange(min, max, current);
    }

    public int setMonthRange(int min, int max, int current) {
        return mMonthPicker.setRange(min, max, current);
    }

    public int setDayRange(int min, int max, int current) {
        return mDayPicker.setRange(min, max, current);
    }

    public void setCurrentYear(int year) {
        mYearPicker.setValue(year);
    }

    public void setCurrentMonth(int month) {
        mMonthPicker.setValue(month);
    }

    public void setCurrentDay(int day) {
        mDayPicker.setValue(day);
    }

    public int getYear() {
        return mYearPicker.getValue();
    }

    public int getMonth() {
        return mMonthPicker.getValue();
    }

    public int getDay() {
        return mDayPicker.getValue();
    }
}
