// Stand-in for the host app's ctrip.base.ui.ctcalendar.CtripCalendarViewForInterval: the two-date calendar page. The
// first tap picks the left (depart) date, the second the right (return) date; an earlier second tap starts over.
// The pair goes to the hosting activity's OnCalendarDoubleSelectListener.
package ctrip.base.ui.ctcalendar;

import android.app.Activity;
import android.os.Bundle;

import java.util.Calendar;

import ctrip.foundation.util.DateUtil;

public class CtripCalendarViewForInterval extends CtripCalendarViewBase {

    protected CtripCalendarSelectModel mSelectCalendar = new CtripCalendarSelectModel();

    public static CtripCalendarViewForInterval newInstance(Bundle args) {
        CtripCalendarViewForInterval fragment = new CtripCalendarViewForInterval();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void prepareData() {
        super.prepareData();
        if (mCalendarModel != null) {
            Calendar depart = mCalendarModel.getBuilder().getmDepartSelectedDate();
            if (depart != null) {
                mSelectedDate = (Calendar) depart.clone();
            }
        }
        mSelectCalendar.leftSelectDate = mSelectedDate;
        mSelectCalendar.rightSelectDate = mReturnSelectedDate;
        mSelectCalendar.ctripCalendarView = this;
    }

    @Override
    protected void onDateSelected(CalendarSelectViewHelper.CalendarModel model) {
        if (model == null || model.getCalendar() == null) {
            return;
        }
        Calendar day = (Calendar) model.getCalendar().clone();
        if (bIsLeft || mSelectedDate == null || DateUtil.firstCalendarBeforeSecondCalendar(day, mSelectedDate, 2)) {
            mSelectedDate = day;
            mReturnSelectedDate = null;
            bIsLeft = false;
            mSelectCalendar.leftSelectDate = day;
            mSelectCalendar.rightSelectDate = null;
            mSelectCalendar.isLeftDate = true;
            refreshListView();
            onLeftDateSelected(mSelectCalendar);
            return;
        }
        mReturnSelectedDate = day;
        bIsLeft = true;
        mSelectCalendar.rightSelectDate = day;
        mSelectCalendar.isLeftDate = false;
        refreshListView();
        onRightDataSelected(mSelectCalendar);
    }

    public void onLeftDateSelected(CtripCalendarSelectModel selectCalendar) {
        setPriceLabel(selectCalendar, true);
    }

    /** Both dates are chosen: the pair goes to the hosting activity. */
    public void onRightDataSelected(CtripCalendarSelectModel selectCalendar) {
        setPriceLabel(selectCalendar, false);
        Activity activity = getActivity();
        if (activity instanceof OnCalendarDoubleSelectListener) {
            ((OnCalendarDoubleSelectListener) activity).onCalendarDoubleSelected(selectCalendar.leftSelectDate, selectCalendar.rightSelectDate);
        }
    }

    /** Hook that labels the chosen day. */
    protected void setPriceLabel(CtripCalendarSelectModel selectCalendar, boolean isLeftDate) {
    }

    protected void updateDepartDateRange() {
    }

    protected void updateReturnDateRange() {
    }
}
