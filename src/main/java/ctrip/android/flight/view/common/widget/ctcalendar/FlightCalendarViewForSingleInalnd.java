/*
 * Shows a one-way flight date picker whose day cells carry the lowest fare for each date. Once the
 * view is created, one fare search is sent for the chosen departure and arrival cities; its reply
 * is written into the calendar cells and passed to a price-trend chart. In window style the header
 * can switch between the calendar and the trend chart. The static flag isInlHomeTrendShow
 * remembers the chosen tab from one opening to the next. Date picks, tab switches and closing are
 * logged as action events, and closing clears the fares written into the cells.
 */
package ctrip.android.flight.view.common.widget.ctcalendar;

import ctrip.android.flight.R;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import ctrip.android.flight.bean.inland.FlightInquireCacheBean;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.business.model.CalendarSelectionModel;
import ctrip.android.flight.business.common.model.FlightIntlAndInlandLowestPriceModel;
import ctrip.android.flight.constants.FlightPageCodeConstant;
import ctrip.android.flight.sender.common.FlightCommonSender;
import ctrip.android.flight.sotp.FlightSOTPClient;
import ctrip.android.flight.sotp.FlightSOTPViewCallBack;
import ctrip.android.flight.util.FlightActionLogUtil;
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

/**
 * 单程
 */
public class FlightCalendarViewForSingleInalnd extends FlightBaseSingleCalendarView implements FlightCalendarMediator {

    /**
     * Chart that shows the fare list over time; it is created in initTrendView or
     * initTopCustomView and set to null in onDestroyView.
     */
    private FlightPriceTrendView priceTrendView;

    /**
     * Last non-empty fare list from the search, replaced only by a non-empty reply, so an empty
     * reply keeps the previous list for the trend model.
     */
    protected ArrayList<FlightIntlAndInlandLowestPriceModel> mIntlAndInlandLowestPricelist = new ArrayList<>();

    /**
     * Passed to the fare search and read back in its callback, which takes the fare list and the
     * toast text from it.
     */
    private FlightInquireCacheBean inquireCache = new FlightInquireCacheBean();

    /**
     * trendContainer holds the trend chart and a loading view; removeLoading hides the loading
     * view once the chart has data.
     */
    private View trendContainer, loadingView;

    /**
     * Token returned by the fare search, kept so onDestroyView can cancel the pending request.
     */
    private String mSearchToken = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The search is sent only after the base view exists, so the reply has cells to fill and
        // an adapter to refresh.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        requestLowestPriceSearch();
        return view;
    }

    protected String generatePageCode() {
        return FlightPageCodeConstant.flight_inland_calendar;
    }

    /**
     * Writes fares into the calendar grid, one list per week. Each cell's price is cleared first,
     * and then only days inside the current month are matched. Matching compares the cell date,
     * formatted with pattern 1, against each entry's departDate and stops at the first match. If
     * the fare list is null or empty it returns at once and leaves old prices in place.
     */
    private void fillLowestPrices(ArrayList<FlightIntlAndInlandLowestPriceModel> lowestPricelist, ArrayList<ArrayList<CalendarModel>> arraylist) {
        if (arraylist == null || lowestPricelist == null || lowestPricelist.size() <= 0)
            return;

        for (int index = 0, size = arraylist.size(); index < size; index++) {
            ArrayList<CalendarModel> weeklist = arraylist.get(index);
            for (int j = 0, sizeOfWeek = weeklist.size(); j < sizeOfWeek; j++) {
                CalendarModel model = weeklist.get(j);
                // Cleared for every cell, so days outside the month and days with no matching fare
                // show no price.
                model.setPrice("");
                if (model.isWithinCurrentMonth()) {
                    String dateString = DateUtil.getCalendarStrBySimpleDateFormat(model.getCalendar(), 1);
                    for (int k = 0; k < lowestPricelist.size(); k++) {
                        FlightIntlAndInlandLowestPriceModel lowestPriceModel = lowestPricelist.get(k);
                        if (lowestPriceModel.departDate.equals(dateString)) {
                            // A zero fare shows the text "查看" instead of an amount, and its date
                            // is added to noPriceResultDateList.
                            if (lowestPriceModel.price.priceValue == 0) {
                                model.setPrice("查看");
                                noPriceResultDateList.add(dateString);
                            } else {
                                model.setPrice("¥" + lowestPriceModel.price.getPriceValueForDisplay());
                            }
                            // Entries with flag 1 get PRICE_DEFAULT. onDateSelected checks that
                            // colour to log a lowest-price pick.
                            if (lowestPriceModel.flag == 1) {
                                model.setPriceColor(CtripWeekViewBase.PRICE_DEFAULT);
                            } else {
                                model.setPriceColor(CtripWeekViewBase.PRICE_TYPE_LABEL_COLOR);
                            }
                            break;
                        }
                    } // for k
                } // if
            }
        } // for index

    }


    /**
     * Resets every cell to an empty price in the label colour, undoing fillLowestPrices on the
     * same helper grid.
     */
    private void clearCalendarPrices(ArrayList<ArrayList<CalendarModel>> calendarPrices) {
        if (calendarPrices == null)
            return;
        for (int index = 0, size = calendarPrices.size(); index < size; index++) {
            ArrayList<CalendarModel> weeklist = calendarPrices.get(index);
            for (int j = 0, sizeOfWeek = weeklist.size(); j < sizeOfWeek; j++) {
                CalendarModel model = weeklist.get(j);
                model.setPriceColor(CtripWeekViewBase.PRICE_TYPE_LABEL_COLOR);
                model.setPrice("");
            }
        }
    }

    @Override
    public void prepareData() {
        super.prepareData();
        // A page code from the extra data's builder replaces the one set by super.prepareData, but
        // only when it is not empty.
        if (mExtraData != null) {
            CtripCalendarModel model = (CtripCalendarModel) mExtraData.getSerializable("key_CtripCalendarModel");
            if (model != null && model.getBuilder() instanceof FlightCalendarSelectExchangeModelBuilder) {
                FlightCalendarSelectExchangeModelBuilder builder = (FlightCalendarSelectExchangeModelBuilder) model.getBuilder();
                String pageCode = builder.getInitPageCode();
                if (!StringUtil.isEmpty(pageCode)) {
                    PageCode = pageCode;
                }
            }
        }
    }


    /**
     * 价格日历的查询
     */
    private void requestLowestPriceSearch() {
        // No search is sent in multi-select mode or when either city is missing, so the cells keep
        // no prices and the trend model is not updated.
        if (isMultiSelMode || departCityModel == null || arriveCityModel == null || inquireCache == null)
            return;
        ArrayList<CalendarSelectionModel> mCalendarSelectionModels = new ArrayList<>();
        // An airport code is sent only when it is not empty. Type 4 carries the departure airport
        // and type 5 the arrival airport.
        if (departCityModel != null && !StringUtil.emptyOrNull(departCityModel.airportCode)) {
            CalendarSelectionModel model = new CalendarSelectionModel();
            model.selectionType = 4;
            model.selectionContentList.add(departCityModel.airportCode);
            mCalendarSelectionModels.add(model);
        }
        if (arriveCityModel != null && !StringUtil.emptyOrNull(arriveCityModel.airportCode)) {
            CalendarSelectionModel model = new CalendarSelectionModel();
            model.selectionType = 5;
            model.selectionContentList.add(arriveCityModel.airportCode);
            mCalendarSelectionModels.add(model);
        }

        // This type 8 entry is always sent. It holds the grade value turned into an int and then
        // passed through transforGrade.
        CalendarSelectionModel model = new CalendarSelectionModel();
        model.selectionType = 8;
        int oversea_price_open = FlightCommonSender.transforGrade(StringUtil.toInt(gradeValue));
        model.selectionContentList.add(Integer.toString(oversea_price_open));
        mCalendarSelectionModels.add(model);

        // The returned token goes into mSearchToken so the request can be cancelled when the view
        // is destroyed.
        mSearchToken = FlightCommonSender.getIns().sendSearch90DaysLowestPriceSOTP(inquireCache, departCityModel.cityCode, arriveCityModel.cityCode, departCityModel.cityID,
                arriveCityModel.cityID, adultCount, childCount, babyCount, gradeValue, mCalendarSelectionModels,
                new FlightSOTPViewCallBack() {

                    @Override
                    public void onUISuccess(String key, Object data) {
                        // Prices and the toast are applied only when the reply left a non-empty
                        // list in the cache; otherwise the earlier list stays.
                        if (inquireCache != null && inquireCache.mIntlAndInlandLowestPricelist != null && inquireCache.mIntlAndInlandLowestPricelist.size() > 0) {
                            mIntlAndInlandLowestPricelist = inquireCache.mIntlAndInlandLowestPricelist;
                            fillLowestPrices(mIntlAndInlandLowestPricelist, CalendarSelectViewHelper.getInstance().getArrayList());
                            showToast(inquireCache.mCalendarToast);
                        }

                        // Runs on both success and failure, so the trend model and the adapter
                        // refresh even when no fares arrived.
                        updateTrendModel();
                        requestAdapterDataChange();

                    }

                    @Override
                    public void onUIFailed(String key, SOTPClient.SOTPError error) {
                        updateTrendModel();
                        requestAdapterDataChange();
                    }

                });
    }

    /**
     * Builds the trend chart only when a layout inflater exists and the view is in window style.
     * It links the chart back to this object for date callbacks and log tracing. It is called from
     * initView after the base views are set up.
     */
    private void initTrendView() {
        LayoutInflater inflater = getLayoutInflater();
        if (inflater == null || !isWindowStyle) {
            return;
        }
        trendContainer = inflater.inflate(R.layout.atom_flight_calendar_view, null);
        loadingView = trendContainer.findViewById(R.id.widget_loading);
        priceTrendView = (FlightPriceTrendView) trendContainer.findViewById(R.id.price_trend_view);
        priceTrendView.setFlightCalendarMediator(this);
        priceTrendView.setOnLogTraceListener(this);
    }

    /**
     * isTrendAvailable ends by returning this value. Returning false makes isTrendAvailable false
     * in every case, so unless a subclass overrides it, the tab header is not built and
     * updateTrendModel never sets a model.
     */
    @Override
    protected boolean isHitShowTrendVersion() {
        return false;
    }

    /**
     * 切换到走势
     */
    @Override
    protected void initTopCustomView() {
        // Replaces the top tabs with a calendar and trend switcher, but only in window style and
        // only when the trend is available. The selected tab gets blue text and a blue icon, the
        // other gets dark grey text and a black icon. Icons are 16 dp squares moved down by one
        // pixel.
        super.initTopCustomView();
        if (!isWindowStyle) {
            return;
        }
        LayoutInflater inflater = getLayoutInflater();
        if (inflater == null || !isTrendAvailable()) {
            return;
        }
        View mTopCalendarTrendSwitchView = inflater.inflate(R.layout.atom_flight_common_calendar_trend_title, null);
        final FrameLayout calendar_tab_layout = (FrameLayout) mTopCalendarTrendSwitchView.findViewById(R.id.calendar_tab_layout);
        final FrameLayout calendar_indicator = (FrameLayout) mTopCalendarTrendSwitchView.findViewById(R.id.calendar_indicator);
        final TextView calendar_tab_txt = (TextView) mTopCalendarTrendSwitchView.findViewById(R.id.calendar_tab_txt);
        final FrameLayout trend_tab_layout = (FrameLayout) mTopCalendarTrendSwitchView.findViewById(R.id.trend_tab_layout);
        final FrameLayout trend_indicator = (FrameLayout) mTopCalendarTrendSwitchView.findViewById(R.id.trend_indicator);
        final TextView trend_tab_txt = (TextView) mTopCalendarTrendSwitchView.findViewById(R.id.trend_tab_txt);
        FrameLayout close_layout = (FrameLayout) mTopCalendarTrendSwitchView.findViewById(R.id.close_layout);
        Drawable drawSelectCalendar = getResources().getDrawable(R.drawable.flight_calendar_tab_calendar_blue_icon);
        drawSelectCalendar.setBounds(0, 1, DeviceInfoUtil.getPixelFromDip(16), DeviceInfoUtil.getPixelFromDip(16));
        Drawable drawSelectTrend = getResources().getDrawable(R.drawable.flight_calendar_tab_trend_black_icon);
        drawSelectTrend.setBounds(0, 1, DeviceInfoUtil.getPixelFromDip(16), DeviceInfoUtil.getPixelFromDip(16));
        calendar_tab_txt.setTextColor(Color.parseColor("#FF0086F6"));
        calendar_tab_txt.setCompoundDrawables(drawSelectCalendar, null, null, null);
        trend_tab_txt.setTextColor(Color.parseColor("#FF333333"));
        trend_tab_txt.setCompoundDrawables(drawSelectTrend, null, null, null);
        // If initTrendView did not run, the chart views are inflated here instead. This path does
        // not set the mediator or the log listener.
        if (trendContainer == null || priceTrendView == null || loadingView == null) {
            trendContainer = inflater.inflate(R.layout.atom_flight_calendar_view, null);
            loadingView = trendContainer.findViewById(R.id.widget_loading);
            priceTrendView = (FlightPriceTrendView) trendContainer.findViewById(R.id.price_trend_view);
        }
        priceTrendView.setVisibility(View.VISIBLE);
        calendar_indicator.setVisibility(View.VISIBLE);
        trend_indicator.setVisibility(View.INVISIBLE);
        calendar_tab_layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both tab handlers do nothing when there is no cover container, because the trend
                // chart is shown by laying that container over the calendar.
                if (mCustomCoverContainer != null) {
                    trendContainer.setVisibility(View.GONE);
                    mCustomCoverContainer.setVisibility(View.GONE);
                    mCustomCoverContainer.setClickable(false);

                    calendar_indicator.setVisibility(View.VISIBLE);
                    trend_indicator.setVisibility(View.INVISIBLE);
                    Drawable drawSelectCalendar = getResources().getDrawable(R.drawable.flight_calendar_tab_calendar_blue_icon);
                    drawSelectCalendar.setBounds(0, 1, DeviceInfoUtil.getPixelFromDip(16), DeviceInfoUtil.getPixelFromDip(16));
                    Drawable drawSelectTrend = getResources().getDrawable(R.drawable.flight_calendar_tab_trend_black_icon);
                    drawSelectTrend.setBounds(0, 1, DeviceInfoUtil.getPixelFromDip(16), DeviceInfoUtil.getPixelFromDip(16));
                    calendar_tab_txt.setTextColor(Color.parseColor("#FF0086F6"));
                    calendar_tab_txt.setCompoundDrawables(drawSelectCalendar, null, null, null);
                    trend_tab_txt.setTextColor(Color.parseColor("#FF333333"));
                    trend_tab_txt.setCompoundDrawables(drawSelectTrend, null, null, null);
                    // Static flag, so the next calendar opened starts on the calendar tab.
                    FlightBaseSingleCalendarView.isInlHomeTrendShow = false;
                    hasShowDate = true;
                    FlightActionLogUtil.logAction("c_tab_trend_to_calendar_inl_home_sin");
                }

            }
        });
        trend_tab_layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCustomCoverContainer != null) {
                    trendContainer.setVisibility(View.VISIBLE);
                    mCustomCoverContainer.setVisibility(View.VISIBLE);
                    mCustomCoverContainer.setClickable(true);

                    trend_indicator.setVisibility(View.VISIBLE);
                    calendar_indicator.setVisibility(View.INVISIBLE);
                    Drawable drawSelectCalendar = getResources().getDrawable(R.drawable.flight_calendar_tab_calendar_black_icon);
                    drawSelectCalendar.setBounds(0, 1, DeviceInfoUtil.getPixelFromDip(16), DeviceInfoUtil.getPixelFromDip(16));
                    Drawable drawSelectTrend = getResources().getDrawable(R.drawable.flight_calendar_tab_trend_blue_icon);
                    drawSelectTrend.setBounds(0, 1, DeviceInfoUtil.getPixelFromDip(16), DeviceInfoUtil.getPixelFromDip(16));
                    trend_tab_txt.setTextColor(Color.parseColor("#FF0086F6"));
                    trend_tab_txt.setCompoundDrawables(drawSelectTrend, null, null, null);
                    calendar_tab_txt.setTextColor(Color.parseColor("#FF333333"));
                    calendar_tab_txt.setCompoundDrawables(drawSelectCalendar, null, null, null);
                    // Static flag, so the next calendar opened starts on the trend tab again.
                    FlightBaseSingleCalendarView.isInlHomeTrendShow = true;
                    hasShowTrend = true;
                    if (isNeedLogTreadTabClicked) {
                        FlightActionLogUtil.logAction("c_tab_calendar_to_trend_inl_home_sin");
                    }
                }
            }
        });
        // Restores the remembered tab by clicking the trend tab in code. Logging is turned off for
        // that click so only real taps are counted. The click only works if mCustomCoverContainer
        // is not null, but hasShowTrend is set either way.
        if (isInlHomeTrendShow) {
            hasShowTrend = true;
            isNeedLogTreadTabClicked = false;
            trend_tab_layout.performClick();
            isNeedLogTreadTabClicked = true;
        } else {
            hasShowDate = true;
        }
        // 给关闭按钮添加事件
        close_layout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Closes the screen only when it is hosted in CalendarSelectActivity; any other
                // host ignores the close tap.
                if (getActivity() instanceof CalendarSelectActivity) {
                    getActivity().finish();
                }
            }
        });

        // The title holder is hidden and the switcher becomes the only child of the tabs holder.
        if (mTopTabsHolder != null) {
            setTitleViewHolderGone();
            mTopTabsHolder.removeAllViewsInLayout();
            mTopTabsHolder.addView(mTopCalendarTrendSwitchView);
            mTopTabsHolder.setVisibility(View.VISIBLE);
        }

        if (mCustomCoverContainer != null) {
            // The trend container is attached only after its visibility was set by the initial tab
            // state above.
            mCustomCoverContainer.addView(trendContainer);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Removes any progress shown in mPartProcessLayout each time the fragment resumes.
        mPartProcessLayout.removeProcess();
    }

    @Override
    protected void initView() {
        super.initView();
        //设置走势图参数
        initTrendView();
    }

    private void showToast(String toast) {
        // Skips the toast when the fragment is detached or the reply has no message.
        if (getActivity() == null || StringUtil.emptyOrNull(toast)) {
            return;
        }
        Toast.makeText(getActivity(), toast, Toast.LENGTH_LONG).show();
    }

    /**
     * Sends the date range, selected date, one-way trip type, current fare list and holidays to
     * the chart. It does nothing outside window style, when the trend is unavailable, or when the
     * chart was never built.
     */
    private void updateTrendModel() {
        if (!isWindowStyle) {
            return;
        }
        if (isTrendAvailable() && priceTrendView != null) {
            FlightPriceTrendModel model = new FlightPriceTrendModel();
            model.setStartCalendar(mMinDate).setEndCalendar(mMaxDate)
                    .setSelDepartCalendar(mSelectedDate).setTripType(TripTypeEnum.OW)
                    .setPriceList(mIntlAndInlandLowestPricelist)
                    .setPriceTrendHoliday(mPriceTrendHoliday);
            priceTrendView.setTrendModel(model);
        }
    }

    @Override
    public void onDestroyView() {
        // Releases the chart views and cancels the pending fare search before the base class tears
        // down the view.
        loadingView = null;
        priceTrendView = null;
        trendContainer = null;
        FlightSOTPClient.cancelToken(mSearchToken);
        super.onDestroyView();
    }

    protected void finishAnimation() {
        // Clears the fares from the helper grid that fillLowestPrices wrote into, so they do not
        // remain in its cells after this screen closes.
        clearCalendarPrices(CalendarSelectViewHelper.getInstance().getArrayList());
        Activity activity = this.getActivity();
        if (activity != null) {
            // Passing 0 as the enter animation sets none for the incoming screen, while this one
            // slides out to the bottom.
            activity.overridePendingTransition(0, R.anim.atom_flight_slide_bottom_out);
        }
        if (isWindowStyle) {
            // The close event names which tab was open, read from the static flag.
            if (isInlHomeTrendShow) {
                FlightActionLogUtil.logAction("c_close_trend_inl_home_sin");
            } else {
                FlightActionLogUtil.logAction("c_close_calendar_inl_home_sin");
            }
        }
    }

    /**
     * 埋点
     */
    @Override
    protected void onDateSelected(CalendarModel model) {

        // Every pick logs c_calendar_item with the date in pattern 6. In window style it also logs
        // whether the pick came from the trend or the calendar tab.
        if (null != model) {
            HashMap<String, Object> valmap = new HashMap<>();
            valmap.put("date", DateUtil.getCalendarStrBySimpleDateFormat(model.getCalendar(), 6));
            FlightActionLogUtil.logAction("c_calendar_item", valmap);
            if (isWindowStyle) {
                if (isInlHomeTrendShow) {
                    FlightActionLogUtil.logAction("c_date_from_trend_inl_home_sin", valmap);
                } else {
                    FlightActionLogUtil.logAction("c_date_from_calendar_inl_home_sin", valmap);
                    // A PRICE_DEFAULT cell had flag 1 in fillLowestPrices, so this pick is also
                    // logged as a lowest-price date.
                    if (model.getPriceColor() == CtripWeekViewBase.PRICE_DEFAULT) {
                        FlightActionLogUtil.logAction("c_lowest_date_calendar_inl_home_sin", valmap);
                    }
                }
            }
        }
        // The base class handles the actual selection after logging.
        super.onDateSelected(model);
    }

    @Override
    public void onCalendarSingleSelected(Calendar calendar, boolean isDepartTab) {
        if (calendar == null)
            return;
        CalendarModel model = new CalendarModel();
        model.setCalendar((Calendar) calendar.clone());
        onDateSelected(model);
    }

    /**
     * Range selection is ignored here; only single dates from the chart reach onDateSelected.
     */
    @Override
    public void onCalendarDoubleSelected(Calendar from, Calendar to, int tripPosition, boolean isDepartTab) {

    }

    @Override
    public void removeLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setOperEnabled(boolean depeartEnable, boolean arriveEnable) {

    }

    @Override
    public void onScrollBackToCurDate(Calendar fromDate) {
        if (fromDate != null) {
            HashMap<String, Object> valmap = new HashMap<>();
            valmap.put("date", DateUtil.getCalendarStrBySimpleDateFormat(fromDate, 6));
            FlightActionLogUtil.logAction("c_back_date_inl_home_sin", valmap);
        }
    }

    @Override
    public void onAnchorLowPriceDate(Calendar lowPriceDate) {
        if (lowPriceDate != null) {
            HashMap<String, Object> valmap = new HashMap<>();
            valmap.put("date", DateUtil.getCalendarStrBySimpleDateFormat(lowPriceDate, 6));
            FlightActionLogUtil.logAction("c_lowest_date_inl_home_sin", valmap);
        }
    }

    /**
     * True when either city is missing or neither city has isNoAirportSupportSearch set.
     * Multi-select mode forces false, and a true result is then passed through
     * isHitShowTrendVersion. For example, a departure city with isNoAirportSupportSearch set gives
     * false before that gate is checked.
     */
    private boolean isTrendAvailable() {
        boolean bresult = (departCityModel == null || arriveCityModel == null) || !(departCityModel.isNoAirportSupportSearch || arriveCityModel.isNoAirportSupportSearch);
        if (bresult && isMultiSelMode) {
            bresult = false;
        }
        return bresult ? isHitShowTrendVersion() : bresult;
    }


}
