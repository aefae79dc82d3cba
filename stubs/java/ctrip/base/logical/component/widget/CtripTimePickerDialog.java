// Stand-in for the host app's ctrip.base.logical.component.widget.CtripTimePickerDialog: a dialog with a
// CtripTimePicker, optionally limited to a HHmm..HHmm range; OK hands the time to the listener.
package ctrip.base.logical.component.widget;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;

public class CtripTimePickerDialog extends AlertDialog implements DialogInterface.OnClickListener {

    public interface OnCtripTimeSetListener {
        void onTimeSet(CtripTimePicker picker, int hourOfDay, int minute);
    }

    protected final CtripTimePicker mTimePicker;
    private OnCtripTimeSetListener ctripCallBack;
    private TimePickerDialog.OnTimeSetListener callBack;

    public CtripTimePickerDialog(Context context, OnCtripTimeSetListener listener, int hourOfDay, int minute, int minuteInterval, boolean is24HourView) {
        this(context, hourOfDay, minute, minuteInterval);
        ctripCallBack = listener;
    }

    public CtripTimePickerDialog(Context context, TimePickerDialog.OnTimeSetListener listener, int hourOfDay, int minute, int minuteInterval, boolean is24HourView) {
        this(context, hourOfDay, minute, minuteInterval);
        callBack = listener;
    }

    private CtripTimePickerDialog(Context context, int hourOfDay, int minute, int minuteInterval) {
        super(context);
        mTimePicker = new CtripTimePicker(context);
        mTimePicker.setMinuteInterval(minuteInterval);
        mTimePicker.setCurrentHour(hourOfDay);
        mTimePicker.setCurrentMinute(minute);
        setView(mTimePicker);
        setButton(BUTTON_POSITIVE, "确定", this);
        setButton(BUTTON_NEGATIVE, "取消", (OnClickListener) null);
    }

    /** Limits the hours to start..end, both HHmm (or HH:mm). */
    public void setTimeRange(String start, String end) {
        if (start == null || end == null || start.length() < 2 || end.length() < 2) {
            return;
        }
        int minHour = Integer.parseInt(start.substring(0, 2));
        int maxHour = Integer.parseInt(end.substring(0, 2));
        if (minHour <= maxHour) {
            mTimePicker.setHourRange(minHour, maxHour);
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        mTimePicker.clearFocus();
        if (ctripCallBack != null) {
            ctripCallBack.onTimeSet(mTimePicker, mTimePicker.getCurrentHour(), mTimePicker.getCurrentMinute());
        }
        if (callBack != null) {
            callBack.onTimeSet(null, mTimePicker.getCurrentHour(), mTimePicker.getCurrentMinute());
        }
    }
}
