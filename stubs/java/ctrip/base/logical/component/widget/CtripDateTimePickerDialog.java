// Stand-in for the host app's ctrip.base.logical.component.widget.CtripDateTimePickerDialog: a day wheel and a
// time picker between a start and an end calendar; OK hands the chosen time (as Calendar or as milliseconds) to
// the listener.
package ctrip.base.logical.component.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;

import java.util.Calendar;

import ctrip.android.basebusiness.ui.picker.CtripSimpleDatePicker;
import ctrip.android.basebusiness.ui.picker.CtripSimpleTimePicker;

public class CtripDateTimePickerDialog extends AlertDialog implements DialogInterface.OnClickListener {

    public interface OnCtripDateTimeSetListener {
        void onDateTimeSet(CtripDateTimePickerDialog dialog, Calendar calendar);
    }

    public interface OnDateChooseClickListener {
        void onDateChoose(long ms);
    }

    protected final CtripSimpleDatePicker mDatePicker;
    protected final CtripSimpleTimePicker mTimePicker;
    protected final Calendar mStartCalendar;
    protected final Calendar mEndCalendar;
    protected final Calendar mCalendar;
    private OnCtripDateTimeSetListener dateTimeSetListener;
    private OnDateChooseClickListener dateChooseClickListener;

    public CtripDateTimePickerDialog(Context context, OnCtripDateTimeSetListener listener, Calendar startCalendar, Calendar calendar, Calendar endCalendar) {
        this(context, startCalendar, calendar, endCalendar);
        dateTimeSetListener = listener;
    }

    public CtripDateTimePickerDialog(Context context, OnDateChooseClickListener listener, Calendar startCalendar, Calendar calendar, Calendar endCalendar) {
        this(context, startCalendar, calendar, endCalendar);
        dateChooseClickListener = listener;
    }

    private CtripDateTimePickerDialog(Context context, Calendar startCalendar, Calendar calendar, Calendar endCalendar) {
        super(context);
        mStartCalendar = (Calendar) startCalendar.clone();
        mEndCalendar = endCalendar == null ? (Calendar) startCalendar.clone() : (Calendar) endCalendar.clone();
        if (endCalendar == null) {
            mEndCalendar.add(Calendar.MONTH, 5);
        }
        Calendar current = calendar == null ? (Calendar) startCalendar.clone() : (Calendar) calendar.clone();
        if (current.before(mStartCalendar)) {
            current = (Calendar) mStartCalendar.clone();
        } else if (current.after(mEndCalendar)) {
            current = (Calendar) mEndCalendar.clone();
        }
        mCalendar = current;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        mDatePicker = new CtripSimpleDatePicker(context);
        mDatePicker.setRange(mStartCalendar, mEndCalendar, mCalendar);
        mTimePicker = new CtripSimpleTimePicker(context);
        mTimePicker.setCurrentHour(mCalendar.get(Calendar.HOUR_OF_DAY));
        mTimePicker.setCurrentMinute(mCalendar.get(Calendar.MINUTE));
        layout.addView(mDatePicker);
        layout.addView(mTimePicker);
        setView(layout);
        mDatePicker.setOnSimpleDateChangeListener(new CtripSimpleDatePicker.OnSimpleDateChangedListener() {
            public boolean onDateChanged(CtripSimpleDatePicker view, Calendar day) {
                mCalendar.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
                clampToRange();
                return true;
            }
        });
        mTimePicker.setOnTimeChangedListener(new CtripSimpleTimePicker.OnCtripTimeChangedListener() {
            public boolean onTimeChanged(CtripSimpleTimePicker view, int hourOfDay, int minute) {
                Calendar probe = (Calendar) mCalendar.clone();
                probe.set(Calendar.HOUR_OF_DAY, hourOfDay);
                probe.set(Calendar.MINUTE, minute);
                if (probe.before(mStartCalendar) || probe.after(mEndCalendar)) {
                    return false;
                }
                mCalendar.setTimeInMillis(probe.getTimeInMillis());
                return true;
            }
        });
        setButton(BUTTON_POSITIVE, "确定", this);
        setButton(BUTTON_NEGATIVE, "取消", (OnClickListener) null);
    }

    private void clampToRange() {
        if (mCalendar.before(mStartCalendar)) {
            mCalendar.setTimeInMillis(mStartCalendar.getTimeInMillis());
        } else if (mCalendar.after(mEndCalendar)) {
            mCalendar.setTimeInMillis(mEndCalendar.getTimeInMillis());
        }
        mTimePicker.setCurrentHour(mCalendar.get(Calendar.HOUR_OF_DAY));
        mTimePicker.setCurrentMinute(mCalendar.get(Calendar.MINUTE));
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (dateTimeSetListener != null) {
            dateTimeSetListener.onDateTimeSet(this, mCalendar);
        }
        if (dateChooseClickListener != null) {
            dateChooseClickListener.onDateChoose(mCalendar.getTimeInMillis());
        }
    }
}
