/*
 * Single-date flight calendar screen that builds on the base single-selection calendar. It nests
 * the base calendar view inside a flight layout with an optional bottom tip, and for eligible
 * cabin grades adds a top tab bar that switches between the date grid and a price-trend overlay.
 * prepareData reads settings from the builder of the serialized model in the extras, and loadData
 * decorates the base class's allDates grid and builds the price list for the trend view. A date
 * picked in either view is posted as an OnSingleCalendarSelectEvent on EventBus, and then the
 * activity finishes. The static calendarInit and trendShowing outlive each instance, so the last
 * active tab is restored next time; finishAnimation copies them into FlightSession and broadcasts
 * close messages, and onDestroy logs a usage trace.
 */
package ctrip.android.flight.view.common.widget.ctcalendar;

import ctrip.android.flight.R;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;

import ctrip.android.basebusiness.eventbus.CtripEventCenter;
import ctrip.android.flight.business.enumclass.FlightClassGradeEnum;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.business.common.model.FlightIntlAndInlandLowestPriceModel;
import ctrip.android.flight.constants.FlightPageCodeConstant;
import ctrip.android.flight.data.session.FlightSession;
import ctrip.android.flight.model.common.FlightOnCalendarSelectEvent;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.util.FlightCommonUtil;
import ctrip.android.flight.util.FlightExceptionLogUtil;
import ctrip.android.flight.util.FlightThreadUtil;
import ctrip.android.flight.view.common.widget.ctcalendar.pricetrend.FlightCalendarMediator;
import ctrip.android.flight.view.common.widget.ctcalendar.pricetrend.FlightPriceTrendModel;
import ctrip.android.flight.view.common.widget.ctcalendar.pricetrend.FlightPriceTrendView;
import ctrip.base.ui.ctcalendar.CalendarSelectActivity;
import ctrip.base.ui.ctcalendar.CalendarSelectViewHelper;
import ctrip.base.ui.ctcalendar.CtripCalendarModel;
import ctrip.base.ui.ctcalendar.CtripCalendarViewBase;
import ctrip.base.ui.ctcalendar.CtripCalendarViewForSingle;
import ctrip.base.ui.ctcalendar.CtripWeekViewBase;
import ctrip.business.crn.CRNCalendarPlugin;
import ctrip.business.handle.PriceType;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * 单程日历（CRN）
 */
public class FlightCalendarViewForSingleGlobalCRN extends CtripCalendarViewForSingle implements FlightCalendarMediator,FlightPriceTrendView.OnLogTraceListener {
    /**
     * Static, so shared by every instance in the process: isHitShowTrendVersion clears it on its
     * first eligible call, and notifyRnCloseCalendar copies it into FlightSession.
     */
    private static boolean calendarInit = true;
    /**
     * Static tab state, true while the trend tab is the active one; because it outlives the
     * fragment, the next calendar opened in the same process starts on whichever tab was last
     * active.
     */
    private static boolean trendShowing = false;

    /**
     * Filled in loadData from the extras; while it stays null, no top tabs are built and no
     * selection event is posted.
     */
    private CtripCalendarModel calendarModel;
    protected  LinearLayout mFlightSingleContent;
    protected  FrameLayout mCommomCalendarContainer;
    protected  View mCommonRootView;
    protected  LinearLayout mBottomContainer;
    private View trendContainer;
    private FlightPriceTrendView priceTrendView;
    private View loadingView;
    private PopupWindow tipPopup;
    private HashMap<String, FlightCalendarSelectExchangeModelBuilder.FlightHolidayInfo> holidayInfos;
    /**
     * Clone of the grid's today cell taken by captureToday, kept so markToday can restore the
     * today flag later.
     */
    private Calendar todayCalendar = null;
    private Handler handler = new Handler();
    /**
     * Nothing in this class sets it to false, so whether the trend appears is decided by
     * isShowTrendView.
     */
    private boolean trendEnabled = true;
    /**
     * Set when the calendar tab is shown; reported as is_calendar_show in the onDestroy trace.
     */
    private boolean calendarShown = false;
    /**
     * Set once the trend tab has been shown; besides the trace, it stops showTipDelayed from
     * showing the popup tip.
     */
    private boolean trendShown = false;
    /**
     * Set by the trend view's edge callbacks and reported as left_end and right_end in the trace.
     */
    protected boolean hasScrollToLeft = false;
    protected boolean hasScrollToRight = false;
    /**
     * Cleared only around the programmatic tab click in initTopCustomView, so restoring the trend
     * tab is not logged as a user click.
     */
    protected boolean isNeedLogTreadTabClicked = true;
    /**
     * Set in onCreateView; onDestroy reports the time elapsed since then in whole seconds.
     */
    protected long startTime = 0;
    /**
     * Compared with the YS grade value in isYsGrade to decide whether the trend is offered.
     */
    private String gradeValue = "";
    private boolean trendViewEnabled = false;
    /**
     * Keeps the no-price toast to at most one per instance; finishAnimation sets it first so that
     * a pending runnable does nothing.
     */
    private boolean toastShown = false;
    private PopupWindow toastPopup = null;
    /**
     * Appended by buildLowestPrices; a null or empty list is the condition under which
     * scheduleToastIfNeeded shows the toast.
     */
    private List<FlightIntlAndInlandLowestPriceModel> lowestPriceModels = new ArrayList<>();
    private String popupTip = "";
    private String toastTip = "";
    private String pageBottomTip = "";
    private String pageBottomTipColor = "";
    private String pageBottomTipBgColor = "";

    /**
     * Posted with a 200 ms delay, so it checks again at run time that the fragment is still
     * attached, added and visible, because the user may have closed the screen in the meantime.
     */
    private Runnable toastRunnable = new Runnable() {
        @Override
        public void run() {

            if(!isDetached() && isAdded() && isVisible() && !toastShown){
                try {
                    // The returned popup is kept so dismissToast can close it.
                    toastPopup = FlightCommonUtil.showCustomToast(getString(1510539685));
                    toastShown = true;
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Attached to the trend view in refreshTrendModel; when the view finishes building its data,
     * the toast conditions are checked again, which covers a trend tab clicked before the data was
     * ready.
     */
    private FlightPriceTrendView.OnDataFinishListener dataFinishListener = new FlightPriceTrendView.OnDataFinishListener() {
        @Override
        public void onBuildDataFinish() {
            scheduleToastIfNeeded();
        }
    };

    /**
     * Posted on the default EventBus when a date is chosen; mEventId carries the model id so
     * subscribers can tell calendars apart.
     */
    public static class OnSingleCalendarSelectEvent extends FlightOnCalendarSelectEvent {
        public Calendar mResultCalendar;
        public CtripCalendarModel ctripCalendarModel;
    }

    /**
     * Serializable holder of calendar parameters, with nested Configuration and per-day
     * CalendarDayConfig entries; it carries data only and has no logic.
     */
    public static class CalendarParams implements Serializable {
        public long startDate;
        public long endDate;
        public long selectedDate;
        public List<Long> selectedDates;
        public long currentDate;
        public String leftTips;
        public String rightTips;
        public String leftTip;
        public String rightTip;
        public String leftLabel;
        public String rightLabel;
        public Configuration configuration;
        public Map<String, String> firstSubTitlesForDates;
        public Map<String, String> firstSubTitlesColorForDates;
        public boolean isShowTrend;
        public boolean isOpenView;
        public String abVersion;
        public String popupTip;
        public String toastTip;
        public Map<String, CalendarDayConfig> dayConfig;
        public String pageBottomTip;
        public String pageBottomTipColor;
        public String pageBottomTipBgColor;

    }

    /**
     * Per-day entry stored in CalendarParams.dayConfig; applyCalendarConfig reads the
     * CRNCalendarPlugin.CalendarDayConfig type instead of this one.
     */
    public static class CalendarDayConfig implements Serializable {
        public String title;
        public String subTitle;
        public boolean disable;
        public boolean highligtTitle;
    }

    /**
     * Display options for the calendar panel; useCNTimeZone is a boxed Boolean, so it can be null
     * when unset.
     */
    public static class Configuration implements Serializable {
        public String title;
        public String subTitle;
        public boolean reverse;
        public String tipsColorType;
        public String tipsMessage;
        public boolean showDaysSubTitle;
        public boolean showFestivalFilter;
        public boolean isGMT08;
        public boolean showHolidayInfo;
        public boolean showToday;
        public Boolean useCNTimeZone;
        public String subTitleColorType;
        public String colorType;
        public Map<String, String> dateColors;
        public String selectType;
        public boolean chooseSameDay;
        public boolean isInland;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class builds its calendar first; its root is then nested inside the flight
        // layout, and the returned outer layout becomes the fragment's view.
        mCommonRootView = super.onCreateView(inflater, container, savedInstanceState);

        mFlightSingleContent = (LinearLayout) inflater.inflate(1510146159, null);
        mCommomCalendarContainer = mFlightSingleContent.findViewById(R.id.commom_calendar_container);
        mBottomContainer = mFlightSingleContent.findViewById(R.id.bottom_container);
        // Starts GONE, so its height is 0 and showTip falls back to the 50 dp offset.
        mBottomContainer.setVisibility(View.GONE);
        mCommomCalendarContainer.addView(mCommonRootView);
        startTime = System.currentTimeMillis();
        // These read popupTip, toastTip and the page bottom fields that prepareData fills; while
        // they are empty, nothing is shown.
        showTipDelayed(mFlightSingleContent);
        showToast(toastTip);
        if(StringUtil.isNotEmpty(pageBottomTip)){
            TextView textView = ((TextView) mFlightSingleContent.findViewById(R.id.page_bottom_tip_tv));
            textView.setText(pageBottomTip);

            // Only colors written with a 0x prefix are applied, for example "0xFF333333" becomes
            // "#FF333333" for Color.parseColor; any other form keeps the layout's default.
            if(StringUtil.isNotEmpty(pageBottomTipColor) && pageBottomTipColor.startsWith("0x")){
                pageBottomTipColor = pageBottomTipColor.replace("0x","#");
                textView.setTextColor(Color.parseColor(pageBottomTipColor));
            }

            if(StringUtil.isNotEmpty(pageBottomTipBgColor) && pageBottomTipBgColor.startsWith("0x")){
                pageBottomTipBgColor = pageBottomTipBgColor.replace("0x","#");
                textView.setBackgroundColor(Color.parseColor(pageBottomTipBgColor));
            }

        }
        return mFlightSingleContent;
    }


    protected String generatePageCode() {
        // Page code for the international calendar.
        return FlightPageCodeConstant.flight_intl_calendar;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Posts the selection only when calendarModel exists, but finishes the activity in either
        // case.
        setCalendarSingleSelectListener(new CtripCalendarViewBase.OnCalendarSingleSelectListener() {
            @Override
            public void onCalendarSingleSelected(Calendar mResultCalendar) {
                if (calendarModel != null) {
                    OnSingleCalendarSelectEvent ctripEvent = new OnSingleCalendarSelectEvent();
                    ctripEvent.mEventId = calendarModel.getId();
                    ctripEvent.mResultCalendar = mResultCalendar;
                    ctripEvent.ctripCalendarModel = calendarModel;
                    EventBus.getDefault().post(ctripEvent);
                }
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
    }

    @Override
    protected void prepareData() {
        // Unless the builder on the extras' model is a FlightCalendarSelectExchangeModelBuilder,
        // the defaults stay (empty gradeValue, trendViewEnabled false), so isShowTrendView returns
        // false and no trend view is created.
        super.prepareData();
        if (mExtraData != null) {
            CtripCalendarModel calendarMode = (CtripCalendarModel) mExtraData.getSerializable("key_CtripCalendarModel");
            if (calendarMode != null && calendarMode.getBuilder() instanceof FlightCalendarSelectExchangeModelBuilder) {
                FlightCalendarSelectExchangeModelBuilder exchangeModelBuilder = (FlightCalendarSelectExchangeModelBuilder) calendarMode.getBuilder();
                if (exchangeModelBuilder != null) {
                    gradeValue = exchangeModelBuilder.getGradeValue();
                    trendViewEnabled = exchangeModelBuilder.isShowTrendView();
                    popupTip = exchangeModelBuilder.getPopupTip();
                    toastTip = exchangeModelBuilder.getToastTip();
                    holidayInfos = exchangeModelBuilder.getPriceTrendHoliday();
                    pageBottomTip = exchangeModelBuilder.getPageBottomTip();
                    pageBottomTipColor = exchangeModelBuilder.getPageBottomTipColor();
                    pageBottomTipBgColor = exchangeModelBuilder.getPageBottomTipBgColor();
                }

            }
        }
        // isShowTrendView changes static state on the first eligible call in the process; the
        // later calls in loadData and initTopCustomView no longer change it.
        if (trendEnabled && isShowTrendView()) {
            // Creating the trend view here, before loadData, lets refreshTrendModel find
            // priceTrendView non-null.
            initTrendView();
        }

    }

    @Override
    protected void loadData() {

        super.loadData();
        // Reads the same serialized model again into calendarModel; the grid decoration below
        // edits cells that super.loadData has already built in allDates.
        calendarModel = (CtripCalendarModel) mExtraData.getSerializable("key_CtripCalendarModel");
        if (calendarModel != null) {
            //面板tips
            if (!TextUtils.isEmpty(calendarModel.getTipsMessage())) {
                setTipText(calendarModel.getTipsMessage());
            }
            // 处理cell数据
            applyCalendarConfig(calendarModel, allDates);
            if (trendEnabled && isShowTrendView()) {
                // Appends to lowestPriceModels without clearing it first; refreshTrendModel then
                // hands the list to the trend view.
                buildLowestPrices(calendarModel);
                refreshTrendModel();
            }
        }
        // Clears the today flag from the grid; markToday sets it again in onDestroy.
        captureToday(allDates);
    }

    @Override
    protected void initTopCustomView() {
        // Replaces the base title bar with a calendar/trend tab header and a close button, and
        // adds the trend container to the base cover container so the trend overlays the calendar.
        super.initTopCustomView();
        if (calendarModel != null) {
            LayoutInflater from = getLayoutInflater();
            if (trendEnabled && isShowTrendView() && from != null) {
                View topView = from.inflate(1510146049, null);
                final FrameLayout calendarTabLayout = topView.findViewById(R.id.calendar_tab_layout);
                final FrameLayout calendarTabSelected = topView.findViewById(R.id.calendar_tab_selected);
                final TextView calendarTabText = topView.findViewById(R.id.calendar_tab_text);
                final FrameLayout trendTabLayout = topView.findViewById(R.id.trend_tab_layout);
                final FrameLayout trendTabSelected = topView.findViewById(R.id.trend_tab_selected);
                final TextView trendTabText = topView.findViewById(R.id.trend_tab_text);
                final FrameLayout closeLayout = topView.findViewById(R.id.close_layout);

                //日历和趋势颜色切换
                Drawable calendarDrawable = getResources().getDrawable(1510080562);
                // setCompoundDrawables uses the bounds already set on each drawable, so each icon
                // is given a 16 dp square, shifted down by 1 px.
                calendarDrawable.setBounds(0, 1, DeviceInfoUtil.getPixelFromDip(16), DeviceInfoUtil.getPixelFromDip(16));
                Drawable trendDrawable = getResources().getDrawable(1510080572);
                trendDrawable.setBounds(0, 1, DeviceInfoUtil.getPixelFromDip(16), DeviceInfoUtil.getPixelFromDip(16));

                // The selected tab's text is blue and the other tab's is dark gray; the click
                // handlers swap the colors and icons.
                calendarTabText.setTextColor(Color.parseColor("#FF0086F6"));
                calendarTabText.setCompoundDrawables(calendarDrawable, null, null, null);

                trendTabText.setTextColor(Color.parseColor("#FF333333"));
                trendTabText.setCompoundDrawables(trendDrawable, null, null, null);

                // Inflates the trend container here only if initTrendView did not; a view made on
                // this path has no mediator or log listener attached.
                if (trendContainer == null || priceTrendView == null || loadingView == null) {
                    trendContainer = from.inflate(1510146051, null);
                    loadingView = trendContainer.findViewById(R.id.trend_calendar_loading_view);
                    priceTrendView = trendContainer.findViewById(R.id.trend_calendar_view);
                }
                priceTrendView.setVisibility(View.VISIBLE);
                calendarTabSelected.setVisibility(View.VISIBLE);
                trendTabSelected.setVisibility(View.INVISIBLE);
                calendarTabLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Hides the overlay and makes the cover container non-clickable, so
                        // touches reach the calendar grid again.
                        if (mCustomCoverContainer != null) {
                            trendContainer.setVisibility(View.GONE);
                            mCustomCoverContainer.setVisibility(View.GONE);
                            mCustomCoverContainer.setClickable(false);
                            calendarTabSelected.setVisibility(View.VISIBLE);
                            trendTabSelected.setVisibility(View.INVISIBLE);

                            //日历和趋势颜色切换
                            Drawable calendarDrawable = getResources().getDrawable(1510080562);
                            calendarDrawable.setBounds(0, 1, DeviceInfoUtil.getPixelFromDip(16), DeviceInfoUtil.getPixelFromDip(16));
                            Drawable trendDrawable = getResources().getDrawable(1510080572);
                            trendDrawable.setBounds(0, 1, DeviceInfoUtil.getPixelFromDip(16), DeviceInfoUtil.getPixelFromDip(16));

                            calendarTabText.setTextColor(Color.parseColor("#FF0086F6"));
                            calendarTabText.setCompoundDrawables(calendarDrawable, null, null, null);

                            trendTabText.setTextColor(Color.parseColor("#FF333333"));
                            trendTabText.setCompoundDrawables(trendDrawable, null, null, null);
                            trendShowing = false;
                            calendarShown = true;

                            // Logged on every click of this tab, even when the calendar tab is
                            // already active.
                            FlightActionLogUtil.logAction("c_tab_trend_to_calendar_int_list_sin");
                        }
                    }
                });
                trendTabLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mCustomCoverContainer != null) {
                            // Shows the overlay and makes the cover container clickable, so
                            // touches don't fall through to the grid beneath.
                            trendContainer.setVisibility(View.VISIBLE);
                            mCustomCoverContainer.setVisibility(View.VISIBLE);
                            mCustomCoverContainer.setClickable(true);
                            trendTabSelected.setVisibility(View.VISIBLE);
                            calendarTabSelected.setVisibility(View.INVISIBLE);

                            //日历和趋势颜色切换
                            Drawable trendDrawable = getResources().getDrawable(1510080571);
                            trendDrawable.setBounds(0, 1, DeviceInfoUtil.getPixelFromDip(16), DeviceInfoUtil.getPixelFromDip(16));
                            Drawable calendarDrawable = getResources().getDrawable(1510080563);
                            calendarDrawable.setBounds(0, 1, DeviceInfoUtil.getPixelFromDip(16), DeviceInfoUtil.getPixelFromDip(16));

                            trendTabText.setTextColor(Color.parseColor("#FF0086F6"));
                            trendTabText.setCompoundDrawables(trendDrawable, null, null, null);

                            calendarTabText.setTextColor(Color.parseColor("#FF333333"));
                            calendarTabText.setCompoundDrawables(calendarDrawable, null, null, null);

                            trendShowing = true;
                            trendShown = true;
                            if(isNeedLogTreadTabClicked){
                                FlightActionLogUtil.logAction("c_tab_calendar_to_trend_int_list_sin");
                            }
                            // The toast appears only if the trend data has already finished with
                            // no prices; otherwise onBuildDataFinish checks again later.
                            scheduleToastIfNeeded();
                        }
                    }
                });

                closeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getActivity() instanceof CalendarSelectActivity) {
                            getActivity().finish();
                        }
                    }
                });

                // Restores the static tab state: when the trend was last active, or on the first
                // eligible open, which isHitShowTrendVersion marks, the trend tab is clicked in
                // code with click logging switched off around the call.
                if (trendShowing) {
                    dismissTip();
                    trendShown = true;
                    isNeedLogTreadTabClicked = false;
                    trendTabLayout.performClick();
                    isNeedLogTreadTabClicked = true;
                } else {
                    calendarShown = true;
                }

                if (mTopTabsHolder != null) {
                    // The base title views are hidden and the holder's children are replaced by
                    // the new tab header.
                    setTitleViewHolderGone();
                    mTopTabsHolder.removeAllViewsInLayout();
                    mTopTabsHolder.addView(topView);
                    mTopTabsHolder.setVisibility(View.VISIBLE);
                }

                if (mCustomCoverContainer != null) {
                    // The container's visibility is then driven only by the tab handlers.
                    mCustomCoverContainer.addView(trendContainer);
                }
            }
        }
    }

    private void refreshTrendModel() {
        // Packs the base class's min, max and selected dates, a one-way trip type, the price list
        // and the holiday data into one model; the finish listener is attached before the model is
        // set.
        if (priceTrendView != null) {
            FlightPriceTrendModel itemModel = new FlightPriceTrendModel();
            itemModel.setStartCalendar(mMinDate)
                    .setEndCalendar(mMaxDate).setSelDepartCalendar(mSelectedDate)
                    .setTripType(TripTypeEnum.OW).setPriceList(lowestPriceModels).setPriceTrendHoliday(holidayInfos);
            priceTrendView.setOnDataFinishListener(dataFinishListener);
            priceTrendView.setTrendModel(itemModel);
        }

    }


    private void initTrendView() {
        LayoutInflater from = getLayoutInflater();
        if (from != null) {
            // Registers this fragment as the mediator (removeLoading, setOperEnabled, date
            // selection) and as the log listener for scroll callbacks.
            trendContainer = from.inflate(1510146051, null);
            loadingView = trendContainer.findViewById(R.id.trend_calendar_loading_view);
            priceTrendView = trendContainer.findViewById(R.id.trend_calendar_view);
            priceTrendView.setFlightCalendarMediator(this);
            priceTrendView.setOnLogTraceListener(this);
        }
    }

    private void scheduleToastIfNeeded() {
        // All conditions must hold: no toast yet, trend tab active, trend view present and done
        // building, and no price entries (null or empty). Both callers, data finish and the trend
        // tab click, run this check, so whichever happens last posts the toast.
        if (!toastShown && handler != null && trendShowing && priceTrendView != null && priceTrendView.isDataFinish() && ((lowestPriceModels != null && lowestPriceModels.size() <= 0) || lowestPriceModels == null) ) {
            handler.postDelayed(toastRunnable, 200);
        }
    }

    private void dismissToast(){
        // Skipped once the activity is finishing; the reference is cleared only when a dismiss
        // actually happens.
        if(toastPopup != null && getActivity() != null && !getActivity().isFinishing()){
            toastPopup.dismiss();
            toastPopup = null;
        }

    }

    private void cancelToast() {
        if(handler != null && toastRunnable != null){
            // Removes a pending toastRunnable that has not yet run.
            handler.removeCallbacks(toastRunnable);
        }
    }

    private void clearPrices(ArrayList<ArrayList<CalendarSelectViewHelper.CalendarModel>> mAllDates) {
        // Blanks the price text and resets the color of every cell; finishAnimation calls this on
        // close.
        if (mAllDates != null) {
            for (int j = 0, M = mAllDates.size(); j < M; j++) {
                ArrayList<CalendarSelectViewHelper.CalendarModel> calendars = mAllDates.get(j);
                for (int i = 0, length = calendars.size(); i < length; i++) {
                    CalendarSelectViewHelper.CalendarModel calendarModel = calendars.get(i);
                    calendarModel.setPriceColor(CtripWeekViewBase.PRICE_TYPE_LABEL_COLOR);

                    calendarModel.setPrice("");

                }
            }
        }
    }

    private void buildLowestPrices(CtripCalendarModel calendarModel) {
        // Turns each date-to-subtitle entry into a price model: the first character of the
        // subtitle is dropped and the rest is parsed as a whole number times 100, so "¥1230"
        // becomes 123000.
        if (calendarModel == null)
            return;
        Map<String, String> firstSubTitlesForDates = calendarModel.getFirstSubTitlesForDates();
        Map<String, String> firstSubTitlesColorForDates = calendarModel.getFirstSubTitlesColorForDates();
        if (firstSubTitlesForDates != null) {
            try {
                if (firstSubTitlesForDates != null && firstSubTitlesForDates.size() > 0) {

                    Set<Map.Entry<String, String>> entrys = firstSubTitlesForDates.entrySet();
                    for (Map.Entry<String, String> entry : entrys) {

                        if (entry != null) {//date && price
                            FlightIntlAndInlandLowestPriceModel itemModel = new FlightIntlAndInlandLowestPriceModel();

                            String date = entry.getKey();
                            String price = entry.getValue();

                            // An entry with an empty date or price is still added, but with no
                            // fields set; a one-character price sets the date and leaves price
                            // unset.
                            if (!StringUtil.emptyOrNull(date) && !StringUtil.emptyOrNull(price)) {
                                itemModel.departDate = date;
                                if (price.length() > 1) {
                                    // Text after the first character that is not a whole number
                                    // throws here; the outer catch logs it and ends the loop, so
                                    // entries added earlier stay and the remaining ones are
                                    // skipped.
                                    itemModel.price = new PriceType(Long.valueOf(price.substring(1, price.length())) * 100);
                                }
                                if (firstSubTitlesColorForDates != null && firstSubTitlesColorForDates.size() > 0
                                        && firstSubTitlesColorForDates.containsKey(date)) {
                                    String color = firstSubTitlesColorForDates.get(date);
                                    // Only this exact color, ignoring case, sets flag to 1.
                                    if (color != null && color.equalsIgnoreCase("#f74337")) {
                                        itemModel.flag = 1;
                                    }
                                }
                            }

                            lowestPriceModels.add(itemModel);
                        }
                    }
                }
            } catch (Exception ex) {
                FlightExceptionLogUtil.logException("FlightCalendarViewForSingleGlobalCRN", ex);
            }
        }




    }

    private void applyCalendarConfig(final CtripCalendarModel calendarModel, ArrayList<ArrayList<CalendarSelectViewHelper.CalendarModel>> mAllDates) {
        // Writes subtitles, colors and per-day settings onto each grid cell, matched by an
        // eight-digit year-month-day key.
        if (calendarModel == null || mAllDates == null) {
            return;
        }
        //面板底部标题颜色类型
        int subTitleColor = CtripWeekViewBase.LABEL_RED;
        // An unknown or null color type keeps the red default; only day configs with a subTitle
        // use this color.
        if ("blue".equalsIgnoreCase(calendarModel.getSubTitleColorType())) {
            subTitleColor = CtripWeekViewBase.LABEL_BLUE;
        } else if ("green".equalsIgnoreCase(calendarModel.getSubTitleColorType())) {
            subTitleColor = CtripWeekViewBase.LABEL_GREEN;
        } else if ("red".equalsIgnoreCase(calendarModel.getSubTitleColorType())) {
            subTitleColor = CtripWeekViewBase.LABEL_RED;
        }

        //面板底部标题
        Map<String, String> firstSubTitles = calendarModel.getFirstSubTitlesForDates();
        if (firstSubTitles == null) {
            firstSubTitles = new HashMap<>();
        }

        Map<String, String> subTitleColors = calendarModel.getFirstSubTitlesColorForDates();
        if (subTitleColors == null) {
            subTitleColors = new HashMap<>();
        }

        // 单个cell 配置
        Map<String, CRNCalendarPlugin.CalendarDayConfig> dayConfigs = calendarModel.getDayConfig();

        //底部文字颜色 按cell区分
        Map<String, String> dateColors = calendarModel.getDateColors();

        // The formatter's time zone is switched to each cell's own zone before formatting, so the
        // key matches the date the cell shows.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");

        // 循环处理日历面板数据
        for (ArrayList<CalendarSelectViewHelper.CalendarModel> calendarModels : mAllDates) {
            if (calendarModels == null || calendarModels.isEmpty()) {
                continue;
            }
            for (CalendarSelectViewHelper.CalendarModel calendarModel1 : calendarModels) {
                if (calendarModel1 == null || calendarModel1.getCalendar() == null) {
                    continue;
                }
                Calendar calendar = calendarModel1.getCalendar();
                if (calendar.getTimeZone() != null) {
                    format.setTimeZone(calendar.getTimeZone());
                }
                String key = format.format(calendar.getTime());
                //处理Date下面的副标题的数据
                String subTitle = firstSubTitles.get(key);
                // A subtitle replaces the cell's price text with the LABEL_DEFAULT color; the
                // steps after this may override that color.
                if (!TextUtils.isEmpty(subTitle)) {
                    calendarModel1.setPrice(subTitle);
                    calendarModel1.setPriceColor(CtripWeekViewBase.LABEL_DEFAULT);
                }
                //处理Date下面的副标题颜色的数据
                String subTitleColor1 = subTitleColors.get(key);
                // Only the presence of a color entry matters: any non-empty value sets
                // PRICE_DEFAULT, and the color string itself is unused.
                if (!TextUtils.isEmpty(subTitleColor1)) {
                    try {
                        calendarModel1.setPriceColor(CtripWeekViewBase.PRICE_DEFAULT);
                    } catch (Exception ignored) {
                    }
                }
                if (dateColors != null && !dateColors.isEmpty() && !TextUtils.isEmpty(dateColors.get(key))) {
                    try {
                        calendarModel1.setPriceColor(CtripWeekViewBase.PRICE_DEFAULT);
                    } catch (Exception ignored) {
                    }
                }

                //处理单天数据 dayConfig
                if (dayConfigs != null && !dayConfigs.isEmpty()) {
                    // An entry that is missing or of another type skips the rest of this cell,
                    // which is the last step for it anyway.
                    Object calendarConfigObj = dayConfigs.get(key);
                    if (calendarConfigObj == null || !(calendarConfigObj instanceof CRNCalendarPlugin.CalendarDayConfig)) {
                        continue;
                    }
                    CRNCalendarPlugin.CalendarDayConfig calendarConfig = (CRNCalendarPlugin.CalendarDayConfig) calendarConfigObj;
                    // 是否disable
                    if (calendarConfig.disable) {
                        // A disabled day keeps the price text and colors set above, and its title
                        // and subtitle are ignored.
                        calendarModel1.disable();
                        continue;
                    }
                    // Other configured days are enabled explicitly, even if the base grid had
                    // disabled them.
                    calendarModel1.enable();
                    if (!TextUtils.isEmpty(calendarConfig.title)) {
                        calendarModel1.setPrice(calendarConfig.title);
                    }
                    if (calendarConfig.highligtTitle) {
                        calendarModel1.setPriceColor(CtripWeekViewBase.PRICE_DEFAULT);
                    }
                    if (!TextUtils.isEmpty(calendarConfig.subTitle)) {
                        calendarModel1.setLabel(calendarConfig.subTitle);
                        calendarModel1.setLabelColor(subTitleColor);
                    }
                }
            }
        }

    }

    private void captureToday(ArrayList<ArrayList<CalendarSelectViewHelper.CalendarModel>> mAllDates) {
        // Only the first cell flagged as today is cloned and cleared; the method returns right
        // after it.
        if (mAllDates != null) {
            for (int j = 0, M = mAllDates.size(); j < M; j++) {
                ArrayList<CalendarSelectViewHelper.CalendarModel> calendars = mAllDates.get(j);
                for (int i = 0, length = calendars.size(); i < length; i++) {
                    CalendarSelectViewHelper.CalendarModel calendarModel = calendars.get(i);
                    if (calendarModel.isToday()) {
                        todayCalendar = (Calendar) calendarModel.getCalendar().clone();
                        calendarModel.setToday(false);
                        return;
                    }
                }
            }
        }
    }

    private void markToday(ArrayList<ArrayList<CalendarSelectViewHelper.CalendarModel>> mAllDates) {
        // Sets the today flag on the first cell that DateUtil.compareCalendarByLevel at
        // Calendar.MONTH level reports as equal to todayCalendar; nothing happens if captureToday
        // found no today cell.
        if (todayCalendar != null && mAllDates != null) {
            for (int j = 0, M = mAllDates.size(); j < M; j++) {
                ArrayList<CalendarSelectViewHelper.CalendarModel> calendars = mAllDates.get(j);
                for (int i = 0, length = calendars.size(); i < length; i++) {
                    CalendarSelectViewHelper.CalendarModel calendarModel = calendars.get(i);
                    if (DateUtil.compareCalendarByLevel(todayCalendar, calendarModel.getCalendar(), Calendar.MONTH) == 0) {
                        calendarModel.setToday(true);
                        return;
                    }
                }
            }
        }
    }


    private boolean isYsGrade() {
        // A string comparison that ignores case, so a null or empty grade never matches.
        return gradeValue != null && gradeValue.equalsIgnoreCase(String.valueOf(FlightClassGradeEnum.YS.getValue()));
    }

    /**
     * @return 是否显示价格趋势
     */
    protected boolean isShowTrendView() {
        // Because isHitShowTrendVersion always returns true, the result equals isYsGrade() &&
        // trendViewEnabled; its static side effect happens only when both hold.
        boolean trendView = false;
        if(isYsGrade() && trendViewEnabled){
            trendView = true;
        }
        return trendView ? isHitShowTrendVersion() : trendView;
    }

    /**
     * @return 是否命中trend版本，首次调用时默认展示趋势
     */
    protected boolean isHitShowTrendVersion() {
        // Only the first eligible call in the process forces the trend tab on; later calls leave
        // trendShowing as the user left it.
        if(calendarInit){
            trendShowing = true;
            calendarInit = false;
        }
        return true;
    }

    @Override
    public void onDestroyView() {
        // Drops the view references after the base teardown; initTopCustomView inflates the trend
        // container again if it finds these null.
        super.onDestroyView();

        if(mFlightSingleContent != null){
            mFlightSingleContent = null;
        }

        if(mCommonRootView != null){
            mCommonRootView = null;
        }

        if(mCommomCalendarContainer != null){
            mCommomCalendarContainer = null;
        }

        if(mBottomContainer != null){
            mBottomContainer = null;
        }

        if(trendContainer != null){
            trendContainer = null;
        }

        if(priceTrendView != null){
            priceTrendView = null;
        }

        if(loadingView != null){
            loadingView = null;
        }
    }

    @Override
    public void onDestroy() {
        // markToday runs on a background thread, so it is not ordered with the rest of onDestroy.
        FlightThreadUtil.runOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                markToday(allDates);
            }
        });
        try {
            // Flags are logged as 0 or 1, and duration uses integer division, so 5999 ms is logged
            // as 5.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("is_calendar_show", calendarShown ? 1 : 0);
            jsonObject.put("is_trend_show", trendShown ? 1 : 0);
            jsonObject.put("left_end", hasScrollToLeft ? 1 : 0);
            jsonObject.put("right_end", hasScrollToRight ? 1 : 0);
            jsonObject.put("duration", (System.currentTimeMillis() - startTime)/1000);
            FlightActionLogUtil.logTraceOld("O_FLT_Lowprice_Calendar",jsonObject);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onDestroy();
    }

    protected void finishAnimation() {
        // Setting toastShown before cancelToast makes even a runnable that already started skip
        // the toast.
        toastShown = true;
        dismissToast();
        dismissTip();
        cancelToast();
        clearPrices(allDates);
        notifyRnCloseCalendar();
        Activity activity = getActivity();
        // The exit uses no enter animation and a slide-out-to-bottom animation.
        if (activity != null)
            activity.overridePendingTransition(0, R.anim.calendarselect_anim_slide_out_to_bottom_one);
        // The close is logged under the trend or the calendar action, according to the active tab.
        if (trendShowing) {
            FlightActionLogUtil.logAction("c_close_trend_int_list_sin");
        } else {
            FlightActionLogUtil.logAction("c_close_calendar_int_list_sin");
        }
    }

    @Override
    protected void onDateSelected(CalendarSelectViewHelper.CalendarModel model) {
        // An extra lowest-date log is written when the cell's price color is PRICE_DEFAULT, which
        // applyCalendarConfig gives to cells with a subtitle color, a date color or a highlighted
        // title.
        if(model != null){
            HashMap<String, Object> map = new HashMap<>();
            map.put("date", DateUtil.getCalendarStrBySimpleDateFormat(model.getCalendar(), 6));
            FlightActionLogUtil.logAction("c_date_from_calendar_int_list_sin", map);
            if(model.getPriceColor() == CtripWeekViewBase.PRICE_DEFAULT){
                FlightActionLogUtil.logAction("c_lowest_date_calendar_int_list_sin", map);
            }
        }

        super.onDateSelected(model);
    }

    public static Calendar transCalendar(Calendar calendarDate, CtripCalendarModel calendarModel) {
        // Only when isGMT08 is explicitly false does this return a new Calendar in the default
        // zone at 00:00:00 of the same year, month and day; the milliseconds keep the current
        // value, because this set overload leaves them unchanged. Null or true returns the same
        // instance, and calendarModel must not be null.
        Calendar returnCalendarDate = calendarDate;
        if (calendarModel.isGMT08() != null && !calendarModel.isGMT08()) {
            Calendar c = Calendar.getInstance();
            c.set(calendarDate.get(Calendar.YEAR), calendarDate.get(Calendar.MONTH), calendarDate.get(Calendar.DATE), 0, 0, 0);
            returnCalendarDate = c;
        }
        return returnCalendarDate;
    }

    @Override
    public void onCalendarSingleSelected(Calendar calendar, boolean isReSelected) {
        // Called by the trend view through the mediator; the year, month and day are copied onto
        // DateUtil.getLocalCalendar(), whose other fields stay as that call returned them.
        if (calendarModel != null && calendar != null) {
            dismissTip();
            Calendar calendarRet = DateUtil.getLocalCalendar();
            calendarRet.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            OnSingleCalendarSelectEvent ctripEvent = new OnSingleCalendarSelectEvent();

            ctripEvent.mEventId = calendarModel.getId();
            ctripEvent.mResultCalendar = calendarRet;
            ctripEvent.ctripCalendarModel = calendarModel;
            EventBus.getDefault().post(ctripEvent);
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("date", DateUtil.getCalendarStrBySimpleDateFormat(calendar, 6));
            // The trend-specific date log is written only while the trend tab is active.
            if(trendShowing){
                FlightActionLogUtil.logAction("c_date_from_trend_int_list_sin", hashMap);
            }


        }
        // The activity finishes even when no event was posted.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onCalendarDoubleSelected(Calendar startSelectCalendar, Calendar endSelectCalendar, int maxselectRangeDays, boolean bSelTwice) {

    }

    @Override
    public void removeLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setOperEnabled(boolean isLeftEnabled, boolean isRightEnabled) {

    }

    @Override
    public void onScrollToLeftEdge() {
       // Edge flags are only set here, never cleared, and reported in the onDestroy trace.
       hasScrollToLeft = true;
    }

    @Override
    public void onScrollToRightEdge() {
        hasScrollToRight = true;
    }

    @Override
    public void onScrollBackToCurDate(Calendar calendar) {
        if(calendar != null){
            HashMap<String, Object> map = new HashMap<>();
            map.put("date", DateUtil.getCalendarStrBySimpleDateFormat(calendar, 6));
            FlightActionLogUtil.logAction("c_back_date_int_list_sin", map);
        }
    }

    @Override
    public void onAnchorLowPriceDate(Calendar calendar) {
        if(calendar != null){
            HashMap<String, Object> map = new HashMap<>();
            map.put("date", DateUtil.getCalendarStrBySimpleDateFormat(calendar, 6));
             FlightActionLogUtil.logAction("c_lowest_date_int_list_sin",  map);
        }
    }
    @Override
    protected void onScrollCalendar() {
        super.onScrollCalendar();
        dismissTip();
    }

   private void showTipDelayed(View view){
        // Skipped once the trend has been shown, when there is no tip, or when the views are
        // missing; the 100 ms delay gives the window time to attach, and showTip checks again for
        // a popup already showing.
        if(trendShown || StringUtil.emptyOrNull(popupTip) || view == null || mBottomContainer == null){
            return;
        }
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                showTip(popupTip);
            }
        },100);
    }
    private void showTip(String tip){
        if((tipPopup != null && tipPopup.isShowing()) || StringUtil.emptyOrNull(tip)){
            return;
        }

        TextView contentView = new TextView(getContext());
        contentView.setText(tip);
        contentView.setTextSize(15);
        contentView.setTextColor(Color.parseColor("#ffffff"));
        contentView.setPadding(DeviceUtil.getPixelFromDip(27), DeviceUtil
                .getPixelFromDip(12), DeviceUtil.getPixelFromDip(27), DeviceUtil
                .getPixelFromDip(12));
        contentView.setBackgroundResource(1510080569);
        // The popup sits 10 dp above the bottom container, or 50 dp from the bottom when the
        // container has no height yet; with a 120 px container it sits at 120 px plus 10 dp.
        int y = DeviceUtil.getPixelFromDip(50);
        if (mBottomContainer != null) {
            int height = mBottomContainer.getHeight();
            y = height > 0 ? height + DeviceUtil.getPixelFromDip(10) : DeviceUtil.getPixelFromDip(50);
        }

        if (getActivity() != null) {
            tipPopup = new PopupWindow(getActivity());
            // 0xffffff has zero alpha, so the popup background is fully transparent.
            ColorDrawable cd = new ColorDrawable(0xffffff);
            tipPopup.setBackgroundDrawable(cd);
            tipPopup.setContentView(contentView);
            tipPopup.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, y);
        }
    }

    private void dismissTip(){
        if(tipPopup == null || !tipPopup.isShowing()){
            return ;
        }
        tipPopup.dismiss();
    }

    private void showToast(String tip) {
        // Does nothing without an activity or with an empty tip.
        if (getActivity() != null && !StringUtil.emptyOrNull(tip)) {
            Toast.makeText(getActivity(), tip, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 日历、趋势选择关闭页面调用，通过CtripEventCenter通知RN
     */
    private void notifyRnCloseCalendar(){
        // Stores the static tab state in FlightSession, then sends two event center messages; only
        // the first carries isShowTopTrend, and a JSON or send failure is logged.
        org.json.JSONObject data = new org.json.JSONObject();
        FlightSession.getInstance().setCalendarInitForIntlRN(calendarInit);
        FlightSession.getInstance().setCalendarTrendShowForIntlRN(trendShowing);
        try{
            data.put("isShowTopTrend", trendShowing);
            CtripEventCenter.getInstance().sendMessage("flight_rn_calendar/close_calendar_intl_ow", data);
            CtripEventCenter.getInstance().sendMessage("flight_rn_calendar/close_calendar",new org.json.JSONObject());
        }catch (Exception e){
            FlightExceptionLogUtil.logException("intl_notifyRnCloseCalendar", e);
        }
    }


}
