/*
 * A dialog that combines a date picker and a time picker to choose a moment between a start bound
 * and an end bound. The pickers' change callbacks write the choice into mCalendar. On the start
 * day a time before the start is refused, and on the end day a time after the end is refused. The
 * confirming button hands mCalendar to the callback. Without an end bound, the end is the last day
 * of the fifth month after the start, at 23:50. Only the time picker's values are kept across
 * saved instance state.
 */
package ctrip.android.flight.view.common.widget;

import ctrip.android.flight.R;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import ctrip.android.basebusiness.ui.picker.CtripSimpleDatePicker;
import ctrip.android.basebusiness.ui.picker.CtripSimpleNumberPicker;
import ctrip.android.basebusiness.ui.picker.CtripSimpleTimePicker;

import java.util.Calendar;

public class CtripDateTimePickerDialog extends AlertDialog implements
		DialogInterface.OnClickListener, CtripSimpleDatePicker.OnSimpleDateChangedListener, CtripSimpleDatePicker.onDateClickListener, CtripSimpleTimePicker.OnCtripTimeChangedListener {
	/**
	 * Bundle keys used by onSaveInstanceState and onRestoreInstanceState.
	 */
	private static final String HOUR = "hour";

	private static final String MINUTE = "minute";

	private static final String IS_24_HOUR = "is24hour";

	protected final CtripSimpleTimePicker mTimePicker;

	protected final CtripSimpleDatePicker mDatePicker;

	private final OnCtripDateTimeSetListener mCallback;

	/**
	 * This is the caller's own calendar, unless it was replaced by a copy of the start. The picker
	 * callbacks change it in place, so the caller's object may change too.
	 */
	protected Calendar mCalendar;
	
	/**
	 * Read from the passed calendar before it is compared with the start bound. setHourRange and
	 * setMinuteRange apply these values again.
	 */
	int nInitialHourOfDay;
	
	int nInitialMinute;
	
	boolean bIs24HourView;
	
	protected Calendar mStartCalendar;
	
	protected Calendar mEndCalendar;

	protected TextView commentView;

	/**
	 * The callback interface used to indicate the user is done filling in the
	 * time (pressed the Set button).
	 */
	public interface OnCtripDateTimeSetListener {
		void onDateTimeSet(CtripDateTimePickerDialog dialog, Calendar calendar);
	}
	
	/**
	 * @param callBack
	 *            How the parent is notified that the time is set.
	 * @param startCalendar
	 *            The minimum Calendar value to select.
	 * @param calendar
	 *            The initial Calendar value of the dialog.
	 */
	public CtripDateTimePickerDialog(Context context,
                                     OnCtripDateTimeSetListener callBack,
									 Calendar startCalendar,
									 Calendar calendar)
	{
		// Uses a fixed default theme and passes no end bound, so the default end is computed.
		this(context, 2131427536, callBack, startCalendar, calendar, null);
	}
	
	/**
	 * @param callBack
	 *            How the parent is notified that the time is set.
	 * @param startCalendar
	 *            The minimum Calendar value to select.
	 * @param calendar
	 *            The initial Calendar value of the dialog.
	 * @param endCalendar
	 *            The maximum Calendar value to select.
	 */
	public CtripDateTimePickerDialog(Context context,
                                     OnCtripDateTimeSetListener callBack,
									 Calendar startCalendar, 
									 Calendar calendar,
									 Calendar endCalendar)
	{
		this(context, 2131427536, callBack, startCalendar, calendar, endCalendar);
	}
	
	/**
	 * @param themeResId
	 * 			Which theme to use
	 * @param callBack
	 *            How the parent is notified that the time is set.
	 * @param startCalendar
	 *            The minimum Calendar value to select.
	 * @param calendar
	 *            The initial Calendar value of the dialog.
	 */
	public CtripDateTimePickerDialog(Context context,
                                     int themeResId,
                                     OnCtripDateTimeSetListener callBack,
									 Calendar startCalendar, 
									 Calendar calendar)
	{
		this(context, themeResId, callBack, startCalendar, calendar, null);
	}

	/**
	 * 
	 * @param context
	 * @param themeResId
	 *            Which theme to use
	 * @param callBack
	 *            How the parent is notified that the time is set.
	 * @param startCalendar
	 *            The minimum Calendar value to select.
	 * @param calendar
	 *            The initial Calendar value of the dialog.
	 * @param endCalendar
	 *            The maximum Calendar value to select.
	 * 
	 * */
	public CtripDateTimePickerDialog(Context context,
                                     int themeResId,
                                     OnCtripDateTimeSetListener callBack,
									 Calendar startCalendar,
									 Calendar calendar,
									 Calendar endCalendar) {
		super(context, themeResId);
		mCallback = callBack;
		mCalendar = calendar;
		nInitialHourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
		nInitialMinute = calendar.get(Calendar.MINUTE);
		bIs24HourView = true;
		
		updateTitle();

		// From ICE_CREAM_SANDWICH on, the confirming text goes on the negative slot; before that
		// it goes on the positive slot. In both cases the button with that text runs onClick, and
		// the other button has no listener, so it only dismisses the dialog.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			setButton(DialogInterface.BUTTON_NEGATIVE, context.getText(2131231616), (OnClickListener) this);
			setButton(DialogInterface.BUTTON_POSITIVE, context.getText(2131230859), (OnClickListener) null);
		} else {
			setButton(DialogInterface.BUTTON_POSITIVE, context.getText(2131231616), (OnClickListener) this);
			setButton(DialogInterface.BUTTON_NEGATIVE, context.getText(2131230859), (OnClickListener) null);
		}		
		setIcon(2130838221);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(1510146118, null);
		setView(view);

		// The caller's start and initial calendars are changed here. With seconds and milliseconds
		// zeroed, equals and before compare whole minutes. For example, 10:00:30 and 10:00:05 both
		// become 10:00:00 and count as equal.
		startCalendar.set(Calendar.SECOND, 0);
		startCalendar.set(Calendar.MILLISECOND, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);

		// If the caller passed one object for both, the copy keeps later changes to mCalendar from
		// moving the lower bound.
		if (startCalendar.equals(calendar)) {
			mStartCalendar = (Calendar) startCalendar.clone();
		} else {
			mStartCalendar = startCalendar;
		}
		
		// An initial value earlier than the start is raised to a copy of the start.
		if (mCalendar.before(mStartCalendar)) {
			mCalendar = (Calendar) mStartCalendar.clone();
		}

		if (endCalendar != null) {
			mEndCalendar = endCalendar;
		} else {
			// Default end: for example, a start on day 15 of month 3 becomes day 15 of month 8,
			// then the last day of that month, at 23:50:00. Milliseconds stay at zero from the
			// cloned start.
			mEndCalendar = (Calendar) startCalendar.clone();
			mEndCalendar.add(Calendar.MONTH, 5);
			mEndCalendar.set(Calendar.DAY_OF_MONTH, mEndCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
			mEndCalendar.set(Calendar.HOUR_OF_DAY, 23);
			mEndCalendar.set(Calendar.MINUTE, 50);
			mEndCalendar.set(Calendar.SECOND, 0);
		}
		
		mDatePicker = (CtripSimpleDatePicker) view.findViewById(R.id.datePicker);
		mDatePicker.setFormatter(CtripSimpleDatePicker.DATE_FORMATTER);
		mDatePicker.setRange(mStartCalendar, mEndCalendar, mCalendar);
		mDatePicker.setOnSimpleDateChangeListener(this);
		mDatePicker.setOnDateClickListener(this);
				
		mTimePicker = (CtripSimpleTimePicker) view.findViewById(R.id.timePicker);
		mTimePicker.setCurrentHour(nInitialHourOfDay);
		mTimePicker.setCurrentMinute(nInitialMinute);
		mTimePicker.setIs24HourView(bIs24HourView);
		mTimePicker.setOnTimeChangedListener(this);
		
		// The layout may leave out this view. When it is present, it shows a text resource
		// followed by the start date and the start time as HH:mm.
		commentView = (TextView) view.findViewById(R.id.txt_timepicker_comment);
		if(commentView != null) {
			StringBuilder text = new StringBuilder(context.getString(2131231678));
			text.append(CtripSimpleDatePicker.DATE_FORMATTER.toDateString(mStartCalendar))
				.append(String.format(" %02d:%02d", mStartCalendar.get(Calendar.HOUR_OF_DAY), 
											mStartCalendar.get(Calendar.MINUTE)));
			commentView.setText(text.toString());
		}
	}

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
    	// Without a callback, the confirming button just closes the dialog. The callback receives
    	// mCalendar itself, not a copy.
    	if (null != mCallback)
    	{
    		mTimePicker.clearFocus();
    		mCallback.onDateTimeSet(this, mCalendar);
    	}
    }
	
	public boolean onDateChanged(CtripSimpleDatePicker view, Calendar calendar)
	{
		// Only year, month and day are copied, so the chosen hour and minute are kept.
		mCalendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
		
		// Landing on the start day moves the time picker to the start time. For example, if the
		// start is 14:30 on that day, the picker shows 14:30. If start and end fall on the same
		// day, the end check runs second and its time wins.
		if (compareCalendarByDay(mStartCalendar, calendar))
		{
			mTimePicker.setCurrentHour(mStartCalendar.get(Calendar.HOUR_OF_DAY));
			mTimePicker.setCurrentMinute(mStartCalendar.get(Calendar.MINUTE));
		}
		
		if (compareCalendarByDay(mEndCalendar, calendar))
		{
			mTimePicker.setCurrentHour(mEndCalendar.get(Calendar.HOUR_OF_DAY));
			mTimePicker.setCurrentMinute(mEndCalendar.get(Calendar.MINUTE));
		}
		
		return true;
	}
	
	public boolean onTimeChanged(CtripSimpleTimePicker view, int hourOfDay, int minute) {
		
		// The check works on a copy, so a refused time leaves mCalendar unchanged.
		Calendar minTime = (Calendar) mCalendar.clone();
		
		if (compareCalendarByDay(mStartCalendar, minTime))
		{
			minTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
			minTime.set(Calendar.MINUTE, minute);
			// On the start day, a time earlier than the start is refused. For example, with a
			// start of 14:30, picking 14:00 gives a negative difference and returns false.
			if ((minTime.getTimeInMillis() - mStartCalendar.getTimeInMillis()) < 0)
			{
				return false;
			}
		}
		
		if (compareCalendarByDay(mEndCalendar, minTime))
		{
			minTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
			minTime.set(Calendar.MINUTE, minute);
			// On the end day, a time later than the end is refused in the same way.
			if ((mEndCalendar.getTimeInMillis() - minTime.getTimeInMillis()) < 0)
			{
				return false;
			}
		}
		
		mCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
		mCalendar.set(Calendar.MINUTE, minute);
		
		return true;
	}

	public void onClick(View v) {
	}

	/**
	 * True only when both calendars are non-null and share the same year, month and day field
	 * values; the time of day is ignored. Each field is read in that calendar's own time zone.
	 */
	protected boolean compareCalendarByDay(Calendar src, Calendar dst) {
		if (src == null || dst == null) {
			return false;
		}

		if (src.get(Calendar.YEAR) == dst.get(Calendar.YEAR)
				&& src.get(Calendar.MONTH) == dst.get(Calendar.MONTH)
				&& src.get(Calendar.DAY_OF_MONTH) == dst
						.get(Calendar.DAY_OF_MONTH)) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public Bundle onSaveInstanceState() {
		// Only the time picker's hour, minute and 24-hour flag are saved; the chosen date is not.
		Bundle state = super.onSaveInstanceState();
		state.putInt(HOUR, mTimePicker.getCurrentHour());
		state.putInt(MINUTE, mTimePicker.getCurrentMinute());
		state.putBoolean(IS_24_HOUR, mTimePicker.is24HourView());
		return state;
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		// The time values are restored, and then this dialog is registered again as the time
		// listener.
		super.onRestoreInstanceState(savedInstanceState);
		int hour = savedInstanceState.getInt(HOUR);
		int minute = savedInstanceState.getInt(MINUTE);
		mTimePicker.setCurrentHour(hour);
		mTimePicker.setCurrentMinute(minute);
		mTimePicker.setIs24HourView(savedInstanceState.getBoolean(IS_24_HOUR));
		mTimePicker.setOnTimeChangedListener(this);
		updateTitle();
	}
	
	public void setHourRange(int hourMin, int hourMax) {
		// After the range is narrowed, the picker is set back to the initial hour and minute read
		// in the constructor, and this dialog is registered again as the listener. A time chosen
		// earlier is therefore replaced.
		mTimePicker.setHourRange(hourMin, hourMax);
		mTimePicker.setCurrentHour(nInitialHourOfDay);
		mTimePicker.setCurrentMinute(nInitialMinute);
		mTimePicker.setIs24HourView(bIs24HourView);
		mTimePicker.setOnTimeChangedListener(this);
	}
	
	public void setMinuteRange(int minuteMin, int minuteMax) {
		 mTimePicker.setMinuteRange(minuteMin, minuteMax);
		 // Same reset as setHourRange, after the minute range is changed.
		 mTimePicker.setCurrentHour(nInitialHourOfDay);
		 mTimePicker.setCurrentMinute(nInitialMinute);
		 mTimePicker.setIs24HourView(bIs24HourView);
		 mTimePicker.setOnTimeChangedListener(this);
	}

	/**
	 * Sets a fixed title string; subclasses may override this.
	 */
	protected void updateTitle() {
		setTitle(2131230864);
	}
	
	public void setHourPickerChangeListener(CtripSimpleNumberPicker.OnChangedListener hourPickerChangeListener) {
		// A null listener is ignored, so the picker's current hour listener stays in place.
		if (hourPickerChangeListener != null) {
			mTimePicker.setHourPickerChangeListener(hourPickerChangeListener);
		}
	}
	
	public void setMinutePickerChangeListener(CtripSimpleNumberPicker.OnChangedListener minutePickerChangeListener) {
		// A null listener is ignored, so the picker's current minute listener stays in place.
		if (minutePickerChangeListener != null) {
			mTimePicker.setMinutePickerChangeListener(minutePickerChangeListener);
		}
	}
	
	protected int getCurrentHour() {
		return mTimePicker.getCurrentHour();
	}
	
	protected int getCurrentMinute() {
		return mTimePicker.getCurrentMinute();
	}
	
}
