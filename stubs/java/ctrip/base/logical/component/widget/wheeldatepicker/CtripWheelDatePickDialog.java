// Stand-in for the host app's ctrip.base.logical.component.widget.wheeldatepicker.CtripWheelDatePickDialog: a
// birth-date wheel dialog (years up to today); OK hands year, month (1-12) and day to the listener.
package ctrip.base.logical.component.widget.wheeldatepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.Calendar;

import ctrip.android.basebusiness.ui.picker.CtripDatePicker;

public class CtripWheelDatePickDialog extends AlertDialog implements DialogInterface.OnClickListener {

    public interface OnDateChangedListener {
        void birthDateChanged(int year, int monthOfYear, int dayOfMonth);
    }

    protected final CtripDatePicker mDatePicker;
    private final OnDateChangedListener listener;

    public CtripWheelDatePickDialog(Context context, Calendar calendar, OnDateChangedListener listener) {
        super(context);
        this.listener = listener;
        Calendar today = Calendar.getInstance();
        Calendar initial = calendar == null ? today : calendar;
        mDatePicker = new CtripDatePicker(context);
        mDatePicker.setYearRange(today.get(Calendar.YEAR) - 120, today.get(Calendar.YEAR), initial.get(Calendar.YEAR));
        mDatePicker.init(initial.get(Calendar.YEAR), initial.get(Calendar.MONTH), initial.get(Calendar.DAY_OF_MONTH), null);
        setView(mDatePicker);
        setButton(BUTTON_POSITIVE, "确定", this);
        setButton(BUTTON_NEGATIVE, "取消", (OnClickListener) null);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (listener != null) {
            listener.birthDateChanged(mDatePicker.getYear(), mDatePicker.getMonth() + 1, mDatePicker.getDay());
        }
    }
}
