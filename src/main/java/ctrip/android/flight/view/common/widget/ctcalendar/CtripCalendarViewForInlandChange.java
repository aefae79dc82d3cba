/*
 * Runs a single-date calendar for changing an inland flight: it marks the order's original date,
 * keeps the preselected date out of the past and logs each picked date. loadData reads the order
 * date from the calendar model's builder, trims it to midnight and relabels the matching day in
 * the list held by the CalendarSelectViewHelper singleton. Because that list is shared,
 * onDestroyView puts the saved label back, with markOrderDate and restoreOriginalLabel sharing
 * originalLabel for this.
 */
package ctrip.android.flight.view.common.widget.ctcalendar;

import android.app.Activity;

import ctrip.base.logical.component.commonview.ctcalendar.CalendarSelectViewHelper;
import ctrip.base.logical.component.commonview.ctcalendar.CtripCalendarViewForSingle;
import ctrip.base.ui.ctcalendar.CtripCalendarModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.foundation.util.CtripTime;
import ctrip.foundation.util.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class CtripCalendarViewForInlandChange extends CtripCalendarViewForSingle {
    /**
     * Stays null until loadData finds an order date; marking and restoring both do nothing while
     * it is null.
     */
    protected Calendar orderCalendar = null;
    private String originalLabel = "";
    /**
     * Walks the outer list, then each inner list, and stops at the first model whose date matches
     * the order date at level 2, saving its label before overwriting it; with no match nothing
     * changes.
     */
    private void markOrderDate(ArrayList<ArrayList<CalendarSelectViewHelper.CalendarModel>> allCalendarModelList) {
        if (allCalendarModelList == null || orderCalendar == null) {
            return;
        }

        int totalSize = allCalendarModelList.size();
        for (int index = 0; index < totalSize; index++) {
            ArrayList<CalendarSelectViewHelper.CalendarModel> arrayList = allCalendarModelList.get(index);
            int subListSize = arrayList.size();
            for (int subIndex = 0; subIndex < subListSize; subIndex++) {
                CalendarSelectViewHelper.CalendarModel calendarModel = arrayList.get(subIndex);
                if (DateUtil.compareCalendarByLevel(calendarModel.getCalendar(), orderCalendar, 2) == 0){
                    originalLabel = calendarModel.getLabel();
                    calendarModel.setLabel("原日期");
                    return;
                }
            }
        }
    }
    /**
     * Repeats the search of markOrderDate and writes the saved label back onto the first match.
     */
    private void restoreOriginalLabel(ArrayList<ArrayList<CalendarSelectViewHelper.CalendarModel>> allCalendarModelList) {
        if (allCalendarModelList == null || orderCalendar == null) {
            return;
        }

        int totalSize = allCalendarModelList.size();
        for (int index = 0; index < totalSize; index++) {
            ArrayList<CalendarSelectViewHelper.CalendarModel> arrayList = allCalendarModelList.get(index);
            int subListSize = arrayList.size();
            for (int subIndex = 0; subIndex < subListSize; subIndex++) {
                CalendarSelectViewHelper.CalendarModel calendarModel = arrayList.get(subIndex);
                if (DateUtil.compareCalendarByLevel(calendarModel.getCalendar(), orderCalendar, 2) == 0){
                    calendarModel.setLabel(originalLabel);
                    return;
                }
            }
        }
    }
    @Override
    protected void prepareData() {
        super.prepareData();
        if(mSelectedDate != null){
            Calendar currentCalendar = CtripTime.getCurrentCalendar();
            // A positive result means now is after the selected date, so only year, month and day
            // move to today and the other fields stay.
            if(DateUtil.compareCalendarByLevel(currentCalendar, mSelectedDate, 2) > 0){
                mSelectedDate.set(currentCalendar.get(Calendar.YEAR), currentCalendar.get(Calendar.MONTH), currentCalendar.get(Calendar.DATE));
            }
        }
    }

    @Override
    protected void loadData() {
        super.loadData();
        Calendar calendar = null;
        if(mExtraData != null){
            // When extras exist they must carry a model under this key, since its builder is read
            // without a null check.
            CtripCalendarModel ctripCalendarModel =  (CtripCalendarModel)mExtraData.getSerializable("key_CtripCalendarModel");
            if(ctripCalendarModel.getBuilder() instanceof FlightCalendarSelectExchangeModelBuilder) {
                FlightCalendarSelectExchangeModelBuilder Builder = (FlightCalendarSelectExchangeModelBuilder) ctripCalendarModel.getBuilder();
                calendar = Builder.getmOrderDate();
            }
        }
        if(calendar != null){
            // Copying only the date into a fresh calendar with time 00:00:00.000 keeps the match
            // from depending on the order's time of day.
            orderCalendar = CtripTime.getCurrentCalendar();
            orderCalendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE), 0, 0, 0);
            orderCalendar.set(Calendar.MILLISECOND, 0);
            markOrderDate(CalendarSelectViewHelper.getInstance().getArrayList());
        }
    }

    @Override
    public void onDestroyView() {
        // Restored before the parent tears down, so the shared list does not keep the marker label
        // for later calendars.
        restoreOriginalLabel(CalendarSelectViewHelper.getInstance().getArrayList());
        super.onDestroyView();
    }

    @Override
    protected void onDateSelected(CalendarSelectViewHelper.CalendarModel item) {
        if(item != null){
            HashMap map = new HashMap<>();
            // Logs the picked date, formatted with format code 6, before the parent handles the
            // selection.
            map.put("date", DateUtil.getCalendarStrBySimpleDateFormat(item.getCalendar(), 6));
            CtripActionLogUtil.logCode("c_item", map);
        }
        super.onDateSelected(item);
    }

    protected void finishAnimation() {
        Activity activity = getActivity();
        if(activity != null){
            // Passes 0 for the enter animation, so there is none, and a fixed animation resource
            // id for the exit.
            activity.overridePendingTransition(0, 2130968643);
        }
    }
}
