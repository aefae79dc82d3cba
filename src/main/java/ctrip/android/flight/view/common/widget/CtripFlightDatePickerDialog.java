/*
 * A date picker dialog that, after each change, narrows the month and day wheels to the inherited
 * start and end bounds for the chosen year. It then sets the wheels and the title to the values
 * the picker accepts.
 */
package ctrip.android.flight.view.common.widget;

import android.content.Context;

import ctrip.android.basebusiness.ui.picker.CtripDatePicker;
import ctrip.android.basebusiness.ui.picker.CtripDatePickerDialog;

import java.util.Calendar;

/**
 * 机票年月日滚轮选择控件
 */
public class CtripFlightDatePickerDialog extends CtripDatePickerDialog {
	public CtripFlightDatePickerDialog(Context context, OnCtripDateSetListener callBack, int year, int month, int day) {
		super(context, callBack, year, month, day);
	}

    /**
     * 根据时间多少，调整月份选择器和日期选择器的范围
     */
	@Override
	public boolean onDateChanged(CtripDatePicker view, int year, int month, int day) {
		// Months are 0-based as in Calendar, so 0..11 is the whole year; days start at 1.
		int min_month = 0;
		int min_day = 1;
		int max_month = 11;
		int max_day;

		Calendar c = Calendar.getInstance();

		// When the start and end share a year, both month bounds apply. For example, with a start
		// of month 3 day 10 and an end of month 5 day 20, choosing month 4 allows days 1 up to the
		// length of month 4.
		if (nInitialStartYear == nInitialEndYear) {
			min_month = nInitialStartMonth;
			max_month = nInitialEndMonth;
			if (min_month == max_month) {
				min_day = nInitialStartDay;
				max_day = nInitialEndDay;
				
			} else {
				if (month == nInitialStartMonth) {
					min_day = nInitialStartDay;
					c.set(year, month, min_day);
					// The month length is taken from a Calendar set to that year and month, so
					// leap-year February is handled.
					max_day = c.getActualMaximum(Calendar.DAY_OF_MONTH);
				} else if (month == nInitialEndMonth) {
					min_day = 1; 
					max_day = nInitialEndDay;
				} else { 
					min_day = 1;
					c.set(year, month, min_day);
					max_day = c.getActualMaximum(Calendar.DAY_OF_MONTH);
				}
				
			}
			
		} else {
			if (year == nInitialStartYear) {
				// In the start year, a month before the start month is raised to it before the day
				// bounds are worked out.
				if (month < nInitialStartMonth) month = nInitialStartMonth;
				min_month = nInitialStartMonth;				
				if (month == nInitialStartMonth) {
					min_day = nInitialStartDay;
				} else { 
					min_day = 1;
				}
				c.set(year, month, min_day);
				max_day = c.getActualMaximum(Calendar.DAY_OF_MONTH);
				
			} else if (year == nInitialEndYear) {
				max_month = nInitialEndMonth;
				// In the end year, a month before the end month allows the full month. Any other
				// month is capped at the end day.
				if (month < nInitialEndMonth) {
					c.set(year, month, min_day);
					max_day = c.getActualMaximum(Calendar.DAY_OF_MONTH);
				} else {
					max_day = nInitialEndDay;
				}
				
			} else {
				// A year strictly between the bounds allows every day of the chosen month.
				c.set(year, month, min_day);
				max_day = c.getActualMaximum(Calendar.DAY_OF_MONTH);
			}
			
		}

        // 设置月份选择器的范围
        int newVal = mDatePicker.setMonthRange(min_month, max_month, month);
		// The month and day returned by the range setters, rather than the raw arguments, feed the
		// title and the current wheel values.
		int newVal_day = 0;
        // 设置日期选择器的范围
        newVal_day = mDatePicker.setDayRange(min_day, max_day, day);
		updateTitle(year, newVal, newVal_day);
        mDatePicker.setCurrentMonth(newVal);
		mDatePicker.setCurrentDay(newVal_day);
		return false;
	}
}
