/*
 * Shows a single-date departure calendar whose allowed range can follow the departure city's time
 * zone, writes lowest prices into the day cells, and shows today's cell as a plain day. initView
 * sends a time-zone lookup for cityCode with timeZoneCache passed in. Each loadData pass applies
 * prices once (priceApplied), moves the range once timeZoneStr is non-empty (timeZoneResolved),
 * and replaces the today marker once (todayMarked). All of this edits the month grid from
 * CalendarSelectViewHelper.getInstance().getArrayList(), so onDestroyView clears the prices and
 * puts the today marker back.
 */
package ctrip.android.flight.view.common.widget.ctcalendar;

import android.app.Activity;
import android.widget.Toast;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.sotp.models.ResponseModel;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.flight.business.common.model.FlightIntlAndInlandLowestPriceModel;
import ctrip.android.flight.sender.common.bean.TimeZoneCacheBean;
import ctrip.android.flight.sender.common.sender.FlightCommonSender;
import ctrip.android.flight.sender.global.bean.IntFlightListBaseCacheBean;
import ctrip.android.flight.bean.inland.FlightInquireCacheBean;
import ctrip.android.flight.util.FlightDateUtil;
import ctrip.base.ui.ctcalendar.CalendarSelectViewHelper;
import ctrip.base.ui.ctcalendar.CtripCalendarModel;
import ctrip.base.ui.ctcalendar.CtripCalendarViewForSingle;
import ctrip.business.sotp.CtripBussinessExchangeModel;
import ctrip.business.sotp.CtripServerManager;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.TimeZone;

public class CtripCalendarViewForSingleGlobal extends CtripCalendarViewForSingle {
    private int childTicketsCount = 0;
    private int babyTicketsCount = 0;
    private boolean isIncludeTax = false;
    //    报价信息
    protected ArrayList<FlightIntlAndInlandLowestPriceModel> mIntlAndInlandLowestPricelist = new ArrayList<FlightIntlAndInlandLowestPriceModel>();
    protected boolean isOnlyUpToDepartCityTimeZone = true;
    protected String cityCode = "";
    private boolean todayMarked = false;
    /**
     * todayCalendar and todayColorlessText keep the today cell's date and original text, so that
     * restoreToday can undo markToday.
     */
    private Calendar todayCalendar = null;
    private String todayColorlessText = "";
    /**
     * Set by applyLowestPrices so that later loadData calls neither redo the prices nor repeat the
     * passenger toast.
     */
    private boolean priceApplied = false;
    private Calendar initialDepartDate = null;
    /**
     * Guards refreshStartEndDateByCityTimeZone so that the date range is moved at most once per
     * instance.
     */
    private boolean timeZoneResolved = false;
    private TimeZoneCacheBean timeZoneCache = new TimeZoneCacheBean();

    /**
     * Builds a map keyed by the first eight characters of departDate, using an empty key for a
     * null date; when two entries share a key, the later one wins. Each cell is reset to empty
     * text and the default color. A current-month cell whose format-6 date is found in the map
     * shows 查看 when priceValue is zero or below, and otherwise shows ¥ plus the display value.
     * Flag 1 switches the cell to the highlight color.
     */
    private void applyLowestPrices(ArrayList<FlightIntlAndInlandLowestPriceModel> lowestPrices, ArrayList<ArrayList<CalendarSelectViewHelper.CalendarModel>> calendarList) {
        if (calendarList == null || lowestPrices == null || lowestPrices.size() == 0) {
            return;
        }
        HashMap<String, FlightIntlAndInlandLowestPriceModel> priceMap = new HashMap<String, FlightIntlAndInlandLowestPriceModel>();
        for (FlightIntlAndInlandLowestPriceModel y : lowestPrices) {
            priceMap.put(y.departDate == null ? "" : y.departDate.substring(0, 8), y);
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
                FlightIntlAndInlandLowestPriceModel aModel = priceMap.get(departDate);
                if (aModel == null) {
                    continue;
                }
                if (aModel.price.priceValue <= 0) {
                    calendarModel.setPrice("查看");
                } else {
                    calendarModel.setPrice("¥" + aModel.price.getPriceValueForDisplay());
                }

                if (aModel.flag == 1) {
                    calendarModel.setPriceColor(0xffff3513);
                }
            }
        }
        // This is set even when no cell matched; it records only that a non-empty list was
        // processed.
        priceApplied = true;
    }

    /**
     * Stops at the first cell with isToday. It saves a copy of that cell's calendar and its text,
     * then shows the holiday name DateUtil gives for the date and marks the cell as a holiday, or
     * shows the day-of-month number when there is no holiday name. Finally it clears the today
     * flag.
     */
    private void markToday(ArrayList<ArrayList<CalendarSelectViewHelper.CalendarModel>> calendarList) {
        if (calendarList == null) {
            return;
        }
        int size = calendarList.size();
        for (int i = 0; i < size; i++) {
            ArrayList<CalendarSelectViewHelper.CalendarModel> subCalendarList = calendarList.get(i);
            int subSize = subCalendarList.size();
            for (int j = 0; j < subSize; j++) {
                CalendarSelectViewHelper.CalendarModel calendarModel = subCalendarList.get(j);
                if (calendarModel.isToday()) {
                    todayColorlessText = calendarModel.getColorlessText();
                    // The calendar is cloned so that later changes to the cell's calendar do not
                    // move the saved date.
                    todayCalendar = (Calendar) calendarModel.getCalendar().clone();
                    String dateStr = DateUtil.getCalendarStrBySimpleDateFormat(calendarModel.getCalendar(), 6);
                    String holidayName = DateUtil.getHolidayString(dateStr);
                    int date = calendarModel.getCalendar().get(Calendar.DAY_OF_MONTH);
                    if (!StringUtil.emptyOrNull(holidayName)) {
                        calendarModel.setColorlessText(holidayName);
                        calendarModel.setHoliday(true);
                    } else {
                        calendarModel.setColorlessText(date + "");
                    }
                    calendarModel.setToday(false);

                    todayMarked = true;
                    return;
                }
            }
        }
    }

    /**
     * Finds the cell whose date equals the saved todayCalendar at comparison level 2, then
     * restores the saved text, clears the holiday flag and sets today again. It does nothing if
     * markToday never found a today cell.
     */
    private void restoreToday(ArrayList<ArrayList<CalendarSelectViewHelper.CalendarModel>> calendarList) {
        if (todayCalendar == null || calendarList == null) {
            return;
        }
        int size = calendarList.size();
        for (int i = 0; i < size; i++) {
            ArrayList<CalendarSelectViewHelper.CalendarModel> subCalendarList = calendarList.get(i);
            int subSize = subCalendarList.size();
            for (int j = 0; j < subSize; j++) {
                CalendarSelectViewHelper.CalendarModel calendarModel = subCalendarList.get(j);
                if (DateUtil.compareCalendarByLevel(todayCalendar, calendarModel.getCalendar(), 2) != 0) {
                    continue;
                }
                calendarModel.setColorlessText(todayColorlessText);
                calendarModel.setHoliday(false);
                calendarModel.setToday(true);

                todayMarked = false;
                return;
            }
        }
    }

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

    /**
     * Builds the request from timeZoneCache and the departure city code, attaches
     * mPartProcessLayout, and sends it, passing this fragment and the activity cast to
     * CtripBaseActivity.
     */
    protected void searchGlobalDepartCityTimezone(String departcitycode) {
        SenderResultModel senderResultModel = FlightCommonSender.getIns().sendSearchGlobalCityTimeZone
                (timeZoneCache, departcitycode);
        final CtripBussinessExchangeModel.BussinessSendModelBuilder bizModelB
                = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
        bizModelB.addServerInterface(mPartProcessLayout);
        CtripServerManager.getTargetNow(bizModelB.create(), this, (CtripBaseActivity) getActivity());
    }

    @Override
    protected void prepareData() {
        super.prepareData();
        if (mExtraData != null) {
            // The calendar model stored under key_CtripCalendarModel supplies the time-zone flag,
            // the departure city code and the initially chosen departure date.
            CtripCalendarModel calendar = (CtripCalendarModel) mExtraData.getSerializable("key_CtripCalendarModel");
            isOnlyUpToDepartCityTimeZone = calendar.getIsOnlyUpToDepartCityTimeZone();
            cityCode = calendar.getDepartCityCode();
            // Reset to empty, so loadData does not move the date range until timeZoneStr is set
            // again.
            timeZoneCache.timeZoneStr = "";
            initialDepartDate = calendar.getmDepartSelectedDate();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        searchGlobalDepartCityTimezone(cityCode);
    }

    @Override
    public void onResume() {
        super.onResume();
        mPartProcessLayout.removeProcess();
    }

    @Override
    public void onDestroyView() {
        clearPrices(CalendarSelectViewHelper.getInstance().getArrayList());
        // loadData sets todayMarked even when no today cell was found. In that case restoreToday
        // returns early because todayCalendar is null, and the next line still clears the flag.
        if (todayMarked) {
            restoreToday(CalendarSelectViewHelper.getInstance().getArrayList());
            todayMarked = false;
        }
        super.onDestroyView();
    }

    protected void doBusinessFail(String tag, ResponseModel responseModel, boolean isCancel) {

    }

    @Override
    protected void loadData() {
        super.loadData();
        int adultCount = 0;
        int childCount = 0;
        int babyCount = 0;
        // Both bean types supply the same fields. Values are copied only when the bean's price
        // list is non-empty; an empty list leaves the previous list in place and the three price
        // counts at zero.
        if (mViewData instanceof FlightInquireCacheBean) {
            FlightInquireCacheBean inquireBean = (FlightInquireCacheBean) mViewData;
            if (inquireBean != null && inquireBean.mIntlAndInlandLowestPricelist != null && inquireBean.mIntlAndInlandLowestPricelist.size() > 0) {
                mIntlAndInlandLowestPricelist = inquireBean.mIntlAndInlandLowestPricelist;
                childTicketsCount = inquireBean.childTicketsCount;
                babyTicketsCount = inquireBean.babyTicketsCount;
                isIncludeTax = inquireBean.isIncludeTax;
                adultCount = inquireBean.mAdultPriceCount;
                childCount = inquireBean.mChildPriceCount;
                babyCount = inquireBean.mBabyPriceCount;
            }
        } else if (mViewData instanceof IntFlightListBaseCacheBean) {
            IntFlightListBaseCacheBean intlInquireBean = (IntFlightListBaseCacheBean) mViewData;
            if (intlInquireBean != null && intlInquireBean.mIntlAndInlandLowestPricelist != null && intlInquireBean.mIntlAndInlandLowestPricelist.size() > 0) {
                mIntlAndInlandLowestPricelist = intlInquireBean.mIntlAndInlandLowestPricelist;
                childTicketsCount = intlInquireBean.childTicketsCount;
                babyTicketsCount = intlInquireBean.babyTicketsCount;
                isIncludeTax = intlInquireBean.isIncludeTax;
                adultCount = intlInquireBean.mAdultPriceCount;
                childCount = intlInquireBean.mChildPriceCount;
                babyCount = intlInquireBean.mBabyPriceCount;
            }
        }
        if (mIntlAndInlandLowestPricelist.size() > 0 && !priceApplied) {
            applyLowestPrices(mIntlAndInlandLowestPricelist, CalendarSelectViewHelper.getInstance().getArrayList());
            // The toast appears only when adults are mixed with children or infants: counts 1/1/0
            // show it, while 2/0/0 do not. isIncludeTax picks which of two string resources is
            // shown.
            if (adultCount > 0 && (childCount > 0 || babyCount > 0)) {
                String refrrence = isIncludeTax ? getResources().getString(1510539520) : getResources().getString(1510539521);
                Toast.makeText(getActivity(), refrrence, Toast.LENGTH_LONG).show();
            }
        }
        // Runs once, after a time-zone string is present. It moves the min date and the month
        // count to the city's zone, then sets the subtitle.
        if (!StringUtil.emptyOrNull(timeZoneCache.timeZoneStr) && !timeZoneResolved) {
            timeZoneResolved = true;
            refreshStartEndDateByCityTimeZone();
            mTitleView.setSubTitleText(getResources().getString(1510539532));
        }

        // The flag is set here even when markToday found no today cell, so the search is not
        // repeated.
        if (!todayMarked) {
            markToday(CalendarSelectViewHelper.getInstance().getArrayList());
            todayMarked = true;
        }


        if (mSelectedDate != null) {
            this.scrollTo(mSelectedDate);
        }
    }

    /**
     * Compares only year, month and day. Both dates are rebuilt at midnight with zero milliseconds
     * from DateUtil.getCurrentCalendar, so the time of day of either one has no effect.
     */
    private boolean isBeforeMinDate(Calendar calendar) {
        int minyear = mMinDate.get(Calendar.YEAR);
        int minmonth = mMinDate.get(Calendar.MONTH);
        int minday = mMinDate.get(Calendar.DAY_OF_MONTH);
        Calendar mindate = DateUtil.getCurrentCalendar();
        mindate.set(minyear, minmonth, minday, 0, 0, 0);
        mindate.set(Calendar.MILLISECOND, 0);

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        Calendar currentDate = DateUtil.getCurrentCalendar();
        currentDate.set(year, month, day, 0, 0, 0);
        currentDate.set(Calendar.MILLISECOND, 0);
        return currentDate.before(mindate);
    }

    /**
     * Takes the current date in the departure city's zone. When isOnlyUpToDepartCityTimeZone is
     * set, or that date is not before mMinDate, it may push mSelectedDate forward one day and sets
     * nTotalMonth to the month count from that date to FlightDateUtil's end date plus one. It also
     * moves mMinDate to that date at midnight.
     */
    protected void refreshStartEndDateByCityTimeZone() {
        TimeZone zone = TimeZone.getTimeZone(timeZoneCache.timeZoneStr);
        Calendar calendar = Calendar.getInstance(zone);
        if (isOnlyUpToDepartCityTimeZone || !isBeforeMinDate(calendar)) {
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            if (mSelectedDate != null) {
                int syear = mSelectedDate.get(Calendar.YEAR);
                int smonth = mSelectedDate.get(Calendar.MONTH);
                int sday = mSelectedDate.get(Calendar.DAY_OF_MONTH);

                // Each branch covers one way the city date can be past the selected date: a later
                // day in the same month (city 15th, selected 14th, giving the 15th), a smaller day
                // in a later month (city Mar 1, selected Feb 28), or a later year (city Jan 1,
                // selected Dec 31). In every branch only one day is added.
                if (year == syear && month == smonth && day > sday) {
                    mSelectedDate.add(Calendar.DATE, 1);
                } else if (year == syear && month > smonth && day < sday) {
                    mSelectedDate.add(Calendar.DATE, 1);
                } else if (year > syear && month < smonth && day < sday) {
                    mSelectedDate.add(Calendar.DATE, 1);
                }
            }
            int monthDiff = DateUtil.getCalenderMonthDuration(calendar, FlightDateUtil.getEndDateForCalendar(false, calendar));
            nTotalMonth = monthDiff + 1;
            if (calendar != null) {
                mMinDate.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
                mMinDate.set(Calendar.MILLISECOND, 0);
            }
        }
    }

    protected void finishAnimation() {
        Activity activity = getActivity();
        if (activity != null) {
            // A 0 enter animation means none; only the given exit animation resource is played.
            activity.overridePendingTransition(0, 2130968634);
        }
    }

    /**
     * 日期选中回调
     */
    @Override
    protected void onDateSelected(CalendarSelectViewHelper.CalendarModel model) {
        // The picked date, in format 6, is logged under c_calendar_item, and then the superclass
        // handles the selection.
        if (model != null) {
            HashMap map = new HashMap<>();
            map.put("date", DateUtil.getCalendarStrBySimpleDateFormat(model.getCalendar(), 6));
            CtripActionLogUtil.logCode("c_calendar_item", map);
        }
        super.onDateSelected(model);
    }
}
