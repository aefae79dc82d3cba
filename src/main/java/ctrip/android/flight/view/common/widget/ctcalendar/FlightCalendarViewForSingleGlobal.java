/*
 * Shows a single-date flight calendar for international routes and overlays each day with a lowest
 * fare. The fares come either from a 90-day city-pair search or from a destination country or area
 * search, and an optional price trend tab can sit beside the calendar. prepareData reads the
 * calendar model and builder from the extras, initView starts the departure-city time zone lookup,
 * and onCreateView starts the fare request. Each response edits the day models held by the shared
 * CalendarSelectViewHelper and then asks the adapter to redraw. The trend chart is built only
 * after both the fare and the time zone responses have arrived, and onDestroyView and
 * finishAnimation undo the changes made to the shared day models.
 */
package ctrip.android.flight.view.common.widget.ctcalendar;

import ctrip.android.flight.R;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import ctrip.android.flight.sender.common.bean.TimeZoneCacheBean;
import ctrip.android.flight.bean.inland.FlightInquireCacheBean;
import ctrip.android.flight.business.enumclass.FlightClassGradeEnum;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.business.model.CalendarSelectionModel;
import ctrip.android.flight.business.common.model.FlightIntlAndInlandLowestPriceModel;
import ctrip.android.flight.constants.FlightPageCodeConstant;
import ctrip.android.flight.sender.common.FlightCommonSender;
import ctrip.android.flight.sotp.FlightSOTPClient;
import ctrip.android.flight.sotp.FlightSOTPViewCallBack;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.util.FlightCommonUtil;
import ctrip.android.flight.util.FlightDateUtil;
import ctrip.android.flight.view.common.widget.ctcalendar.pricetrend.FlightCalendarMediator;
import ctrip.android.flight.view.common.widget.ctcalendar.pricetrend.FlightPriceTrendModel;
import ctrip.android.flight.view.common.widget.ctcalendar.pricetrend.FlightPriceTrendView;
import ctrip.base.ui.ctcalendar.CalendarSelectActivity;
import ctrip.base.ui.ctcalendar.CalendarSelectViewHelper;
import ctrip.base.ui.ctcalendar.CalendarSelectViewHelper.CalendarModel;
import ctrip.base.ui.ctcalendar.CtripCalendarModel;
import ctrip.base.ui.ctcalendar.CtripWeekViewBase;
import ctrip.business.comm.SOTPClient;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.TimeZone;

/**
 * Acts as its own FlightCalendarMediator, so the trend view calls back into this fragment to hide
 * its loading view, report date picks and log scroll and low-price anchors.
 */
public class FlightCalendarViewForSingleGlobal extends FlightBaseSingleCalendarView implements FlightCalendarMediator {

    private View trendRootView;
    /**
     * Used here only to delay the trend tip toast and to remove it again.
     */
    private Handler handler = new Handler();
    private View loadingView;
    private FlightPriceTrendView trendView;
    /**
     * Fare list shown in both the day cells and the trend chart. The 90-day success handler
     * replaces it with the list from inquireCache, while the area request clears it and hands the
     * same instance to its params to be filled in place.
     */
    protected ArrayList<FlightIntlAndInlandLowestPriceModel> mIntlAndInlandLowestPricelist = new ArrayList<>();
    /**
     * When false, refreshStartEndDateByCityTimeZone leaves the range alone if the departure city's
     * current day is earlier than mMinDate.
     */
    protected boolean isOnlyUpToDepartCityTimeZone = true;
    protected String departCityCode = "";
    /**
     * True once markToday has run for the shared helper lists; onDestroyView uses it to decide
     * whether unmarkToday must restore the today cell.
     */
    private boolean hasTodayMarked = false;
    /**
     * Clone of today's calendar and its original text, saved by markToday so unmarkToday can find
     * and restore the same cell.
     */
    private Calendar todayCalendar = null;
    private String todayColorlessText = "";
    /**
     * Guards the 90-day handler so fares are painted only once, and tells updateTrendView whether
     * the chart can be treated as built with prices.
     */
    private boolean isPricesApplied = false;
    private Calendar departSelectedDate = null;
    private String cabinGradeValue = "";
    private String arriveAreaCode = "";
    private boolean isCountryOrAreaMode = false;
    private boolean isHotCityPair = false;
    /**
     * Popup returned when the trend tip is shown, kept so dismissToast can close it.
     */
    private PopupWindow toastPopup = null;
    /**
     * Set after the trend tip is shown or when finishAnimation runs; after that no further tip is
     * scheduled or shown.
     */
    private boolean isAnimationFinished = false;
    /**
     * Once true, updateTrendView stops rebuilding the chart model; it is set only when fares had
     * already been painted.
     */
    private boolean isTrendPricesApplied = false;
    /**
     * These two flags gate updateTrendView, so whichever of the fare and time zone callbacks
     * finishes second, success or failure, triggers the chart build.
     */
    private boolean isLowestPriceLoaded = false;
    private boolean isTimeZoneLoaded = false;
    /**
     * Ensures the range shift in refreshStartEndDateByCityTimeZone runs at most once.
     */
    private boolean isTimeZoneApplied = false;
    private boolean isTrendEnabled = true;
    /**
     * Filled by the time zone request; its timeZoneStr is the zone id passed to
     * TimeZone.getTimeZone.
     */
    private TimeZoneCacheBean timeZoneCache = new TimeZoneCacheBean();
    /**
     * Receives the 90-day fare response; the success handler reads the price list and the adult,
     * child and infant price counts from it.
     */
    private FlightInquireCacheBean inquireCache = new FlightInquireCacheBean();
    /**
     * Tokens of the two fare requests, kept so onDestroyView can cancel them.
     */
    private String lowestPriceToken = "";
    private String areaLowPriceToken = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // Picks the fare request by mode: the area request when prepareData found a non-empty
        // destination country or area code, otherwise the 90-day city-pair request.
        if (isCountryOrAreaMode) {
            requestAreaLowPrice();
        } else {
            requestLowestPrice90Days();
        }
        return contentView;
    }

    /**
     * Default page code; prepareData replaces PageCode with the builder's init page code when one
     * is supplied.
     */
    protected String generatePageCode() {
        return FlightPageCodeConstant.flight_intl_calendar;
    }

    /**
     * Paints fares onto every in-month day of the month and week model lists, and leaves other
     * days with an empty price and the label colour. Null lists or an empty fare list leave the
     * models untouched.
     */
    private void applyLowestPrices(ArrayList<FlightIntlAndInlandLowestPriceModel> lowestPrices, ArrayList<ArrayList<CalendarModel>> arrayList) {
        if (arrayList == null || lowestPrices == null || lowestPrices.size() == 0)
            return;
        // Keys each fare by the first eight characters of its depart date so it can be matched
        // against the string DateUtil builds for each day with format 6. When two fares share a
        // key, the later one wins.
        HashMap<String, FlightIntlAndInlandLowestPriceModel> lowestPriceMap = new HashMap<>();
        for (FlightIntlAndInlandLowestPriceModel model : lowestPrices) {
            String key = model.departDate == null ? "" : model.departDate.substring(0, 8);
            lowestPriceMap.put(key, model);
        }
        final int monthCount = arrayList.size();
        for (int i = 0; i < monthCount; i++) {
            ArrayList<CalendarModel> weekList = arrayList.get(i);
            final int weekCount = weekList.size();
            for (int j = 0; j < weekCount; j++) {
                CalendarModel dayModel = weekList.get(j);
                // ignore outside dates.
                dayModel.setPrice("");
                dayModel.setPriceColor(CtripWeekViewBase.PRICE_TYPE_LABEL_COLOR);
                if (!dayModel.isWithinCurrentMonth())
                    continue;
                Calendar curCal = dayModel.getCalendar();

                String dateOfCalendar = DateUtil.getCalendarStrBySimpleDateFormat(curCal, 6);
                FlightIntlAndInlandLowestPriceModel lowestPriceModel = lowestPriceMap.get(dateOfCalendar);
                if (lowestPriceModel != null) {
                    // A fare with a zero or negative value shows a fixed text label instead of an
                    // amount; a positive value shows the currency sign followed by its display
                    // value. Flag 1 switches the cell to PRICE_DEFAULT, which onDateSelected later
                    // reads to log the pick of a lowest-fare day.
                    if (lowestPriceModel.price.priceValue <= 0) {
                        dayModel.setPrice("查看");
                    } else {
                        dayModel.setPrice("¥" + lowestPriceModel.price.getPriceValueForDisplay());
                    }
                    if (lowestPriceModel.flag == 1) {
                        dayModel.setPriceColor(CtripWeekViewBase.PRICE_DEFAULT);
                    }
                }
            }
        }
        // Set even if no day matched a fare, so the 90-day handler will not paint again.
        isPricesApplied = true;
    }

    /**
     * Finds the first day model flagged as today, saves its text and calendar, and then shows it
     * as a normal day. It displays the holiday name when DateUtil has one for that day, otherwise
     * the plain day number, for example 7 for the seventh. Clearing the today flag removes the
     * today styling, and the search stops at the first match.
     */
    private void markToday(ArrayList<ArrayList<CalendarModel>> arrayList) {
        if (arrayList == null)
            return;
        final int monthCount = arrayList.size();
        for (int i = 0; i < monthCount; i++) {
            ArrayList<CalendarModel> weekList = arrayList.get(i);
            final int weekCount = weekList.size();
            for (int j = 0; j < weekCount; j++) {
                CalendarModel dayModel = weekList.get(j);
                if (dayModel.isToday()) {
                    // holiday.
                    todayColorlessText = dayModel.getColorlessText();
                    // Cloned so later changes to the day model's calendar cannot shift the saved
                    // today.
                    todayCalendar = (Calendar) dayModel.getCalendar().clone();
                    String key = DateUtil.getCalendarStrBySimpleDateFormat(dayModel.getCalendar(),
                            6);
                    String holiday = DateUtil.getHolidayString(key);
                    int day = dayModel.getCalendar().get(Calendar.DAY_OF_MONTH);
                    if (!StringUtil.emptyOrNull(holiday)) {
                        dayModel.setColorlessText(holiday);
                        dayModel.setHoliday(true);
                    } else {
                        dayModel.setColorlessText(day + "");
                    }
                    dayModel.setToday(false);
                    hasTodayMarked = true;
                    return;
                }
            }
        }
    }

    /**
     * Reverses markToday on the first day model that DateUtil.compareCalendarByLevel, at the
     * Calendar.MONTH level, reports equal to the saved today calendar. It restores that cell's
     * text and today flag and clears its holiday flag, and does nothing if markToday never saved a
     * calendar.
     */
    private void unmarkToday(ArrayList<ArrayList<CalendarModel>> arrayList) {
        if (todayCalendar == null || arrayList == null)
            return;
        final int monthCount = arrayList.size();
        for (int i = 0; i < monthCount; i++) {
            ArrayList<CalendarModel> weekList = arrayList.get(i);
            final int weekCount = weekList.size();
            for (int j = 0; j < weekCount; j++) {
                CalendarModel dayModel = weekList.get(j);
                if (DateUtil.compareCalendarByLevel(todayCalendar, dayModel.getCalendar(),
                        Calendar.MONTH) == 0) {
                    dayModel.setColorlessText(todayColorlessText);
                    dayModel.setHoliday(false);
                    dayModel.setToday(true);
                    hasTodayMarked = false;
                    return;
                }
            }
        }
    }

    /**
     * Resets price text and colour on every day model, in-month or not, so the shared helper lists
     * carry no fares into a later calendar.
     */
    private void clearPrices(ArrayList<ArrayList<CalendarModel>> arrayList) {
        if (arrayList == null)
            return;
        final int monthCount = arrayList.size();
        for (int i = 0; i < monthCount; i++) {
            ArrayList<CalendarModel> weekList = arrayList.get(i);
            final int weekCount = weekList.size();
            for (int j = 0; j < weekCount; j++) {
                CalendarModel dayModel = weekList.get(j);
                dayModel.setPriceColor(CtripWeekViewBase.PRICE_TYPE_LABEL_COLOR);
                dayModel.setPrice("");
            }
        }
    }

    /**
     * Builds the trend panel only in window style and registers the fragment as the chart's
     * mediator and log listener. Without an inflater the three views stay null, and
     * initTopCustomView inflates them later.
     */
    private void initTrendView() {
        LayoutInflater inflater = getLayoutInflater();

        if (inflater != null && isWindowStyle) {
            trendRootView = inflater.inflate(R.layout.g_cv_calendar_trend_layout, null);
            loadingView = trendRootView.findViewById(R.id.trend_loading);
            trendView = (FlightPriceTrendView) trendRootView.findViewById(R.id.price_trend_detail);
            trendView.setFlightCalendarMediator(this);
            trendView.setOnLogTraceListener(this);
        }
    }

    /**
     * Skips the request in multi-select mode or when either city or the cache is missing;
     * isLowestPriceLoaded then stays false, so updateTrendView never builds the chart.
     */
    private void requestLowestPrice90Days() {
        if (isMultiSelMode || departCityModel == null || arriveCityModel == null
                || inquireCache == null)
            return;
        final ArrayList<CalendarSelectionModel> selectionModels = buildSelectionList();
        lowestPriceToken = FlightCommonSender.getIns().sendSearch90DaysLowestPriceSOTP(inquireCache, 2,
                departCityModel.cityCode, arriveCityModel.cityCode, departCityModel.cityID,
                arriveCityModel.cityID, isIncludeTax, adultCount, childCount, babyCount,
                gradeValue, selectionModels, new FlightSOTPViewCallBack() {
                    @Override
                    public void onUISuccess(String typeTag, Object dataBody) {
                        FlightCalendarViewForSingleGlobal.super.loadData();
                        isLowestPriceLoaded = true;
                        int adultPriceCount = 0;
                        int childPriceCount = 0;
                        int babyPriceCount = 0;
                        if (inquireCache != null) {
                            // The reference is replaced, not filled, so later reads of the fare
                            // list see the cache's list.
                            mIntlAndInlandLowestPricelist = inquireCache.getLowestPriceList();
                            adultPriceCount = inquireCache.getAdultPriceCount();
                            childPriceCount = inquireCache.getChildPriceCount();
                            babyPriceCount = inquireCache.getBabyPriceCount();
                        }
                        if (mIntlAndInlandLowestPricelist != null
                                && mIntlAndInlandLowestPricelist.size() > 0 && !isPricesApplied) {
                            applyLowestPrices(
                                    mIntlAndInlandLowestPricelist,
                                    CalendarSelectViewHelper.getInstance().getArrayList());
                            // When the adult price count and either the child or the infant count
                            // are positive, a long toast is shown, using the tax-inclusive or
                            // tax-exclusive message to match isIncludeTax.
                            if (adultPriceCount > 0
                                    && (childPriceCount > 0 || babyPriceCount > 0)) {
                                String result = isIncludeTax ? getResources().getString(
                                        R.string.flight_calendar_no_has_child_inttax) : getResources().getString(
                                        R.string.flight_calendar_no_has_child_intnotax);
                                Toast.makeText(getActivity(), result, Toast.LENGTH_LONG).show();
                            }
                        }
                        // markToday sets the flag only when it finds a today cell; setting it here
                        // as well keeps the scan from repeating when none was found, and
                        // unmarkToday then returns early because no calendar was saved.
                        if (!hasTodayMarked) {
                            markToday(CalendarSelectViewHelper.getInstance().getArrayList());
                            hasTodayMarked = true;
                        }

                        updateTrendView();
                        requestAdapterDataChange();
                    }

                    @Override
                    public void onUIFailed(String preCancelTypeTag, SOTPClient.SOTPError error) {
                        isLowestPriceLoaded = true;
                        if (!hasTodayMarked) {
                            markToday(CalendarSelectViewHelper.getInstance().getArrayList());
                            hasTodayMarked = true;
                        }
                        updateTrendView();
                        requestAdapterDataChange();
                    }
                });
    }

    /**
     * Builds the two filters sent with the 90-day request. selectionType 1 carries "1" when
     * isDirectFly is true and "2" otherwise, and selectionType 2 does the same for isIncludeTax.
     */
    private ArrayList<CalendarSelectionModel> buildSelectionList() {
        final ArrayList<CalendarSelectionModel> list = new ArrayList<>();
        // 筛选直飞程使用
        final CalendarSelectionModel directNonStopModel = new CalendarSelectionModel();
        directNonStopModel.selectionType = 1;
        ArrayList<String> contentList = new ArrayList<>();
        contentList.add(isDirectFly ? "1" : "2");
        directNonStopModel.selectionContentList = contentList;
        list.add(directNonStopModel);
        // 标签含税
        final CalendarSelectionModel isIncludeTaxModel = new CalendarSelectionModel();
        isIncludeTaxModel.selectionType = 2;
        ArrayList<String> taxList = new ArrayList<>();
        taxList.add(isIncludeTax ? "1" : "2");
        isIncludeTaxModel.selectionContentList = taxList;
        list.add(isIncludeTaxModel);
        return list;
    }

    /**
     * Area-mode fare request for one-way trips. It clears the shared fare list and passes that
     * same instance in the params, so the callback reads whatever was filled into it. It does not
     * touch isLowestPriceLoaded or the trend chart, which isShowTrendView keeps off in area mode
     * anyway.
     */
    private void requestAreaLowPrice() {
        if (isMultiSelMode)
            return;
        GlobalAreaLowPriceSingleParams param = new GlobalAreaLowPriceSingleParams();
        mIntlAndInlandLowestPricelist.clear();
        param.lowestPriceList = mIntlAndInlandLowestPricelist;
        param.arriveAreaCode = arriveAreaCode;
        param.departCityCode = departCityCode;
        param.tripType = TripTypeEnum.OW;
        param.searchType = 1;
        areaLowPriceToken = FlightCommonSender.getIns().sendSearchCountryOrAreaLowestPrice(param, null, new FlightSOTPViewCallBack() {
            @Override
            public void onUISuccess(String typeTag, Object dataBody) {
                // Unlike the 90-day handler, this one paints without checking isPricesApplied.
                FlightCalendarViewForSingleGlobal.super.loadData();
                if (mIntlAndInlandLowestPricelist != null && mIntlAndInlandLowestPricelist.size() > 0) {
                    applyLowestPrices(
                            mIntlAndInlandLowestPricelist,
                            CalendarSelectViewHelper.getInstance().getArrayList());
                }
                if (!hasTodayMarked) {
                    markToday(CalendarSelectViewHelper.getInstance().getArrayList());
                    hasTodayMarked = true;
                }
                requestAdapterDataChange();
            }

            @Override
            public void onUIFailed(String preCancelTypeTag, SOTPClient.SOTPError error) {
                // Failure leaves the cells without fares but still replaces the today styling.
                if (!hasTodayMarked) {
                    markToday(CalendarSelectViewHelper.getInstance().getArrayList());
                    hasTodayMarked = true;
                }
                requestAdapterDataChange();
            }
        });
    }

    /**
     * Looks up the departure city's time zone. Both callbacks set isTimeZoneLoaded and offer the
     * chart a rebuild. Only a success with a non-empty zone string shifts the calendar range, and
     * only the first such success does.
     */
    protected void searchGlobalDepartCityTimezone(String departureCity) {
        FlightCommonSender.getIns().sendSearchGlobalCityTimeZone(
                timeZoneCache,
                departureCity,
                new FlightSOTPViewCallBack() {
                    @Override
                    public void onUISuccess(String typeTag, Object dataBody) {
                        FlightCalendarViewForSingleGlobal.super.loadData();
                        isTimeZoneLoaded = true;
                        if (!StringUtil.emptyOrNull(timeZoneCache.timeZoneStr) && !isTimeZoneApplied) {
                            isTimeZoneApplied = true;
                            refreshStartEndDateByCityTimeZone();
                            // Outside window style the page has a title view, whose subtitle is
                            // set once the range follows the city's zone.
                            if (!isWindowStyle) {
                                mTitleView.setSubTitleText(getResources().getString(R.string.flight_calendar_title));
                            }
                        }
                        updateTrendView();
                        requestAdapterDataChange();
                    }

                    @Override
                    public void onUIFailed(String preCancelTypeTag, SOTPClient.SOTPError error) {
                        isTimeZoneLoaded = true;
                        updateTrendView();
                        requestAdapterDataChange();
                    }
                });
    }

    @Override
    protected void initTopCustomView() {
        super.initTopCustomView();
        if (isWindowStyle && isShowTrendView()) {
            LayoutInflater variousInflater = getLayoutInflater();
            if (isTrendEnabled && variousInflater != null) {
                View contentView = variousInflater.inflate(R.layout.g_cv_calendar_switch_layout,
                        null);
                final FrameLayout calendarSwitchBtn = (FrameLayout) contentView
                        .findViewById(R.id.flight_calendar_switch);
                final FrameLayout trendSwitchBtn = (FrameLayout) contentView
                        .findViewById(R.id.flight_trend_switch);
                final FrameLayout calendarSwitchLine = (FrameLayout) contentView
                        .findViewById(R.id.flight_calendar_switch_line);
                final TextView calendarSwitchIcon = (TextView) contentView
                        .findViewById(R.id.flight_calendar_switch_icon);
                final FrameLayout trendSwitchLine = (FrameLayout) contentView
                        .findViewById(R.id.flight_trend_switch_line);
                final TextView trendSwitchIcon = (TextView) contentView
                        .findViewById(R.id.flight_trend_switch_icon);
                final FrameLayout cancelBtn = (FrameLayout) contentView
                        .findViewById(R.id.flight_calendar_cancel_btn);
                // setCompoundDrawables draws each drawable with its own bounds, so every icon is
                // given 16dp bounds first; without them the icons would have no size.
                Drawable drawableCalendarEnabled = getResources().getDrawable(
                        R.drawable.ct_calendar_date_choose);
                drawableCalendarEnabled.setBounds(0, 1,
                        DeviceInfoUtil.getPixelFromDip(16), DeviceInfoUtil.getPixelFromDip(16));
                Drawable drawableTrendDisabled = getResources().getDrawable(
                        R.drawable.ct_calendar_trending_normal);
                drawableTrendDisabled.setBounds(0, 1,
                        DeviceInfoUtil.getPixelFromDip(16), DeviceInfoUtil.getPixelFromDip(16));
                calendarSwitchIcon.setTextColor(Color.parseColor("#FF0086F6"));
                calendarSwitchIcon.setCompoundDrawables(drawableCalendarEnabled, null, null, null);
                trendSwitchIcon.setTextColor(Color.parseColor("#FF333333"));
                trendSwitchIcon.setCompoundDrawables(drawableTrendDisabled, null, null, null);
                // Falls back to inflating the trend panel here when prepareData did not build it.
                if (trendRootView == null || trendView == null || loadingView == null) {
                    trendRootView = variousInflater.inflate(R.layout.g_cv_calendar_trend_layout, null);
                    loadingView = trendRootView.findViewById(R.id.trend_loading);
                    trendView = (FlightPriceTrendView) trendRootView.findViewById(R.id.price_trend_detail);
                }
                trendView.setVisibility(View.VISIBLE);
                calendarSwitchLine.setVisibility(View.VISIBLE);
                trendSwitchLine.setVisibility(View.INVISIBLE);
                // The calendar tab hides the cover container and trend panel, highlights its own
                // icon and line, records that the date view was shown and logs the switch. Both
                // tabs do nothing while mCustomCoverContainer is null.
                calendarSwitchBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mCustomCoverContainer != null) {
                            trendRootView.setVisibility(View.GONE);
                            mCustomCoverContainer.setVisibility(View.GONE);
                            mCustomCoverContainer.setClickable(false);
                            calendarSwitchLine.setVisibility(View.VISIBLE);
                            trendSwitchLine.setVisibility(View.INVISIBLE);
                            Drawable drawableCalendarEnabled = getResources().getDrawable(
                                    R.drawable.ct_calendar_date_choose);
                            drawableCalendarEnabled.setBounds(0, 1,
                                    DeviceInfoUtil.getPixelFromDip(16),
                                    DeviceInfoUtil.getPixelFromDip(16));
                            Drawable drawableTrendDisabled = getResources().getDrawable(
                                    R.drawable.ct_calendar_trending_normal);
                            drawableTrendDisabled.setBounds(0, 1,
                                    DeviceInfoUtil.getPixelFromDip(16),
                                    DeviceInfoUtil.getPixelFromDip(16));
                            calendarSwitchIcon.setTextColor(Color.parseColor("#FF0086F6"));
                            calendarSwitchIcon.setCompoundDrawables(drawableCalendarEnabled, null,
                                    null, null);
                            trendSwitchIcon.setTextColor(Color.parseColor("#FF333333"));
                            trendSwitchIcon.setCompoundDrawables(drawableTrendDisabled, null,
                                    null, null);
                            isIntHomeTrendShow = false;
                            hasShowDate = true;
                            FlightActionLogUtil.logAction("c_tab_trend_to_calendar_int_home_sin");
                        }
                    }
                });
                // The trend tab shows the cover container over the calendar and makes it
                // clickable, highlights its own icon and line, and then tries to schedule the
                // trend tip.
                trendSwitchBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mCustomCoverContainer != null) {
                            trendRootView.setVisibility(View.VISIBLE);
                            mCustomCoverContainer.setVisibility(View.VISIBLE);
                            mCustomCoverContainer.setClickable(true);
                            trendSwitchLine.setVisibility(View.VISIBLE);
                            calendarSwitchLine.setVisibility(View.INVISIBLE);
                            Drawable drawableTrendEnabled = getResources().getDrawable(
                                    R.drawable.ct_calendar_trending_choose);
                            drawableTrendEnabled.setBounds(0, 1,
                                    DeviceInfoUtil.getPixelFromDip(16),
                                    DeviceInfoUtil.getPixelFromDip(16));
                            Drawable drawableCalendarDisabled = getResources().getDrawable(
                                    R.drawable.ct_calendar_date_normal);
                            drawableCalendarDisabled.setBounds(0, 1,
                                    DeviceInfoUtil.getPixelFromDip(16),
                                    DeviceInfoUtil.getPixelFromDip(16));
                            trendSwitchIcon.setTextColor(Color.parseColor("#FF0086F6"));
                            trendSwitchIcon.setCompoundDrawables(drawableTrendEnabled, null, null,
                                    null);
                            calendarSwitchIcon.setTextColor(Color.parseColor("#FF333333"));
                            calendarSwitchIcon.setCompoundDrawables(drawableCalendarDisabled, null,
                                    null, null);
                            isIntHomeTrendShow = true;
                            hasShowTrend = true;
                            // False only during the programmatic click below, so opening straight
                            // into the trend view is not logged as a tab switch.
                            if (isNeedLogTreadTabClicked) {
                                FlightActionLogUtil.logAction("c_tab_calendar_to_trend_int_home_sin");
                            }
                            scheduleToastIfNeeded();
                        }
                    }
                });

                cancelBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Finishes the host only when it is a CalendarSelectActivity.
                        if (getActivity() instanceof CalendarSelectActivity) {
                            getActivity().finish();
                        }
                    }
                });

                // Opens on whichever tab isIntHomeTrendShow names; the trend tab is selected by
                // running its own click listener, so both routes share the same setup.
                if (isIntHomeTrendShow) {
                    hasShowTrend = true;
                    isNeedLogTreadTabClicked = false;
                    trendSwitchBtn.performClick();
                    isNeedLogTreadTabClicked = true;
                } else {
                    hasShowDate = true;
                }

                // The switch replaces everything in mTopTabsHolder, and the title holder is set
                // gone first.
                if (mTopTabsHolder != null) {
                    setTitleViewHolderGone();
                    mTopTabsHolder.removeAllViewsInLayout();
                    mTopTabsHolder.addView(contentView);
                    mTopTabsHolder.setVisibility(View.VISIBLE);
                }
                if (mCustomCoverContainer != null) {
                    mCustomCoverContainer.addView(trendRootView);
                }

            }
        }

    }

    @Override
    protected void prepareData() {
        super.prepareData();
        if (mExtraData != null) {
            CtripCalendarModel calendarModel = (CtripCalendarModel) mExtraData.getSerializable("key_CtripCalendarModel");
            isOnlyUpToDepartCityTimeZone = calendarModel.getIsOnlyUpToDepartCityTimeZone();
            departCityCode = calendarModel.getDepartCityCode();
            timeZoneCache.timeZoneStr = "";
            departSelectedDate = calendarModel.getmDepartSelectedDate();
            if (calendarModel.getBuilder() instanceof FlightCalendarSelectExchangeModelBuilder) {
                FlightCalendarSelectExchangeModelBuilder builder = (FlightCalendarSelectExchangeModelBuilder) calendarModel
                        .getBuilder();
                String pageCode = builder.getInitPageCode();
                if (!StringUtil.isEmpty(pageCode)) {
                    this.PageCode = pageCode;
                }
                cabinGradeValue = builder.getGradeValue();
                arriveAreaCode = builder.getCountryOrAreaCode();
                // Area mode means a non-empty country or area code; it switches onCreateView to
                // requestAreaLowPrice and turns the trend view off.
                isCountryOrAreaMode = !StringUtil.emptyOrNull(arriveAreaCode);
                isHotCityPair = builder.isHotCityPair();
            }
        }
        if (isShowTrendView()) {
            initTrendView();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // Starts the time zone lookup with the code read in prepareData; its success handler later
        // uses mTitleView and the range fields.
        searchGlobalDepartCityTimezone(departCityCode);
    }

    @Override
    public void onResume() {
        super.onResume();
        mPartProcessLayout.removeProcess();
    }

    @Override
    public void onDestroyView() {
        if (hasTodayMarked) {
            unmarkToday(CalendarSelectViewHelper.getInstance().getArrayList());
            hasTodayMarked = false;
        }
        loadingView = null;
        trendView = null;
        trendRootView = null;
        FlightSOTPClient.cancelToken(lowestPriceToken);
        FlightSOTPClient.cancelToken(areaLowPriceToken);
        super.onDestroyView();
    }

    /**
     * True when cabinGradeValue equals, ignoring case, the string form of the YS grade value.
     */
    private boolean isYsGrade() {
        return cabinGradeValue !=null
                && cabinGradeValue.equalsIgnoreCase(String.valueOf(FlightClassGradeEnum.YS
                .getValue()));
    }

    /**
     * The trend view needs YS grade, a city-pair search, single selection and a hot city pair, and
     * then also isHitShowTrendVersion. That method returns false in this class, so the result is
     * false unless a subclass overrides one of them.
     */
    protected boolean isShowTrendView() {
        boolean isShow = isYsGrade() && !isCountryOrAreaMode && !isMultiSelMode && isHotCityPair;
        // show trend view only when the trend version is hit.
        isShow = isShow ? isHitShowTrendVersion() : isShow;
        return isShow;
    }

    @Override
    protected boolean isHitShowTrendVersion() {
        return false;
    }

    /**
     * Builds the chart model from the current range, selection, fares and holiday data, and
     * registers the listener that may schedule the tip. It waits for both responses and the trend
     * view. After a build that followed painted fares it stops; otherwise a later call builds
     * again.
     */
    private void updateTrendView() {
        if (isWindowStyle && isShowTrendView() && isTrendEnabled && !isTrendPricesApplied
                && isTimeZoneLoaded && isLowestPriceLoaded && trendView != null) {
            if (isPricesApplied) {
                isTrendPricesApplied = true;
            }
            FlightPriceTrendModel trendModel = new FlightPriceTrendModel();
            trendModel.setStartCalendar(mMinDate).setEndCalendar(mMaxDate)
                    .setSelDepartCalendar(mSelectedDate).setTripType(TripTypeEnum.OW)
                    .setPriceList(mIntlAndInlandLowestPricelist)
                    .setPriceTrendHoliday(mPriceTrendHoliday);
            trendView.setOnDataFinishListener(dataFinishListener);
            trendView.setTrendModel(trendModel);
        }
    }

    /**
     * Shows the trend tip only while the fragment is added, visible and not detached, and only if
     * no tip has been shown yet. Exceptions from showing it are printed and swallowed, leaving the
     * flag false so a later attempt can show it.
     */
    private Runnable showToastRunnable = new Runnable() {
        @Override
        public void run() {
            if (!FlightCalendarViewForSingleGlobal.this.isDetached()
                    && FlightCalendarViewForSingleGlobal.this.isAdded()
                    && FlightCalendarViewForSingleGlobal.this.isVisible() && !isAnimationFinished) {
                try {
                    toastPopup = FlightCommonUtil
                            .showCustomToast(getString(R.string.flight_calendar_trend_tip));
                    isAnimationFinished = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Called by the trend view after it finishes building its data, which may be after the tab was
     * already opened.
     */
    private FlightPriceTrendView.OnDataFinishListener dataFinishListener = new FlightPriceTrendView.OnDataFinishListener() {
        @Override
        public void onBuildDataFinish() {
            scheduleToastIfNeeded();
        }
    };

    /**
     * Posts the tip 200 ms later, only while the trend tab is shown and its data is built, only
     * when no fares exist (the list is null or empty), and only until the tip has been shown once.
     */
    private void scheduleToastIfNeeded() {
        if (!isAnimationFinished && handler != null && isIntHomeTrendShow
                && trendView != null && trendView.isDataFinish()
                && ((mIntlAndInlandLowestPricelist != null && mIntlAndInlandLowestPricelist
                        .size() <= 0) || mIntlAndInlandLowestPricelist == null)) {
            handler.postDelayed(showToastRunnable, 200);
        }
    }

    /**
     * Closes the tip only while the host activity is still running.
     */
    private void dismissToast() {
        if (toastPopup != null && getActivity() != null && !getActivity().isFinishing()) {
            toastPopup.dismiss();
            toastPopup = null;
        }
    }

    private void cancelToastTask() {
        // Removes a tip that is still waiting in the handler's queue; one already on screen is
        // closed by dismissToast.
        if (handler != null && showToastRunnable != null) {
            handler.removeCallbacks(showToastRunnable);
        }
    }

    /**
     * True when the city calendar's day is earlier than mMinDate's day. Both are rebuilt at
     * midnight on a fresh current calendar from their year, month and day fields, so the time of
     * day does not matter; for example, 23:30 on the 4th against 00:00 on the 5th gives true.
     */
    private boolean isBeforeMinDate(Calendar cityCalendar) {
        int minYear = mMinDate.get(Calendar.YEAR);
        int minMonth = mMinDate.get(Calendar.MONTH);
        int minDate = mMinDate.get(Calendar.DATE);

        Calendar minCal = DateUtil.getCurrentCalendar();
        minCal.set(minYear, minMonth, minDate, 0, 0, 0);
        minCal.set(Calendar.MILLISECOND, 0);

        int cityYear = cityCalendar.get(Calendar.YEAR);
        int cityMonth = cityCalendar.get(Calendar.MONTH);
        int cityDate = cityCalendar.get(Calendar.DATE);

        Calendar cityCal = DateUtil.getCurrentCalendar();
        cityCal.set(cityYear, cityMonth, cityDate, 0, 0, 0);
        cityCal.set(Calendar.MILLISECOND, 0);

        return cityCal.before(minCal);
    }

    /**
     * Moves the calendar's start to today in the departure city's zone. When
     * isOnlyUpToDepartCityTimeZone is false and that day is before mMinDate, nothing changes.
     */
    protected void refreshStartEndDateByCityTimeZone() {
        Calendar cityCalendar = Calendar.getInstance(TimeZone.getTimeZone(timeZoneCache.timeZoneStr));
        if (!isOnlyUpToDepartCityTimeZone && isBeforeMinDate(cityCalendar))
            return;
        int cityYear = cityCalendar.get(Calendar.YEAR);
        int cityMonth = cityCalendar.get(Calendar.MONTH);
        int cityDate = cityCalendar.get(Calendar.DATE);
        // Steps the selected date forward one day when the city's day is past it in one of three
        // cases. The first is the same month with a later day (selected 14, city 15). The second
        // is a later month in the same year with a smaller day (selected 31, city 1). The third is
        // a later year with an earlier month and a smaller day (selected the 31st of month 11,
        // city the 1st of month 0).
        if (mSelectedDate != null) {
            int selectYear = mSelectedDate.get(Calendar.YEAR);
            int selectMonth = mSelectedDate.get(Calendar.MONTH);
            int selectDate = mSelectedDate.get(Calendar.DATE);
            if (cityYear == selectYear && cityMonth == selectMonth && cityDate > selectDate) {
                mSelectedDate.add(Calendar.DATE, 1);
            } else if (cityYear == selectYear && cityMonth > selectMonth && cityDate < selectDate) {
                mSelectedDate.add(Calendar.DATE, 1);
            } else if (cityYear > selectYear && cityMonth < selectMonth && cityDate < selectDate) {
                mSelectedDate.add(Calendar.DATE, 1);
            }
        }
        // nTotalMonth counts the months from the city's today to the end date inclusive, hence the
        // +1: when both fall in the same month, the calendar shows one month.
        Calendar endDate = FlightDateUtil.getEndDateForCalendar(false, cityCalendar);
        nTotalMonth = DateUtil.getCalenderMonthDuration(cityCalendar, endDate) + 1;
        if (cityCalendar != null) {
            // mMinDate becomes midnight of the city's current day, keeping only its year, month
            // and day.
            mMinDate.set(cityCalendar.get(Calendar.YEAR), cityCalendar.get(Calendar.MONTH),
                    cityCalendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
            mMinDate.set(Calendar.MILLISECOND, 0);
        }
    }

    /**
     * Called when the calendar closes: stops the tip for good, clears fares from the shared helper
     * lists, sets the slide-down exit transition and logs which tab was open.
     */
    protected void finishAnimation() {
        isAnimationFinished = true;
        dismissToast();
        cancelToastTask();
        clearPrices(CalendarSelectViewHelper.getInstance().getArrayList());
        Activity activity = getActivity();
        if (activity != null) {
            activity.overridePendingTransition(0, R.anim.flight_push_out_to_down);
        }
        if (isWindowStyle) {
            if (isIntHomeTrendShow) {
                FlightActionLogUtil.logAction("c_close_trend_int_home_sin");
            } else {
                FlightActionLogUtil.logAction("c_close_calendar_int_home_sin");
            }
        }
    }

    @Override
    protected void onDateSelected(CalendarModel model) {
        if (model != null) {
            HashMap<String, Object> clickDate = new HashMap<>();
            String selectDate = DateUtil.getCalendarStrBySimpleDateFormat(model.getCalendar(),
                    6);
            clickDate.put("date", selectDate);
            FlightActionLogUtil.logAction("c_calendar_item", clickDate);
            if (isWindowStyle) {
                if (isIntHomeTrendShow) {
                    FlightActionLogUtil.logAction("c_date_from_trend_int_home_sin", clickDate);
                } else {
                    FlightActionLogUtil.logAction("c_date_from_calendar_int_home_sin", clickDate);
                    if (model.getPriceColor() == CtripWeekViewBase.PRICE_DEFAULT) {
                        FlightActionLogUtil.logAction("c_lowest_date_calendar_int_home_sin", clickDate);
                    }
                }
            }
        }
        super.onDateSelected(model);
    }

    @Override
    public void onCalendarDoubleSelected(Calendar startDate, Calendar endDate, int startState,
                                         boolean isUpdate) {
        // do nothing.
    }

    @Override
    public void onCalendarSingleSelected(Calendar selectCalendar, boolean hasdepartTime) {
        if (calendarSingleSelectListener != null && selectCalendar != null) {
            Calendar selDate = DateUtil.getLocalCalendar();
            selDate.set(selectCalendar.get(Calendar.YEAR), selectCalendar.get(Calendar.MONTH),
                    selectCalendar.get(Calendar.DAY_OF_MONTH));
            CalendarSelectViewHelper.CalendarModel calendarModel = new CalendarSelectViewHelper.CalendarModel();
            calendarModel.setCalendar(selDate);
            onDateSelected(calendarModel);
        }
    }

    @Override
    public void removeLoading() {
        if (loadingView != null)
            loadingView.setVisibility(View.GONE);
    }

    @Override
    public void setOperEnabled(boolean startDateEnabled, boolean endDateEnabled) {
        // do nothing.
    }

    @Override
    public void onScrollBackToCurDate(Calendar curDate) {
        if (curDate != null) {
            HashMap<String, Object> backClick = new HashMap<>();
            String curStr = DateUtil.getCalendarStrBySimpleDateFormat(curDate,
                    6);
            backClick.put("date", curStr);
            FlightActionLogUtil.logAction("c_back_date_int_home_sin", backClick);
        }
    }

    @Override
    public void onAnchorLowPriceDate(Calendar lowPriceDate) {
        if (lowPriceDate != null) {
            HashMap<String, Object> lowestPriceDate = new HashMap<>();
            String lowestPriceStr = DateUtil.getCalendarStrBySimpleDateFormat(lowPriceDate,
                    6);
            lowestPriceDate.put("date", lowestPriceStr);
            FlightActionLogUtil.logAction("c_lowest_date_int_home_sin", lowestPriceDate);
        }
    }

    /**
     * Request parameters for the area fare search. setAreaLowPriceList writes into the list
     * assigned by requestAreaLowPrice, which is the fragment's own fare list.
     */
    public static class GlobalAreaLowPriceSingleParams {
        public TripTypeEnum tripType = TripTypeEnum.OW;
        public String departCityCode = "";
        public String arriveAreaCode = "";
        public int searchType = 1;

        private ArrayList<FlightIntlAndInlandLowestPriceModel> lowestPriceList = null;

        /**
         * Appends the given fares to the assigned list; a null argument clears it instead, and
         * with no list assigned the call does nothing.
         */
        public void setAreaLowPriceList(ArrayList<FlightIntlAndInlandLowestPriceModel> list) {
            if (list != null && lowestPriceList != null) {
                lowestPriceList.addAll(list);
            } else if (lowestPriceList != null) {
                lowestPriceList.clear();
            }
        }
    }

}
