// Stand-in for the host app's ctrip.android.basebusiness.ui.picker.CtripDatePickerDialog: a dialog with a
// CtripDatePicker kept inside a start..end range; OK hands the date to OnCtripDateSetListener.
package ctrip.android.basebusiness.ui.picker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.Calendar;

public class CtripDatePickerDialog extends AlertDialog implements DialogInterface.OnClickListener,
        CtripDatePicker.OnDateChangedListener {

    public interface OnCtripDateSetListener {
        void onDateSet(CtripDatePicker view, int year, int monthOfYear, int dayOfMonth);
    }

    protected final CtripDatePicker mDatePicker;
    private final OnCtripDateSetListener mCallBack;
    protected int nInitialStartYear;
    protected int nInitialStartMonth;
    protected int nInitialStartDay;
    protected int nInitialEndYear;
    protected int nInitialEndMonth;
    protected int nInitialEndDay;

    public CtripDatePickerDialog(Context context, OnCtripDateSetListener callBack, int year, int monthOfYear, int dayOfMonth) {
        super(context);
        mCallBack = callBack;
        mDatePicker = createDatePicker(context);
        setView(mDatePicker);
        setButton(BUTTON_POSITIVE, "确定", this);
        setButton(BUTTON_NEGATIVE, "取消", (OnClickListener) null);
        nInitialStartYear = 1900;
        nInitialStartMonth = 0;
        nInitialStartDay = 1;
        nInitialEndYear = 2100;
        nInitialEndMonth = 11;
        nInitialEndDay = 31;
        mDatePicker.init(year, monthOfYear, dayOfMonth, this);
        updateTitle(year, monthOfYear, dayOfMonth);
    }

    /** The picker this dialog shows; subclasses of the old name hand out their own type. */
    protected CtripDatePicker createDatePicker(Context context) {
        return new CtripDatePicker(context);
    }

    /** Range from start to end, both yyyyMMdd. */
    public void setDateRange(String start, String end) {
        setDateRangeValue(start, end);
    }

    public void setDateRangeValue(String start, String end) {
        if (start == null || end == null || start.length() < 8 || end.length() < 8) {
            return;
        }
        nInitialStartYear = Integer.parseInt(start.substring(0, 4));
        nInitialStartMonth = Integer.parseInt(start.substring(4, 6)) - 1;
        nInitialStartDay = Integer.parseInt(start.substring(6, 8));
        nInitialEndYear = Integer.parseInt(end.substring(0, 4));
        nInitialEndMonth = Integer.parseInt(end.substring(4, 6)) - 1;
        nInitialEndDay = Integer.parseInt(end.substring(6, 8));
        Calendar startCal = Calendar.getInstance();
        startCal.clear();
        startCal.set(nInitialStartYear, nInitialStartMonth, nInitialStartDay);
        Calendar endCal = Calendar.getInstance();
        endCal.clear();
        endCal.set(nInitialEndYear, nInitialEndMonth, nInitialEndDay);
        Calendar current = Calendar.getInstance();
        current.clear();
        current.set(mDatePicker.getYear(), mDatePicker.getMonth(), Math.min(mDatePicker.getDay(), 28));
        if (current.before(startCal)) {
            current = startCal;
        } else if (current.after(endCal)) {
            current = endCal;
        }
        int year = mDatePicker.setYearRange(nInitialStartYear, nInitialEndYear, current.get(Calendar.YEAR));
        onDateChanged(mDatePicker, year, current.get(Calendar.MONTH), current.get(Calendar.DAY_OF_MONTH));
    }

    /** Keeps month and day inside the range for the chosen year and month. */
    public boolean onDateChanged(CtripDatePicker view, int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        int minMonth = year == nInitialStartYear ? nInitialStartMonth : 0;
        int maxMonth = year == nInitialEndYear ? nInitialEndMonth : 11;
        int newMonth = mDatePicker.setMonthRange(minMonth, maxMonth, month);
        c.clear();
        c.set(year, newMonth, 1);
        int minDay = year == nInitialStartYear && newMonth == nInitialStartMonth ? nInitialStartDay : 1;
        int maxDay = year == nInitialEndYear && newMonth == nInitialEndMonth
                ? nInitialEndDay : c.getActualMaximum(Calendar.DAY_OF_MONTH);
        int newDay = mDatePicker.setDayRange(minDay, maxDay, day);
        updateTitle(year, newMonth, newDay);
        return true;
    }

    public void updateTitle(int year, int month, int day) {
        setTitle(String.format("%d年%d月%d日", year, month + 1, day));
    }

    public CtripDatePicker getDatePicker() {
        return mDatePicker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (mCallBack != null) {
            mDatePicker.clearFocus();
            mCallBack.onDateSet(mDatePicker, mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDay());
        }
    }
}
