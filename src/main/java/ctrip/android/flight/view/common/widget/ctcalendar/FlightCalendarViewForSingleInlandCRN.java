/*
 * A single-date flight calendar screen built on the shared calendar fragment, with an optional
 * price-trend tab. prepareData copies display options from the flight builder inside the
 * serialized calendar model and, when the trend is enabled, inflates the trend view. loadData then
 * decorates day cells with prices, colours and per-day config, and feeds the same prices to the
 * trend chart. initTopCustomView swaps in a calendar/trend tab header. A date picked on either tab
 * is posted on the default EventBus as an OnSingleCalendarSelectEvent before the activity
 * finishes. Closing reports the tab state to the session and the event center, and onDestroy logs
 * one usage trace.
 */
package ctrip.android.flight.view.common.widget.ctcalendar;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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
import ctrip.android.flight.R;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.business.common.model.FlightIntlAndInlandLowestPriceModel;
import ctrip.android.flight.constants.FlightPageCodeConstant;
import ctrip.android.flight.data.session.FlightSession;
import ctrip.android.flight.model.common.FlightOnCalendarSelectEvent;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.util.FlightExceptionLogUtil;
import ctrip.android.flight.util.FlightThreadUtil;
import ctrip.android.flight.view.common.widget.ctcalendar.pricetrend.FlightCalendarMediator;
import ctrip.android.flight.view.common.widget.ctcalendar.pricetrend.FlightPriceTrendModel;
import ctrip.android.flight.view.common.widget.ctcalendar.pricetrend.FlightPriceTrendView;
import ctrip.base.ui.ctcalendar.CalendarSelectActivity;
import ctrip.base.ui.ctcalendar.CalendarSelectViewHelper;
import ctrip.base.ui.ctcalendar.CalendarSelectViewHelper.CalendarModel;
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
 * Acts as the trend chart's mediator and log listener, so the chart calls back into this fragment
 * for date selection, loading removal, edge scrolling and anchor taps.
 */
public class FlightCalendarViewForSingleInlandCRN extends CtripCalendarViewForSingle implements FlightCalendarMediator, FlightPriceTrendView.OnLogTraceListener {
    protected LinearLayout mFlightSingleContent;
    protected FrameLayout mCommomCalendarContainer;
    protected LinearLayout mBottomContainer;
    protected View mCommonRootView;
    /**
     * Copy of the day that the base calendar flagged as today, taken in findTodayCell so markToday
     * can set the flag again on destroy.
     */
    private Calendar todayCalendar = null;
    /**
     * Set only in loadData; the select listeners and initTopCustomView do nothing useful while it
     * is null.
     */
    private CtripCalendarModel calendarModel;

    /**
     * Holds the one bottom hint bubble; showBottomTip creates a new window only when none is
     * currently showing.
     */
    private PopupWindow popupWindow;
    /**
     * Both static flags are shared by every instance in the process, so the tab last chosen
     * carries over to the next time this screen opens.
     */
    private static boolean initialCalendarShown = true;//首次命中趋势前为true,命中后置为false
    private static boolean trendShown = false;//标识当前日历tab选项:true-趋势,false-日历

    private boolean calendarShown = false;//记录日历tab是否已展示
    private boolean trendTabSelected = false;//记录趋势tab是否已展示

    protected boolean hasScrollToLeft = false;//是否滑动到边缘-首个月,征对趋势图
    protected boolean hasScrollToRight = false;//是否滑动到边缘-最后月,征对趋势图

    protected boolean isNeedLogTreadTabClicked = true;//点击趋势tab时是否需要埋点

    /**
     * Filled by buildLowestPrices and handed by reference to the trend model in refreshPriceTrend;
     * entries are only ever appended.
     */
    private List<FlightIntlAndInlandLowestPriceModel> lowestPriceList = new ArrayList<>();
    private View trendContainerView;
    private FlightPriceTrendView priceTrendView;
    private View loadingView;

    private String gradeValue = "";
    private boolean showTrendView = false;//是否显示趋势图
    private int defaultTabIndex = 0;//默认tab选项,-1:表示通过客户端trendShown字段控制,0:日历,1:趋势
    private String toastTip = "";//toast提示
    private String popupTip = "";//气泡提示
    private HashMap<String, FlightCalendarSelectExchangeModelBuilder.FlightHolidayInfo> priceTrendHoliday;//趋势图节假日信息
    private String pageBottomTip = "";//页尾提示
    private String pageBottomTipColor = "";//页尾提示文字颜色
    private String pageBottomTipBgColor = "";//页尾提示背景颜色


    /**
     * Wraps the base calendar view inside the flight container layout and returns the wrapper, so
     * the base root sits inside mCommomCalendarContainer rather than being the fragment's root.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mCommonRootView = super.onCreateView(inflater, container, savedInstanceState);
        mFlightSingleContent = (LinearLayout) inflater.inflate(R.layout.flight_calendar_single_container, null);
        mCommomCalendarContainer = (FrameLayout) mFlightSingleContent.findViewById(R.id.flight_calendar_single_content);
        mBottomContainer = (LinearLayout) mFlightSingleContent.findViewById(R.id.flight_calendar_single_menu);
        // The bottom menu starts hidden, so its height is 0 when showBottomTip measures it and the
        // default 50dp offset is used.
        mBottomContainer.setVisibility(View.GONE);
        mCommomCalendarContainer.addView(mCommonRootView);
        // Start of the visible session; onDestroy reports whole seconds since this point.
        startTime = System.currentTimeMillis();
        // Needs mBottomContainer set just above, because scheduleBottomTip returns early when it
        // is null.
        scheduleBottomTip(mFlightSingleContent);
        showToast(toastTip);
        if (StringUtil.isNotEmpty(pageBottomTip)){
            TextView tipView = (TextView) mFlightSingleContent.findViewById(R.id.hint_tv);
            tipView.setText(pageBottomTip);
            // Only colour strings in the "0x" form are applied: for example "0xFF333333" becomes
            // "#FF333333" for Color.parseColor. A value already in "#" form is ignored and the
            // layout colour stays.
            if (StringUtil.isNotEmpty(pageBottomTipColor) && pageBottomTipColor.startsWith("0x")){
                pageBottomTipColor = pageBottomTipColor.replace("0x", "#");
                tipView.setTextColor(Color.parseColor(pageBottomTipColor));
            }
            if (StringUtil.isNotEmpty(pageBottomTipBgColor) && pageBottomTipBgColor.startsWith("0x")){
                pageBottomTipBgColor = pageBottomTipBgColor.replace("0x", "#");
                tipView.setBackgroundColor(Color.parseColor(pageBottomTipBgColor));
            }
        }
        return mFlightSingleContent;
    }

    @Override
    protected String generatePageCode() {
        return FlightPageCodeConstant.flight_inland_calendar;
    }

    /**
     * Registers the base calendar's single-select callback, which handles taps on the normal
     * calendar grid; taps on the trend chart arrive through onCalendarSingleSelected(Calendar,
     * boolean) instead.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setCalendarSingleSelectListener(new CtripCalendarViewBase.OnCalendarSingleSelectListener() {
            @Override
            public void onCalendarSingleSelected(final Calendar rCalendar) {

                // Without a model no event is posted, but the activity below still finishes, so
                // the screen closes with no result.
                if (calendarModel != null) {
                    dismissPopupTip();
                    OnSingleCalendarSelectEvent calendarSelectEvent = new OnSingleCalendarSelectEvent();
                    calendarSelectEvent.mEventId = calendarModel.getId();
                    calendarSelectEvent.mResultCalendar = rCalendar;
                    calendarSelectEvent.ctripCalendarModel = calendarModel;

                    EventBus.getDefault().post(calendarSelectEvent);
                }
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * Set in onCreateView and read only by the duration field in onDestroy; it stays 0 if creation
     * never ran.
     */
    protected long startTime = 0L;

    /**
     * Reads the trend and tip options only when the model's builder is a
     * FlightCalendarSelectExchangeModelBuilder; with any other builder the field defaults stay in
     * force, leaving the trend off and the tab index at 0.
     */
    @Override
    protected void prepareData() {
        super.prepareData();
        if (mExtraData != null) {
            CtripCalendarModel ctripCalendarModel = (CtripCalendarModel) mExtraData.getSerializable("key_CtripCalendarModel");
            if (ctripCalendarModel != null && ctripCalendarModel.getBuilder() instanceof FlightCalendarSelectExchangeModelBuilder) {
                FlightCalendarSelectExchangeModelBuilder builder = (FlightCalendarSelectExchangeModelBuilder) ctripCalendarModel.getBuilder();
                if (builder != null) {
                    gradeValue = builder.getGradeValue();
                    showTrendView = builder.isShowTrendView();
                    defaultTabIndex = builder.getDefaultTab();
                    toastTip = builder.getToastTip();
                    popupTip = builder.getPopupTip();
                    priceTrendHoliday = builder.getPriceTrendHoliday();
                    pageBottomTip = builder.getPageBottomTip();
                    pageBottomTipColor = builder.getPageBottomTipColor();
                    pageBottomTipBgColor = builder.getPageBottomTipBgColor();
                }
            }
        }
        //初始化趋势图
        if (shouldShowTrend()) {
            // Inflating the trend view here lets loadData push prices into priceTrendView before
            // the header is built. The shouldShowTrend call above may also flip the static tab
            // flags.
            initPriceTrendView();
        }
    }

    /**
     * Assumes mExtraData is present. It decorates cells first, then builds trend prices from the
     * same maps, then clears the today flag. findTodayCell must run here, before onDestroy, or
     * markToday has no stored day to restore.
     */
    @Override
    protected void loadData() {
        super.loadData();
        calendarModel = (CtripCalendarModel) mExtraData.getSerializable("key_CtripCalendarModel");
        if (calendarModel != null) {
            if (!TextUtils.isEmpty(calendarModel.getTipsMessage())) {
                setTipText(calendarModel.getTipsMessage());
            }
            applyDayDecorations(calendarModel, allDates);
            // buildLowestPrices must come before refreshPriceTrend, because the trend model takes
            // lowestPriceList as it stands at that moment.
            if (shouldShowTrend()) {
                buildLowestPrices(calendarModel);
                refreshPriceTrend();
            }
        }
        findTodayCell(allDates);
    }

    /**
     * Replaces the base top tab area with a two-tab header, calendar and trend. The trend tab
     * works by showing trendContainerView inside mCustomCoverContainer over the calendar.
     */
    @Override
    protected void initTopCustomView() {
        super.initTopCustomView();
        // calendarModel is assigned only in loadData, so the header is built only once loadData
        // has run.
        if (calendarModel == null) {
            return;
        }
        final LayoutInflater inflater = getLayoutInflater();
        if (!shouldShowTrend() || inflater == null) {
            return;
        }
        View customView = inflater.inflate(R.layout.flight_calendar_custom_view_layout, null);
        final FrameLayout calendarTab = (FrameLayout) customView.findViewById(R.id.id_calendar_tab);
        final FrameLayout pricedCalendarTab = (FrameLayout) customView.findViewById(R.id.id_calendar_tab_cover);
        final TextView title_left = (TextView) customView.findViewById(R.id.id_title_left);
        final FrameLayout trendTab = (FrameLayout) customView.findViewById(R.id.id_trend_tab);
        final FrameLayout pricedTrendTab = (FrameLayout) customView.findViewById(R.id.id_trend_tab_cover);
        final TextView title_right = (TextView) customView.findViewById(R.id.id_title_right);
        final FrameLayout flight_close_frame = (FrameLayout) customView.findViewById(R.id.flight_close_frame);

        Drawable priceIcon = getResources().getDrawable(R.drawable.flight_calendar_pricer_icon);
        priceIcon.setBounds(0, 1, DeviceInfoUtil.getPixelFromDip(16), DeviceInfoUtil.getPixelFromDip(16));

        Drawable trendIcon = getResources().getDrawable(R.drawable.flight_calendar_trend_icon_grey);
        trendIcon.setBounds(0, 1, DeviceInfoUtil.getPixelFromDip(16), DeviceInfoUtil.getPixelFromDip(16));

        title_left.setTextColor(Color.parseColor("#FF0086F6"));
        title_left.setCompoundDrawables(priceIcon, null, null, null);
        title_right.setTextColor(Color.parseColor("#FF333333"));
        title_right.setCompoundDrawables(trendIcon, null, null, null);

        // Falls back to inflating the trend layout if prepareData could not. The chart inflated on
        // this path is not given the mediator or log listener.
        if (trendContainerView == null || priceTrendView == null || loadingView == null) {
            trendContainerView = inflater.inflate(R.layout.flight_calendar_trend_layout, null);
            loadingView = trendContainerView.findViewById(R.id.loading);
            priceTrendView = (FlightPriceTrendView) trendContainerView.findViewById(R.id.id_flight_price_trend_view);
        }

        // The "cover" frames mark the selected tab: whichever one is VISIBLE is drawn as active,
        // and the header starts with the calendar tab active.
        priceTrendView.setVisibility(View.VISIBLE);
        pricedCalendarTab.setVisibility(View.VISIBLE);
        pricedTrendTab.setVisibility(View.INVISIBLE);

        calendarTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the trend overlay and makes the cover container non-clickable, so touches
                // reach the calendar grid again.
                if (mCustomCoverContainer != null) {
                    trendContainerView.setVisibility(View.GONE);
                    mCustomCoverContainer.setVisibility(View.GONE);
                    mCustomCoverContainer.setClickable(false);
                    pricedCalendarTab.setVisibility(View.VISIBLE);
                    pricedTrendTab.setVisibility(View.INVISIBLE);

                    Drawable drawable = getResources().getDrawable(R.drawable.flight_calendar_pricer_icon);
                    drawable.setBounds(0, 1, DeviceInfoUtil.getPixelFromDip(16), DeviceInfoUtil.getPixelFromDip(16));

                    Drawable greyTrendIcon = getResources().getDrawable(R.drawable.flight_calendar_trend_icon_grey);
                    greyTrendIcon.setBounds(0, 1, DeviceInfoUtil.getPixelFromDip(16), DeviceInfoUtil.getPixelFromDip(16));

                    title_left.setTextColor(Color.parseColor("#FF0086F6"));
                    title_left.setCompoundDrawables(drawable, null, null, null);
                    title_right.setTextColor(Color.parseColor("#FF333333"));
                    title_right.setCompoundDrawables(greyTrendIcon, null, null, null);
                    // Writing the static flag here means the next opening of this screen, when it
                    // uses a default tab of -1, starts on the calendar.
                    trendShown = false;
                    calendarShown = true;
                    FlightActionLogUtil.logAction("c_tab_trend_to_calendar_inl_list_sin");
                }

            }
        });

        // Shows the trend overlay and makes its container clickable, so the overlay takes the
        // touches instead of the calendar beneath it.
        trendTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCustomCoverContainer != null) {
                    trendContainerView.setVisibility(View.VISIBLE);
                    mCustomCoverContainer.setVisibility(View.VISIBLE);
                    mCustomCoverContainer.setClickable(true);
                    pricedCalendarTab.setVisibility(View.INVISIBLE);
                    pricedTrendTab.setVisibility(View.VISIBLE);
                    Drawable drawable = getResources().getDrawable(R.drawable.flight_calendar_trend_icon_blue);
                    drawable.setBounds(0, 1, DeviceInfoUtil.getPixelFromDip(16), DeviceInfoUtil.getPixelFromDip(16));

                    Drawable dateIcon = getResources().getDrawable(R.drawable.flight_calendar_date_icon);
                    dateIcon.setBounds(0, 1, DeviceInfoUtil.getPixelFromDip(16), DeviceInfoUtil.getPixelFromDip(16));

                    title_right.setTextColor(Color.parseColor("#FF0086F6"));
                    title_right.setCompoundDrawables(drawable, null, null, null);
                    title_left.setTextColor(Color.parseColor("#FF333333"));
                    title_left.setCompoundDrawables(dateIcon, null, null, null);
                    trendShown = true;
                    trendTabSelected = true;
                    // Lets programmatic clicks from the default-tab logic below switch tabs
                    // without logging a user click.
                    if (isNeedLogTreadTabClicked){
                        FlightActionLogUtil.logAction("c_tab_calendar_to_trend_inl_list_sin");
                    }
                }
            }
        });
        // 关闭按钮事件
        flight_close_frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button finishes the host only when it is a CalendarSelectActivity;
                // under any other host it does nothing.
                if (getActivity() instanceof CalendarSelectActivity) {
                    getActivity().finish();
                }
            }
        });
        // A default tab of 1 opens on the trend tab and 0 on the calendar. A negative value, such
        // as CalendarParams' -1, falls back to the static trendShown flag, which
        // isHitShowTrendVersion sets to true the first time the trend is enabled in this process.
        if (defaultTabIndex >= 0) {
            if (defaultTabIndex == 1){
                //优先显示趋势tab
                dismissPopupTip();
                trendTabSelected = true;
                // The logging flag is cleared around performClick so the opening tab switch does
                // not count as a user click, then restored for real taps.
                isNeedLogTreadTabClicked = false;
                trendTab.performClick();
                isNeedLogTreadTabClicked = true;
            } else {
                //优先显示日历tab
                calendarShown = true;
            }
        } else {
            if (trendShown){
                dismissPopupTip();
                trendTabSelected = true;
                isNeedLogTreadTabClicked = false;
                trendTab.performClick();
                isNeedLogTreadTabClicked = true;
            } else {
                calendarShown = true;
            }
        }

        // The header is installed only when the base class provides mTopTabsHolder; the
        // default-tab switch above has already run even if it does not.
        if (mTopTabsHolder != null) {
            setTitleViewHolderGone();
            mTopTabsHolder.removeAllViewsInLayout();
            mTopTabsHolder.addView(customView);
            mTopTabsHolder.setVisibility(View.VISIBLE);
        }

        // The overlay is attached after its visibility has been set by the default-tab logic, so
        // it appears in the correct state straight away.
        if (mCustomCoverContainer != null) {
            mCustomCoverContainer.addView(trendContainerView);
        }

    }

    /**
     * Builds a one-way trend model from the base calendar's range and selection plus the collected
     * prices and holidays. It is a no-op when the trend view was never inflated.
     */
    private void refreshPriceTrend() {
        if (priceTrendView != null) {
            FlightPriceTrendModel flightPriceTrendModelForInland = new FlightPriceTrendModel();
            flightPriceTrendModelForInland.setStartCalendar(mMinDate)
                    .setEndCalendar(mMaxDate)
                    .setSelDepartCalendar(mSelectedDate)
                    .setTripType(TripTypeEnum.OW)
                    .setPriceList(lowestPriceList)
                    .setPriceTrendHoliday(priceTrendHoliday)
            ;
            priceTrendView.setTrendModel(flightPriceTrendModelForInland);
        }
    }

    /**
     * Connects the chart to this fragment for selection and log callbacks; without an inflater no
     * trend view exists and later trend steps skip themselves.
     */
    private void initPriceTrendView() {
        final LayoutInflater inflater = getLayoutInflater();
        if (inflater != null) {
            trendContainerView = inflater.inflate(R.layout.flight_calendar_trend_layout, null);
            loadingView = trendContainerView.findViewById(R.id.loading);
            priceTrendView = (FlightPriceTrendView) trendContainerView.findViewById(R.id.id_flight_price_trend_view);
            priceTrendView.setFlightCalendarMediator(this);
            priceTrendView.setOnLogTraceListener(this);
        }
    }

    /**
     * Turns the per-date subtitle map into chart price points. Keys are dates and values are price
     * labels; the colour map marks some dates with flag 1.
     */
    private void buildLowestPrices(CtripCalendarModel ctripCalendarModel) {
        if (ctripCalendarModel == null) {
            return;
        }
        Map<String, String> mapFirstSubTitlesForDates = ctripCalendarModel.getFirstSubTitlesForDates();
        final Map<String, String> mapFirstSubTitlesColorForDates = ctripCalendarModel.getFirstSubTitlesColorForDates();
        if (mapFirstSubTitlesForDates != null) {
            try {
                if (mapFirstSubTitlesForDates.size() > 0) {
                    Set<Map.Entry<String, String>> entrySet = mapFirstSubTitlesForDates.entrySet();
                    for (Map.Entry<String, String> entry : entrySet) {
                        if (entry != null) {
                            FlightIntlAndInlandLowestPriceModel lowestPriceModel = new FlightIntlAndInlandLowestPriceModel();
                            String DDate = entry.getKey();
                            String priceContent = entry.getValue();
                            if (!StringUtil.emptyOrNull(DDate) && !StringUtil.emptyOrNull(priceContent)) {
                                lowestPriceModel.departDate = DDate;
                                // Labels of one character, or equal to the fixed literal compared
                                // here, keep a null price. Longer labels drop their first
                                // character and are read as a whole number, scaled by 100; for
                                // example a one-character prefix followed by 560 gives 56000.
                                if (priceContent.length() > 1 && !"\u67e5\u770b".equalsIgnoreCase(priceContent)) {
                                    lowestPriceModel.price = new PriceType(Long.valueOf(priceContent.substring(1, priceContent.length())).longValue() * 100);
                                }
                                // Only the exact colour "#f74337", compared case-insensitively,
                                // sets flag 1 on that date's point.
                                if (mapFirstSubTitlesColorForDates != null && mapFirstSubTitlesColorForDates.size() > 0 && mapFirstSubTitlesColorForDates.containsKey(DDate)) {
                                    String color = mapFirstSubTitlesColorForDates.get(DDate);
                                    if (color != null && color.equalsIgnoreCase("#f74337")) {
                                        lowestPriceModel.flag = 1;
                                    }
                                }
                            }
                            // The model is added even when the date or label is empty, leaving an
                            // entry with no date or price.
                            lowestPriceList.add(lowestPriceModel);
                        }
                    }
                }
            } catch (Exception e) {
                // A label that is not numeric after its first character throws here. That ends the
                // loop, so only entries added before it stay in the list.
                FlightExceptionLogUtil.logException("FlightCalendarViewForSingleGlobalCRN", e);
            }
        }
    }

    /**
     * Applies price labels, highlight colours and per-day config to every cell, keyed by the cell
     * date formatted as an eight-digit year-month-day string. Later steps override earlier ones:
     * map price, then colour highlight, then day config.
     */
    private void applyDayDecorations(CtripCalendarModel ctripCalendarModel, ArrayList<ArrayList<CalendarModel>> arrayLists) {
        if (ctripCalendarModel == null || arrayLists == null) {
            return;
        }

        // The label colour used for day-config subtitles defaults to red when the type is missing
        // or unknown.
        int priceColorType = CtripWeekViewBase.LABEL_RED;
        if ("blue".equalsIgnoreCase(ctripCalendarModel.getSubTitleColorType())) {
            priceColorType = CtripWeekViewBase.LABEL_BLUE;
        } else if ("green".equalsIgnoreCase(ctripCalendarModel.getSubTitleColorType())) {
            priceColorType = CtripWeekViewBase.LABEL_GREEN;
        } else if ("red".equalsIgnoreCase(ctripCalendarModel.getSubTitleColorType())) {
            priceColorType = CtripWeekViewBase.LABEL_RED;
        }

        Map<String, String> priceMap = ctripCalendarModel.getFirstSubTitlesForDates();
        if (priceMap == null) {
            priceMap = new HashMap<>();
        }
        Map<String, String> priceColorMap = ctripCalendarModel.getFirstSubTitlesColorForDates();
        if (priceColorMap == null) {
            priceColorMap = new HashMap<>();
        }
        Map<String, ?> dayConfigMap = ctripCalendarModel.getDayConfig();
        Map<String, String> dateColors = ctripCalendarModel.getDateColors();
        // One formatter is reused for all cells, and its time zone is reset to each cell's zone so
        // the key matches that cell's own calendar day.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        for (ArrayList<CalendarModel> weekDays : arrayLists) {
            if (weekDays == null || weekDays.isEmpty()) {
                continue;
            }
            for (CalendarModel calendarModel : weekDays) {
                if (calendarModel == null || calendarModel.getCalendar() == null) {
                    continue;
                }
                Calendar calendar = calendarModel.getCalendar();
                if (calendar.getTimeZone() != null) {
                    dateFormat.setTimeZone(calendar.getTimeZone());
                }
                String dateKey = dateFormat.format(calendar.getTime());
                String price = priceMap.get(dateKey);
                // A price from the map is shown first with the default label colour; the highlight
                // checks below may then switch it to PRICE_DEFAULT.
                if (!TextUtils.isEmpty(price)) {
                    calendarModel.setPrice(price);
                    calendarModel.setPriceColor(CtripWeekViewBase.LABEL_DEFAULT);
                }
                // Any non-empty colour entry marks the cell as highlighted; the colour value
                // itself is not applied. onDateSelected counts taps on such cells as lowest-price
                // picks.
                String priceColor = priceColorMap.get(dateKey);
                if (!TextUtils.isEmpty(priceColor)) {
                    try {
                        calendarModel.setPriceColor(CtripWeekViewBase.PRICE_DEFAULT);
                    } catch (Exception ignored) {
                    }
                }
                if (dateColors != null && !dateColors.isEmpty()) {
                    String colorValue = dateColors.get(dateKey);
                    if (!TextUtils.isEmpty(colorValue)) {
                        try {
                            calendarModel.setPriceColor(CtripWeekViewBase.PRICE_DEFAULT);
                        } catch (Exception ignored) {
                        }
                    }
                }

                // With no day config the remaining steps are skipped for every cell, so only map
                // prices and highlights apply.
                if (dayConfigMap == null || dayConfigMap.isEmpty()) {
                    continue;
                }
                Object obj = dayConfigMap.get(dateKey);
                if (obj instanceof CRNCalendarPlugin.CalendarDayConfig) {
                    CRNCalendarPlugin.CalendarDayConfig dayConfig = (CRNCalendarPlugin.CalendarDayConfig) obj;
                    // A disabled config only disables the cell; the title and subtitle are applied
                    // only to enabled days, where the title replaces any map price.
                    if (dayConfig.disable) {
                        calendarModel.disable();
                    } else {
                        calendarModel.enable();
                        if (!TextUtils.isEmpty(dayConfig.title)) {
                            calendarModel.setPrice(dayConfig.title);
                        }
                        if (dayConfig.highligtTitle) {
                            calendarModel.setPriceColor(CtripWeekViewBase.PRICE_DEFAULT);
                        }
                        if (!TextUtils.isEmpty(dayConfig.subTitle)) {
                            calendarModel.setLabel(dayConfig.subTitle);
                            calendarModel.setLabelColor(priceColorType);
                        }

                    }
                }
            }
        }

    }

    /**
     * Blanks the price on every cell and resets its colour when the calendar closes. Unlike
     * applyDayDecorations, it expects each inner list and cell to be non-null.
     */
    private void clearDayPrices(ArrayList<ArrayList<CalendarModel>> monthList) {
        if (monthList != null) {
            int size = monthList.size();
            for (int i = 0; i < size; i++) {
                ArrayList<CalendarSelectViewHelper.CalendarModel> dayList = monthList.get(i);
                int dayCount = dayList.size();
                for (int j = 0; j < dayCount; j++) {
                    CalendarModel calendarModel = dayList.get(j);
                    calendarModel.setPriceColor(CtripWeekViewBase.PRICE_TYPE_LABEL_COLOR);
                    calendarModel.setPrice("");
                }
            }
        }
    }

    /**
     * Saves a copy of the first cell flagged as today and clears that flag, so no today marker is
     * shown while this screen is open; it stops at the first match.
     */
    private void findTodayCell(ArrayList<ArrayList<CalendarModel>> monthList) {
        if (monthList == null) {
            return;
        }
        int size = monthList.size();
        for (int i = 0; i < size; i++) {
            ArrayList<CalendarSelectViewHelper.CalendarModel> arrayList = monthList.get(i);
            int dayCount = arrayList.size();
            for (int j = 0; j < dayCount; j++) {
                CalendarModel calendarModel = arrayList.get(j);
                if (calendarModel.isToday()) {
                    todayCalendar = (Calendar) calendarModel.getCalendar().clone();
                    calendarModel.setToday(false);
                    return;
                }
            }
        }

    }

    /**
     * Restores the today flag cleared by findTodayCell, on the first cell
     * DateUtil.compareCalendarByLevel at level 2 treats as the same as the saved copy.
     */
    private void markToday(ArrayList<ArrayList<CalendarModel>> monthList) {
        if (todayCalendar == null || monthList == null) {
            return;
        }
        int size = monthList.size();
        for (int i = 0; i < size; i++) {
            ArrayList<CalendarSelectViewHelper.CalendarModel> arrayList = monthList.get(i);
            int dayCount = arrayList.size();
            for (int j = 0; j < dayCount; j++) {
                CalendarModel calendarModel = arrayList.get(j);
                if (DateUtil.compareCalendarByLevel(todayCalendar, calendarModel.getCalendar(), 2) == 0L) {
                    calendarModel.setToday(true);
                    return;
                }
            }
        }

    }

    @Override
    public void onDestroy() {
        // The flag is restored off the main thread and may still be running after super.onDestroy
        // below has returned.
        FlightThreadUtil.runOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                markToday(allDates);
            }
        });
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("is_calendar_show", calendarShown ? 1 : 0);
            jsonObject.put("is_trend_show", trendTabSelected ? 1 : 0);
            jsonObject.put("left_end", hasScrollToLeft ? 1 : 0);
            jsonObject.put("right_end", hasScrollToRight ? 1 : 0);
            // Integer division leaves whole seconds; for example 12,500 ms gives 12.
            jsonObject.put("duration", (System.currentTimeMillis() - startTime) / 1000);
            FlightActionLogUtil.logTraceOld("O_FLT_Lowprice_Calendar", jsonObject);
        }catch (Exception e){
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Runs as the calendar closes. It clears day prices, hides the bubble, notifies listeners,
     * then sets a slide-down exit animation. The close action logged depends on which tab was last
     * shown.
     */
    @Override
    protected void finishAnimation() {
        clearDayPrices(allDates);
        dismissPopupTip();
        // Runs before the close log below and saves the static tab flags to the session.
        notifyRnCloseCalendar();
        Activity activity = getActivity();
        if (activity != null) {
            activity.overridePendingTransition(0, R.anim.flight_activity_slide_out_to_bottom);
        }
        //关闭日历时打点
        if (trendShown){
            FlightActionLogUtil.logAction("c_close_trend_inl_list_sin");
        } else {
            FlightActionLogUtil.logAction("c_close_calendar_inl_list_sin");
        }
    }

    /**
     * Logs every grid tap, and also a lowest-price tap when the cell carries PRICE_DEFAULT, which
     * applyDayDecorations sets for dates that have a colour entry, a date colour or a highlighted
     * title.
     */
    @Override
    protected void onDateSelected(CalendarModel model) {
        if (model != null){
            HashMap<String, Object> logMap = new HashMap<>();
            logMap.put("date", DateUtil.getCalendarStrBySimpleDateFormat(model.getCalendar(), 6));
            //日历上点击选择日期时打点
            FlightActionLogUtil.logAction("c_date_from_calendar_inl_list_sin", logMap);
            //日历上点击最低价日期时打点
            if (model.getPriceColor() == CtripWeekViewBase.PRICE_DEFAULT){
                FlightActionLogUtil.logAction("c_lowest_date_calendar_inl_list_sin", logMap);
            }
        }
        super.onDateSelected(model);
    }

    /**
     * Serializable option set carried inside CalendarParams; nothing in this class reads it.
     */
    public static class Configuration implements Serializable {
        public boolean isGMT08;
        public boolean isInland;
        public String mainTitle;
        public boolean showFestival;
        public boolean showHolidayInfo;
        public boolean showToday;
        public String subTitle;
    }

    /**
     * Serializable parameter bundle for opening this calendar. Its prices, colours, tab and tip
     * fields match the options prepareData reads from the builder.
     */
    public static class CalendarParams implements Serializable {
        public Configuration configuration;
        public long startDate;
        public long endDate;
        public long currentDate;
        public long selectedDate;
        public Map<String, String> firstSubTitlesForDates;
        public Map<String, String> firstSubTitlesColorForDates;
        public boolean isShowTrend;
        /**
         * Defaults to -1, which initTopCustomView treats as "use the static trendShown flag"; the
         * fragment's own field defaults to 0 instead.
         */
        public int defaultTab = -1;
        public String toastTip;//toast提示
        public String popupTip;//气泡提示
        public String pageBottomTip;//页尾提示
        public String pageBottomTipColor;//页尾提示文字颜色
        public String pageBottomTipBgColor;//页尾提示背景颜色
    }

    /**
     * Returns the input unchanged when the model's isGMT08 is null or true. Otherwise it builds a
     * new calendar in the default time zone with the same year, month and day and the hour, minute
     * and second set to 0.
     */
    public static Calendar transCalendar(Calendar c, CtripCalendarModel ctripCalendarModel) {
        if (ctripCalendarModel.isGMT08() == null || ctripCalendarModel.isGMT08()) {
            return c;
        }
        Calendar result = Calendar.getInstance();
        result.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), 0, 0, 0);

        return result;
    }

    /**
     * Date picked on the trend chart. Only year, month and day are copied into a fresh local
     * calendar before posting, so the chart's time-of-day and zone do not reach subscribers.
     */
    @Override
    public void onCalendarSingleSelected(Calendar calendar, boolean isAnchorPrice) {
        // With no model or no date the screen closes without posting any event.
        if (calendarModel == null || calendar == null) {
            if (getActivity() != null) {
                getActivity().finish();
            }
            return;
        }
        final Calendar rCalendar = DateUtil.getLocalCalendar();
        rCalendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        OnSingleCalendarSelectEvent calendarSelectEvent = new OnSingleCalendarSelectEvent();
        calendarSelectEvent.mEventId = calendarModel.getId();
        calendarSelectEvent.mResultCalendar = rCalendar;
        calendarSelectEvent.ctripCalendarModel = calendarModel;

        EventBus.getDefault().post(calendarSelectEvent);

        HashMap<String, Object> logMap = new HashMap<>();
        logMap.put("date", DateUtil.getCalendarStrBySimpleDateFormat(calendar, 6));
        //趋势上选择日期时打点
        if (trendShown){
            // The trend pick is logged only while the trend tab is marked as shown.
            FlightActionLogUtil.logAction("c_date_from_trend_inl_list_sin", logMap);
        }
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onCalendarDoubleSelected(Calendar selMinDate, Calendar selMaxDate, int days, boolean isValidDate) {

    }

    /**
     * Called back by the trend chart once it can hide its loading indicator; it has no effect
     * before the trend layout is inflated.
     */
    @Override
    public void removeLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Intentionally does nothing here; no operation state is tracked for the single-date calendar.
     */
    @Override
    public void setOperEnabled(boolean enabled, boolean anchor) {
    }

    /**
     * The two edge flags only turn on and are reported once, as left_end and right_end, in
     * onDestroy.
     */
    @Override
    public void onScrollToLeftEdge() {
        hasScrollToLeft = true;
    }

    @Override
    public void onScrollToRightEdge() {
        hasScrollToRight = true;
    }

    /**
     * Called when the trend chart jumps back to the current date; it only logs, and only when a
     * date is supplied.
     */
    @Override
    public void onScrollBackToCurDate(Calendar calendar) {
        if (calendar != null){
            HashMap<String, Object> logMap = new HashMap<>();
            logMap.put("date", DateUtil.getCalendarStrBySimpleDateFormat(calendar, 6));
            //趋势中点击今天锚点时打点
            FlightActionLogUtil.logAction("c_back_date_inl_list_sin", logMap);
        }
    }

    @Override
    public void onAnchorLowPriceDate(Calendar calendar) {
        if (calendar != null){
            HashMap<String, Object> logMap = new HashMap<>();
            logMap.put("date", DateUtil.getCalendarStrBySimpleDateFormat(calendar, 6));
            //趋势中点击最低价锚点时打点
            FlightActionLogUtil.logAction("c_lowest_date_inl_list_sin", logMap);
        }
    }

    /**
     * Posted on the default EventBus with the model's id, so a subscriber can match the result to
     * the calendar it opened.
     */
    public static class OnSingleCalendarSelectEvent extends FlightOnCalendarSelectEvent {
        public Calendar mResultCalendar;
        public CtripCalendarModel ctripCalendarModel;
    }

    /**
     * Long toast, skipped when the tip is empty or the fragment is detached.
     */
    private void showToast(String tip) {
        if (getActivity() != null && !StringUtil.emptyOrNull(tip)) {
            Toast.makeText(getActivity(), tip, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns the builder's trend option. When that option is true, each call also runs
     * isHitShowTrendVersion, but only the first such call in the process changes the static flags.
     */
    private boolean shouldShowTrend() {
        boolean hitTrendTest = showTrendView;
        if (hitTrendTest) {
            isHitShowTrendVersion();
        }
        return hitTrendTest;
    }

    /**
     * The first time in the process that the trend is enabled, the trend tab becomes the opening
     * tab for a default tab of -1; later calls leave trendShown alone.
     */
    protected void isHitShowTrendVersion() {
        //首次命中时默认显示趋势
        if (initialCalendarShown){
            initialCalendarShown = false;
            trendShown = true;
        }
    }

    /**
     * 滚动日历，消除底部tip
     */
    @Override
    protected void onScrollCalendar() {
        // Any calendar scroll dismisses the bottom bubble, so it is shown at most until the first
        // scroll.
        super.onScrollCalendar();
        dismissPopupTip();
    }

    /**
     * 延迟展示底部气泡tip
     */
    private void scheduleBottomTip(View rootView) {
        // No bubble when the trend tab is already selected, when there is no tip text, or when the
        // views are missing.
        if (trendTabSelected || StringUtil.emptyOrNull(popupTip) || rootView == null || mBottomContainer == null) {
            return;
        }
        // The 100 ms post moves the popup out of onCreateView, to a point when the view has been
        // attached and the activity window can host it.
        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                showBottomTip(popupTip);
            }
        }, 100);
    }

    private void showBottomTip(String message) {
        // A bubble that is already showing is left in place and the new message is dropped.
        if (popupWindow == null || !popupWindow.isShowing()) {
            if (StringUtil.emptyOrNull(message)) {
                return;
            }
            final TextView hintText = new TextView(getContext());
            hintText.setText(message);
            hintText.setTextSize(15.0f);
            hintText.setTextColor(Color.parseColor("#ffffff"));
            hintText.setPadding(DeviceUtil.getPixelFromDip(27.0f), DeviceUtil.getPixelFromDip(12.0f), DeviceUtil.getPixelFromDip(27.0f), DeviceUtil.getPixelFromDip(12.0f));
            hintText.setBackgroundResource(R.drawable.flight_calendar_hover_tip_shape);
            // Offset from the screen bottom. It is 50dp by default, or the bottom menu's height
            // plus 10dp when the menu has been laid out; for example 120px plus 10dp.
            int marginBottom = DeviceUtil.getPixelFromDip(50.0F);
            if (mBottomContainer != null) {
                int bottomContainerHeight = mBottomContainer.getHeight();
                if (bottomContainerHeight > 0) {
                    marginBottom = bottomContainerHeight + DeviceUtil.getPixelFromDip(10.f);
                }
            }
            if (getActivity() != null) {
                // The transparent background drawable lets only the tip shape show, with the
                // bubble centred at the bottom of the window.
                popupWindow = new PopupWindow(getActivity());
                ColorDrawable drawable = new ColorDrawable(0x00FFFFFF);
                popupWindow.setBackgroundDrawable(drawable);
                popupWindow.setContentView(hintText);
                popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, marginBottom);

            }
        }
    }

    /**
     * Does nothing when no bubble exists or it is already hidden, so callers invoke it freely
     * before closing or switching tabs.
     */
    private void dismissPopupTip() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * 通知rn关闭日历
     */
    private void notifyRnCloseCalendar() {
        org.json.JSONObject param = new org.json.JSONObject();
        //用于记录国内列表是否显示趋势
        FlightSession.getInstance().setCalendarInitForInlandRN(initialCalendarShown);
        // Saves both static flags in the session before the messages go out, so the session
        // matches the isShowTopTrend value that is sent.
        FlightSession.getInstance().setCalendarTrendShowForInlandRN(trendShown);
        try {
            // Two messages go out: one for the inland one-way close carrying isShowTopTrend, and a
            // generic close with an empty body. An exception in either is logged and the rest of
            // the close continues.
            param.put("isShowTopTrend", trendShown);
            CtripEventCenter.getInstance().sendMessage("flight_rn_calendar/close_calendar_inland_ow", param);
            CtripEventCenter.getInstance().sendMessage("flight_rn_calendar/close_calendar", new org.json.JSONObject());
        }catch (Exception e){
            FlightExceptionLogUtil.logException("inland_notifyRnCloseCalendar", e);
        }
    }

}
