/*
 * Flight-specific single-date calendar page. It wraps the base calendar view inside a flight
 * layout and reads flight search parameters and holiday data from the calendar model's builder. It
 * also replaces the top tab area with its own title and close bar, and sends one usage trace when
 * destroyed. onCreateView nests the parent's view and starts the timer, and prepareData fills the
 * fields from the builder. The scroll callbacks set flags that onDestroy turns into 0/1 values in
 * the trace, along with the elapsed seconds.
 */
package ctrip.android.flight.view.common.widget.ctcalendar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import ctrip.android.flight.R;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.view.common.util.FlightUrls;
import ctrip.android.flight.view.common.widget.ctcalendar.pricetrend.FlightPriceTrendView;
import ctrip.android.view.h5.CtripH5Manager;
import ctrip.base.ui.ctcalendar.CalendarSelectActivity;
import ctrip.base.ui.ctcalendar.CtripCalendarModel;
import ctrip.base.ui.ctcalendar.CtripCalendarViewForSingle;
import ctrip.base.ui.ctcalendar.MonthConfigModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class FlightBaseSingleCalendarView extends CtripCalendarViewForSingle implements FlightPriceTrendView.OnLogTraceListener {
    /**
     * Holiday info keyed by month string, as looked up in sectionRightTap; stays null unless the
     * model's builder is a FlightCalendarSelectExchangeModelBuilder.
     */
    protected HashMap<String, FlightCalendarSelectExchangeModelBuilder.FlightHolidayInfo> flightHolidayMap;
    protected View mCommonRootView;
    protected LinearLayout mFlightSingleContent;
    protected FrameLayout commomCalendarContainer;
    /**
     * These four flags are reported as 0 or 1 in onDestroy; within this class only the two scroll
     * flags are ever set true, and none is reset.
     */
    protected boolean hasShowDate = false;
    protected boolean hasShowTrend = false;
    protected boolean hasScrollToLeft = false;
    protected boolean hasScrollToRight = false;
    /**
     * Stays 0 until onCreateView runs; onDestroy measures the trace duration from this value.
     */
    protected long startTime = 0;
    protected boolean isWindowStyle = false;
    protected boolean isNeedLogTreadTabClicked = true;
    /**
     * Joined with commas into the no_result field of the destroy trace; an empty list yields an
     * empty string.
     */
    protected ArrayList<String> noPriceResultDateList = new ArrayList<>();
    protected FlightCityModel departCityModel, arriveCityModel;
    protected boolean isIncludeTax = false;
    protected int adultCount = 0, childCount = 0, babyCount = 0;
    protected String gradeValue = "";
    protected boolean isMultiSelMode = false;
    protected boolean isDirectFly = false;
    protected HashMap<String, FlightCalendarSelectExchangeModelBuilder.FlightHolidayInfo> mPriceTrendHoliday;

    /**
     * Static, so these values are shared by every instance in the process rather than held per
     * page.
     */
    public static boolean isInlHomeTrendShow = false;
    public static boolean isInlListTrendShow = false;

    public static boolean isIntHomeTrendShow = false;

    @Override
    public void onScrollToLeftEdge() {
        hasScrollToLeft = true;
    }

    @Override
    public void onScrollToRightEdge() {
        hasScrollToRight = true;
    }

    @Override
    public void onScrollBackToCurDate(Calendar calendar) {

    }

    @Override
    public void onAnchorLowPriceDate(Calendar calendar) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's view goes inside the page_commom_calendar container, and the flight layout
        // is returned instead, so the host receives the wrapper as the page root.
        mCommonRootView = super.onCreateView(inflater, container, savedInstanceState);
        mFlightSingleContent = (LinearLayout) inflater.inflate(R.layout.f_flight_layout_common_calendar_content, null);
        commomCalendarContainer = (FrameLayout) mFlightSingleContent.findViewById(R.id.page_commom_calendar);
        commomCalendarContainer.addView(mCommonRootView);
        startTime = System.currentTimeMillis();
        return mFlightSingleContent;
    }

    @Override
    protected void prepareData() {
        super.prepareData();
        // Returning early leaves every flight field at its default, e.g. counts of 0 and an empty
        // grade value.
        if (mExtraData == null) return;

        CtripCalendarModel calendarModel = (CtripCalendarModel) mExtraData.getSerializable("key_CtripCalendarModel");
        if (calendarModel == null) return;

        isWindowStyle = calendarModel.getIsOpenCalendarView();
        // Only the flight builder carries these values; any other builder leaves them unset, and a
        // null flightHolidayMap makes sectionRightTap do nothing.
        if (calendarModel.getBuilder() instanceof FlightCalendarSelectExchangeModelBuilder) {
            FlightCalendarSelectExchangeModelBuilder builder = (FlightCalendarSelectExchangeModelBuilder) calendarModel.getBuilder();
            flightHolidayMap = builder.getFlightHolidayMap();
            departCityModel = builder.getDepartCityModel();
            arriveCityModel = builder.getArriveCityModel();
            isIncludeTax = builder.getIncludeTax();
            adultCount = builder.getAdultCount();
            childCount = builder.getChildCount();
            babyCount = builder.getBabyCount();
            this.gradeValue = builder.getGradeValue();
            isMultiSelMode = builder.isMultiSelMode();
            isDirectFly = builder.isDirectFly();
            mPriceTrendHoliday = builder.getPriceTrendHoliday();
        }
    }

    @Override
    protected void initTopCustomView() {
        super.initTopCustomView();
        LayoutInflater layoutInflater = getLayoutInflater();

        if (layoutInflater != null) {
            View inflater = layoutInflater.inflate(R.layout.f_flight_layout_calendar_top_tab, null);
            View close = inflater.findViewById(R.id.don_close);
            TextView title = (TextView) inflater.findViewById(R.id.don_title);
            // 适配定制化的title
            if (!StringUtil.emptyOrNull(mTitleStr)) {
                title.setText(mTitleStr);
            } else {
                title.setText("日历");
            }

            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FlightActionLogUtil.logAction("c_close_calendar");
                    // The page is closed only when hosted by CalendarSelectActivity; in any other
                    // host the click just logs.
                    if (getActivity() instanceof CalendarSelectActivity) {
                        getActivity().finish();
                    }
                }
            });

            // Without a holder the custom bar is inflated but never attached, so the parent's top
            // area stays as it was.
            if (mTopTabsHolder != null) {
                // 顶部tab与icon隐藏
                setTitleViewHolderGone();
                // Old tab views are cleared before the custom bar is added, so only the bar shows
                // in the holder.
                mTopTabsHolder.removeAllViewsInLayout();
                mTopTabsHolder.addView(inflater);
                mTopTabsHolder.setVisibility(View.VISIBLE);
            }
        }
    }

    protected void sectionRightTap(MonthConfigModel sectionHeaderModel) {
        if (sectionHeaderModel == null || getActivity() == null || flightHolidayMap == null) {
            return;
        }
        // A month missing from the map falls back to the weekend type and name in the URL.
        FlightCalendarSelectExchangeModelBuilder.FlightHolidayInfo holiday = flightHolidayMap.get(sectionHeaderModel.monthStr);
        CtripH5Manager.openUrl(getActivity(), FlightUrls.getHolidaySellRNUrl(departCityModel, arriveCityModel, holiday != null ? holiday.holidayType : "Weekend", holiday != null ? holiday.holidayName : "周末", sectionHeaderModel.monthStr), null);
        FlightActionLogUtil.logAction("c_pinjia_calendar_click");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            StringBuilder keyBuilder = new StringBuilder();
            // Each date gets a trailing comma, then the last one is removed: "a","b" gives "a,b,"
            // and then "a,b".
            if (noPriceResultDateList != null && noPriceResultDateList.size() > 0) {
                for (String no : noPriceResultDateList) {
                    keyBuilder.append(no).append(",");
                }
                keyBuilder.deleteCharAt(keyBuilder.length() - 1);
            }
            JSONObject map = new JSONObject();
            map.put("no_result", keyBuilder.toString());
            map.put("is_calendar_show", hasShowDate ? 1 : 0);
            map.put("is_trend_show", hasShowTrend ? 1 : 0);
            map.put("left_end", hasScrollToLeft ? 1 : 0);
            map.put("right_end", hasScrollToRight ? 1 : 0);
            // Integer division truncates, so 2999 ms becomes 2 seconds.
            map.put("duration", (System.currentTimeMillis() - startTime) / 1000);
            FlightActionLogUtil.logTraceOld("O_FLT_Lowprice_Calendar", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Always false here; being protected and non-final, a subclass can override it.
     */
    protected boolean isHitShowTrendVersion() {
        return false;
    }
}
