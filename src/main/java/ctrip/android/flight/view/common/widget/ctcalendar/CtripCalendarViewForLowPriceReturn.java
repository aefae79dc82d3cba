/*
 * Shows a single-date calendar for choosing a return date, marks days that have a matching
 * lowest-price entry, and logs each picked date. loadData walks the month grid returned by
 * CalendarSelectViewHelper.getInstance().getArrayList(), resets the price text and color of every
 * cell, and recolors flagged days. Because the grid comes from that getInstance() call and is
 * edited in place, onDestroyView resets every cell again. prepareData drops a preselected date
 * that falls outside the min/max range.
 */
package ctrip.android.flight.view.common.widget.ctcalendar;

import android.app.Activity;
import android.os.Bundle;

import ctrip.android.basebusiness.sotp.models.ResponseModel;
import ctrip.android.flight.business.common.model.FlightIntlAndInlandLowestPriceModel;
import ctrip.android.flight.sender.inland.bean.FlightListBaseCacheBean;
import ctrip.base.ui.ctcalendar.CalendarSelectViewHelper;
import ctrip.base.ui.ctcalendar.CtripCalendarViewForSingle;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.foundation.util.DateUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class CtripCalendarViewForLowPriceReturn extends CtripCalendarViewForSingle {

    public static CtripCalendarViewForLowPriceReturn newInstance(Bundle bundle) {
        CtripCalendarViewForLowPriceReturn fg = new CtripCalendarViewForLowPriceReturn();
        fg.setArguments(bundle);
        return fg;
    }

    /**
     * Each cell is first given empty text and the default color, so cells outside the current
     * month and cells without a match keep those. For a cell in the current month, its date in
     * format 6 is compared with the first eight characters of each entry's departDate. The first
     * match ends the search, and only flag 1 changes the color; the text stays empty.
     */
    private void applyLowestPrices(ArrayList<FlightIntlAndInlandLowestPriceModel> lowestPrices,
                                   ArrayList<ArrayList<CalendarSelectViewHelper.CalendarModel>> calendarList) {
        if (calendarList == null || lowestPrices == null || lowestPrices.size() <= 0) {
            return;
        }
        int size = calendarList.size();
        for (int i = 0; i < size; i++) {
            ArrayList<CalendarSelectViewHelper.CalendarModel> subCalendarList = calendarList.get(i);
            int subSize = subCalendarList.size();
            for (int j = 0; j < subSize; j++) {
                CalendarSelectViewHelper.CalendarModel calendarModel = subCalendarList.get(j);
                calendarModel.setPrice("");
                calendarModel.setPriceColor(0xff999999);
                if (!calendarModel.isWithinCurrentMonth()) {
                    continue;
                }
                String departDate = DateUtil.getCalendarStrBySimpleDateFormat(calendarModel.getCalendar(), 6);
                for (int k = 0; k < lowestPrices.size(); k++) {
                    FlightIntlAndInlandLowestPriceModel aModel = lowestPrices.get(k);
                    if (aModel.departDate.substring(0, 8).equals(departDate)) {
                        calendarModel.setPrice("");
                        if (aModel.flag == 1) {
                            calendarModel.setPriceColor(0xffff3513);
                        }
                        break;
                    }
                }
            }
        }
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Prices are applied only when the view data is a FlightListBaseCacheBean.
        if (mViewData instanceof FlightListBaseCacheBean) {
            FlightListBaseCacheBean inquireBean = (FlightListBaseCacheBean) mViewData;
            applyLowestPrices(inquireBean.mIntlAndInlandLowestPricelist, CalendarSelectViewHelper.getInstance().getArrayList());
        }
        if (mSelectedDate != null) {
            this.scrollTo(mSelectedDate);
        }
    }

    /**
     * 日期选中回调
     */
    @Override
    protected void onDateSelected(CalendarSelectViewHelper.CalendarModel model) {
        // The picked date, in format 6, is logged under c_calendar_item before the superclass
        // handles the selection.
        if (model != null) {
            HashMap map = new HashMap<>();
            map.put("date", DateUtil.getCalendarStrBySimpleDateFormat(model.getCalendar(), 6));
            CtripActionLogUtil.logCode("c_calendar_item", map);
        }
        super.onDateSelected(model);
    }

    @Override
    protected void initView() {
        super.initView();
        if (mTitleView != null) {
            mTitleView.setTitleText("选择返程日期");
            mTitleView.setSubTitleText("查询日期为出发地日期");
        }
    }

    protected void doBusinessFail(String tag, ResponseModel responseModel, boolean isCancel) {

    }

    @Override
    public void onResume() {
        super.onResume();
        mPartProcessLayout.removeProcess();
    }

    @Override
    public void onDestroyView() {
        clearPrices(CalendarSelectViewHelper.getInstance().getArrayList());
        super.onDestroyView();
    }

    /**
     * Resets every cell, including those outside the current month, to an empty price and the
     * default color.
     */
    private void clearPrices(ArrayList<ArrayList<CalendarSelectViewHelper.CalendarModel>> calendarList) {
        int size = calendarList.size();
        for (int i = 0; i < size; i++) {
            ArrayList<CalendarSelectViewHelper.CalendarModel> subCalendarList = calendarList.get(i);
            int subSize = subCalendarList.size();
            for (int j = 0; j < subSize; j++) {
                CalendarSelectViewHelper.CalendarModel calendarModel = subCalendarList.get(j);
                calendarModel.setPriceColor(0xff999999);
                calendarModel.setPrice("");
            }
        }
    }

    @Override
    protected void prepareData() {
        super.prepareData();
        if (mSelectedDate == null || mMinDate == null || mMaxDate == null) {
            return;
        }
        // Both checks compare at level 2. A selected date before mMinDate or after mMaxDate is
        // cleared, so loadData then skips scrollTo.
        if (DateUtil.firstCalendarBeforeSecondCalendar(mSelectedDate, mMinDate, 2)
                || DateUtil.firstCalendarAfterSecondCalendar(mSelectedDate, mMaxDate, 2)) {
            mSelectedDate = null;
        }
    }

    protected void finishAnimation() {
        Activity activity = getActivity();
        if (activity != null) {
            // Passing 0 as the enter animation means no enter animation; only the given exit
            // animation resource is played.
            activity.overridePendingTransition(0, 2130968634);
        }
    }

}
