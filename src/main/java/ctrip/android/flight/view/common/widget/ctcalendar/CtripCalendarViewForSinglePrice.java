/*
 * Shows a one-way calendar that prints a lowest price under each day. loadData lets the base class
 * load first, then writes prices from the FlightInquireCacheBean view data into the month grid
 * held by CalendarSelectViewHelper.getInstance(), and then scrolls to the selected date.
 * onDestroyView blanks every price and resets every colour in that same grid before the base class
 * tears the view down, so the grid carries no prices into later use. Picking a day logs the date,
 * then hands the selection to the base class.
 */
package ctrip.android.flight.view.common.widget.ctcalendar;

import android.app.Activity;

import ctrip.android.basebusiness.sotp.models.ResponseModel;
import ctrip.android.flight.business.common.model.FlightIntlAndInlandLowestPriceModel;
import ctrip.android.flight.bean.inland.FlightInquireCacheBean;
import ctrip.base.ui.ctcalendar.CalendarSelectViewHelper;
import ctrip.base.ui.ctcalendar.CtripCalendarViewForSingle;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.foundation.util.DateUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 单程带价格日历
 */
public class CtripCalendarViewForSinglePrice extends CtripCalendarViewForSingle {

    protected void doBusinessFail(String errDes, ResponseModel responseModel, boolean flag) {
        //nothing to do!!
    }

    /**
     * Closing uses no enter animation and a fixed exit animation resource; when no activity is
     * attached, nothing is overridden.
     */
    protected void finishAnimation() {
        Activity parentAct = getActivity();
        if (parentAct != null) {
            int flightCommonPopBackAnim = 2130968634;
            parentAct.overridePendingTransition(0, flightCommonPopBackAnim);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //移除加载视图
        mPartProcessLayout.removeProcess();
    }

    @Override
    protected void loadData() {
        // Prices are written only after the base class has loaded, so they land on the grid as
        // that load leaves it.
        super.loadData();
        //处理外部数据，加载最低价
        FlightInquireCacheBean mDatas = (FlightInquireCacheBean) mViewData;
        if (mDatas != null && mDatas.mIntlAndInlandLowestPricelist != null && mDatas.mIntlAndInlandLowestPricelist.size() > 0) {
            // The grid is a list of weeks, each a list of day cells, read from the helper rather
            // than from this view.
            ArrayList<ArrayList<CalendarSelectViewHelper.CalendarModel>> list = CalendarSelectViewHelper.getInstance().getArrayList();
            applyLowestPrices(mDatas.mIntlAndInlandLowestPricelist, list);
        }
        //滚动到指定月份
        if (mSelectedDate != null) {
            scrollTo(mSelectedDate);
        }
    }

    /**
     * 填充最低价
     *
     * @param lowestPricelist
     * @param list
     */
    private void applyLowestPrices(ArrayList<FlightIntlAndInlandLowestPriceModel> lowestPricelist, ArrayList<ArrayList<CalendarSelectViewHelper.CalendarModel>> list) {

        if (list == null || lowestPricelist == null || lowestPricelist.size() <= 0) {
            return;
        }

        int weekSize = list.size();
        int daySize;

        ArrayList<CalendarSelectViewHelper.CalendarModel> daysOfWeek;
        String calendarStr;
        CalendarSelectViewHelper.CalendarModel units;

        // Every cell's price is cleared first, so days with no matching entry do not keep a price
        // from an earlier fill.
        for (int weekNo = 0; weekNo < weekSize; weekNo++) {
            daysOfWeek = list.get(weekNo);
            daySize = daysOfWeek.size();

            for (int dayNo = 0; dayNo < daySize; dayNo++) {
                units = daysOfWeek.get(dayNo);
                units.setPrice("");

                // Only cells of the month being drawn can get a price; padding days from
                // neighbouring months stay blank.
                if (units.isWithinCurrentMonth()) {
                    // The cell date is formatted with DateUtil pattern 1 and compared as text with
                    // departDate, so the server dates must use that same format.
                    calendarStr = DateUtil.getCalendarStrBySimpleDateFormat(units.getCalendar(), 1);
                    // This is a linear scan for each cell; the break below means the first entry
                    // with a matching date wins and later duplicates are ignored.
                    for (int i = 0; i < lowestPricelist.size(); i++) {
                        FlightIntlAndInlandLowestPriceModel obj = lowestPricelist.get(i);
                        if (obj.departDate.equals(calendarStr)) {
                            // A zero price shows a fixed label instead of an amount; any other
                            // value shows its display form prefixed with ¥.
                            if (obj.price.priceValue == 0) {
                                units.setPrice("\u67e5\u770b");
                            } else {
                                units.setPrice("¥" + obj.price.getPriceValueForDisplay());
                            }
                            // A flag of 1 picks one colour, and any other value picks the default
                            // colour that clearPriceInfo also restores.
                            if (obj.flag == 1) {
                                units.setPriceColor(-51949);
                            } else {
                                units.setPriceColor(-6710887);
                            }

                            break;
                        }
                    }
                }
            }
        }

    }

    @Override
    public void onDestroyView() {
        // Cleanup runs before super.onDestroyView, while the helper's grid is still reachable from
        // this view.
        ArrayList<ArrayList<CalendarSelectViewHelper.CalendarModel>> list = CalendarSelectViewHelper.getInstance().getArrayList();
        clearPriceInfo(list);
        super.onDestroyView();
    }

    /**
     * Resets every cell of every week, including days outside the month, to an empty price and the
     * default colour.
     */
    private void clearPriceInfo(ArrayList<ArrayList<CalendarSelectViewHelper.CalendarModel>> list) {

        int weekSize = list.size();
        int daySize;

        ArrayList<CalendarSelectViewHelper.CalendarModel> daysOfWeek;

        for (int weekNo = 0; weekNo < weekSize; weekNo++) {
            daysOfWeek = list.get(weekNo);
            daySize = daysOfWeek.size();

            for (int dayNo = 0; dayNo < daySize; dayNo++) {
                CalendarSelectViewHelper.CalendarModel units = daysOfWeek.get(dayNo);
                units.setPriceColor(-6710887);
                units.setPrice("");
            }
        }

    }

    /**
     * 日历选中逻辑
     *
     * @param item
     */
    @Override
    protected void onDateSelected(CalendarSelectViewHelper.CalendarModel item) {

        // A null selection logs nothing but is still passed to the base class.
        if (item != null) {
            HashMap<String, Object> map = new HashMap<>();
            // The logged date uses DateUtil pattern 6, unlike the pattern 1 used for price
            // matching.
            map.put("date", DateUtil.getCalendarStrBySimpleDateFormat(item.getCalendar(), 6));
            CtripActionLogUtil.logCode("c_calendar_item", map);
        }

        super.onDateSelected(item);
    }
}
