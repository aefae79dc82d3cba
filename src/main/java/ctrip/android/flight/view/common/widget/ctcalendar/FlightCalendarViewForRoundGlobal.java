/*
 * Round-trip calendar for international flights, built on FlightCalendarViewForRoundTrip.
 * prepareData copies tax, passenger counts and cabin from the flight builder in the fragment
 * arguments. loadData marks today's cell in the grid from CalendarSelectViewHelper.getInstance(),
 * and onDestroy puts that cell back. On the first onResume it waits 500 ms, asks for the time
 * zones of the departure and arrival cities, and shifts the selectable depart and return ranges by
 * the whole days each city's date differs from the device's date. When the return calendar is
 * shown, a lowest-price query for the chosen departure day fills mReturnPriceList keyed by return
 * day, and the first non-empty answer shows a fading tip. GlobalLowPriceParams applies the same
 * departure-day filter to country or area results.
 */
package ctrip.android.flight.view.common.widget.ctcalendar;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.sotp.BaseServerInterface;
import ctrip.android.basebusiness.sotp.models.ResponseModel;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.flight.business.common.model.FlightIntlAndInlandLowestPriceModel;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.business.model.CalendarGridModel;
import ctrip.android.flight.sender.common.bean.TimeZoneCacheBean;
import ctrip.android.flight.sender.common.sender.FlightCommonSender;
import ctrip.android.flight.bean.inland.FlightInquireCacheBean;
import ctrip.base.ui.ctcalendar.CalendarSelectViewHelper;
import ctrip.base.ui.ctcalendar.CtripCalendarModel;
import ctrip.business.sotp.CtripBussinessExchangeModel;
import ctrip.business.sotp.CtripServerManager;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.TimeZone;

/**
 * 国际机票往返日历
 */
public class FlightCalendarViewForRoundGlobal extends FlightCalendarViewForRoundTrip {
    public static final String TAG = "tagFlightCalendarViewForRoundGlobal";
    /**
     * These defaults hold until prepareData finds a FlightCalendarSelectExchangeModelBuilder,
     * which overwrites all of them, including adultCount with the builder's own default of 0.
     */
    private boolean includeTax = false;
    private int adultCount = 1;
    private int childCount = 0;
    private int babyCount = 0;
    /**
     * Passed to sendSearchLowestPrice in initTabViews; serverInterface later reads its price list
     * and passenger price counts.
     */
    private FlightInquireCacheBean inquireCacheBean = new FlightInquireCacheBean();
    /**
     * Cleared after the tip shows once, so later price loads show no tip.
     */
    private boolean shouldShowTip = true;
    /**
     * Whole-day differences measured in sendTimeZoneSearch, 0 until the matching answer arrives;
     * the date-range overrides add them to the base ranges.
     */
    private int departDayOffset = 0;
    private int returnDayOffset = 0;
    /**
     * Each flag is set false when its request is sent and true on success; the subtitle changes
     * only once both are true.
     */
    private boolean departTimeZoneLoaded = false;
    private boolean returnTimeZoneLoaded = false;
    private String gradeValue = "";
    /**
     * Makes the time-zone lookup run on the first resume only.
     */
    private boolean needTimeZoneSearch = true;

    private BaseServerInterface serverInterface = new BaseServerInterface() {

        public void bussinessStar(SenderResultModel resultModel) {
            // Old return prices are dropped when a new query starts, so entries from a previously
            // selected departure day cannot linger.
            mReturnPriceList.clear();
        }

        public void bussinessSuccess(String tString, ResponseModel response, boolean isCache) {
            // Only trips leaving on mSelectDepartDate are kept, keyed by return day.
            cacheReturnPrices(inquireCacheBean.mIntlAndInlandLowestPricelist, mReturnPriceList);
            // Cells are redrawn only while the return calendar is showing; otherwise the cached
            // map waits until it is.
            if (mIsReturn) {
                refreshCalendarPrice();
                refreshListView();
            }
            String firstTipMsg = "";
            // The first tip text is one resource when adult prices come with child or baby prices,
            // and another resource in all other cases.
            if (inquireCacheBean.mAdultPriceCount > 0
                    && (inquireCacheBean.mChildPriceCount > 0 || inquireCacheBean.mBabyPriceCount > 0)) {
                firstTipMsg = getStringFromRes(1510539523);
            } else {
                firstTipMsg = getStringFromRes(1510539522);
            }

            //通过浮层提示用户不含税or含税排序
            String tipMsg = "";
            // The second message exists only when child or baby prices come back, and its text
            // depends on whether tax is included.
            if (inquireCacheBean.mAdultPriceCount > 0
                    && (inquireCacheBean.mChildPriceCount > 0 || inquireCacheBean.mBabyPriceCount > 0)) {
                if (includeTax) {
                    tipMsg = getStringFromRes(1510539520);
                } else {
                    tipMsg = getStringFromRes(1510539521);
                }
            }

            // The tip shows only when at least one return price arrived and it has not been shown
            // before.
            if (mReturnPriceList.size() != 0 && shouldShowTip) {
                showTipView(firstTipMsg, 3000);
                if (!StringUtil.emptyOrNull(tipMsg)) {
                    Toast.makeText(getActivity(), tipMsg, Toast.LENGTH_LONG).show();
                }
                shouldShowTip = false;
            }
        }

        public void bussinessFail(String tString, ResponseModel responseModel, boolean isCache) {

        }

        public void bussinessCancel(String tString, ResponseModel mRequestModel) {
        }
    };

    @Override
    public void prepareData() {
        super.prepareData();
        // Values keep their defaults when the arguments hold no CtripCalendarModel under
        // key_CtripCalendarModel, or when its builder is of another type.
        if (mExtraData != null) {
            CtripCalendarModel ctripCalendarModel = (CtripCalendarModel) mExtraData.getSerializable("key_CtripCalendarModel");
            if (ctripCalendarModel != null && ctripCalendarModel.getBuilder() instanceof FlightCalendarSelectExchangeModelBuilder) {
                FlightCalendarSelectExchangeModelBuilder tempBuilder = (FlightCalendarSelectExchangeModelBuilder) ctripCalendarModel.getBuilder();
                includeTax = tempBuilder.getIncludeTax();
                adultCount = tempBuilder.getAdultCount();
                childCount = tempBuilder.getChildCount();
                babyCount = tempBuilder.getBabyCount();
                gradeValue = tempBuilder.getGradeValue();
            }
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        //增加今天标记
        markToday(CalendarSelectViewHelper.getInstance().getArrayList());
    }

    @Override
    public void onResume() {
        super.onResume();

        // The flag is cleared right after posting, so later resumes post nothing, even before the
        // delayed task has run.
        if (needTimeZoneSearch) {
            mRootView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //发送时区查询
                    sendTimeZoneSearch(false);
                    sendTimeZoneSearch(true);

                    // If the return calendar is already showing, its prices are loaded here too.
                    if (mIsReturn) {

                        initTabViews();

                    }
                }
            }, 500);

            needTimeZoneSearch = false;

        }

    }

    /**
     * 加载日历数据
     */
    private void initTabViews() {
        // Queries prices for the selected departure day using the tax, passenger and cabin values
        // from prepareData; the results are handled by serverInterface.
        SenderResultModel resultModel = FlightCommonSender.getIns()
                .sendSearchLowestPrice(inquireCacheBean, 2, mDepartCityCode, mArriveCityCode, 0, 0,
                        mSelectDepartDate, includeTax, adultCount, childCount, babyCount, true, false,
                        gradeValue);
        CtripBussinessExchangeModel.BussinessSendModelBuilder paramsBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
                resultModel);
        // The request can be cancelled and shows no cover over the page.
        paramsBuilder.setbIsCancleable(true).setJumpFirst(false).setbShowCover(false);
        paramsBuilder.addServerInterface(serverInterface);
        CtripServerManager.getTargetNow(paramsBuilder.create(), this, (CtripBaseActivity) getActivity());
    }

    /**
     * 缓存返回日期价格数据
     * @param priceList
     * @param returnPriceList
     */
    private void cacheReturnPrices(ArrayList<FlightIntlAndInlandLowestPriceModel> priceList,
                                   HashMap<String, FlightIntlAndInlandLowestPriceModel> returnPriceList) {
        if (priceList != null && returnPriceList != null) {
            for (FlightIntlAndInlandLowestPriceModel item : priceList) {
                // Items are kept when the first eight characters of departDate match the selected
                // day in pattern 6, and are keyed by the first eight of returnDate; a later item
                // for the same return day replaces an earlier one.
                if (!StringUtil.emptyOrNull(item.departDate) && !StringUtil.emptyOrNull(item.returnDate)) {
                    if (item.departDate.substring(0, 8).equals(DateUtil.getCalendarStrBySimpleDateFormat(mSelectDepartDate, 6))) {
                        String key = item.returnDate.substring(0, 8);
                        mReturnPriceList.put(key, item);
                    }
                }
            }
        }
    }

    @Override
    protected void onSwitchToReturnCalendar() {
        // Each switch to the return tab sends a new query after 500 ms, so the prices follow the
        // current departure day.
        mTabView.postDelayed(new Runnable() {
            @Override
            public void run() {
                initTabViews();
            }
        }, 500);
    }

    /**
     * 发送时区查询
     *
     * @param isReturnTrip 是否是返程查询
     */
    protected void sendTimeZoneSearch(final boolean isReturnTrip) {
        // Resetting the flag first means a repeated lookup hides the subtitle update until this
        // new answer arrives.
        if (isReturnTrip) {
            returnTimeZoneLoaded = false;
        } else {
            departTimeZoneLoaded = false;
        }

        final TimeZoneCacheBean cacheBean = new TimeZoneCacheBean();
        // The return lookup uses the arrival city and the departure lookup uses the departure
        // city.
        String cityCode = isReturnTrip ? mArriveCityCode : mDepartCityCode;
        final SenderResultModel senderResultModel = FlightCommonSender.getIns()
                .sendSearchGlobalCityTimeZone(cacheBean, cityCode);
        CtripBussinessExchangeModel.BussinessSendModelBuilder timeZoneParamsBuilder = new CtripBussinessExchangeModel
                .BussinessSendModelBuilder(senderResultModel);
        timeZoneParamsBuilder.addServerInterface(new BaseServerInterface() {
            public void bussinessStar(SenderResultModel resultModel) {
            }

            public void bussinessSuccess(String tString, ResponseModel response, boolean isCache) {
                // TimeZone.getTimeZone falls back to GMT for an ID it does not recognise, so a bad
                // zone string yields the GMT offset rather than an error.
                Calendar destTimeCalendar = Calendar.getInstance(TimeZone.getTimeZone(cacheBean.timeZoneStr));
                Calendar localTimeCalendar = DateUtil.getLocalCalendar();
                setDate(destTimeCalendar, localTimeCalendar);

                // 城市时间与当前时间相差的天数
                int dayOffset = (int) (DateUtil.compareCalendarByLevel(localTimeCalendar, DateUtil.getCurrentCalendar(), 2) / 24 / 3600000);

                if (!isReturnTrip) {
                    // 出发地的偏移量
                    departTimeZoneLoaded = true;
                    // The offset is stored before updateDepartDateRange is called because that
                    // override reads this field.
                    departDayOffset = dayOffset;

                    // A zero offset leaves the ranges exactly as the base class set them.
                    if (dayOffset != 0) {

                        updateDepartDateRange();
                        // With the departure calendar showing, the visible range is taken from the
                        // new departure range.
                        if (!mIsReturn) {
                            setDate(mDepartMinDate, mCurMinDate);
                            setDate(mDepartMaxDate, mCurMaxDate);
                        } else {
                            if (mSelectDepartDate != null) {
                                // dayOffset is reused here as the day gap between the selected
                                // departure and the new minimum; a negative gap triggers setDate
                                // on both dates and a redraw of the departure label and price.
                                dayOffset = (int) (DateUtil.compareCalendarByLevel(mSelectDepartDate, mDepartMinDate, 2) / 24 / 3600000);
                                if (dayOffset < 0) {
                                    setDate(mDepartMinDate, mSelectDepartDate);
                                    // Calendar.MONTH counts from zero, hence the plus one: MONTH 0
                                    // with DATE 5 gives "1月5日".
                                    String date = String.format("%d月%d日", mSelectDepartDate.get(Calendar.MONTH)
                                            + 1, mSelectDepartDate.get(Calendar.DATE));
                                    mGoDateText.setText(date);
                                    FlightIntlAndInlandLowestPriceModel priceModel = mDepartPriceList.get(DateUtil
                                            .getCalendarStrBySimpleDateFormat(mSelectDepartDate, 6));
                                    // A price appears only when it is positive; a missing or zero
                                    // price hides the field.
                                    if (priceModel != null && priceModel.price != null && priceModel.price.priceValue > 0) {
                                        mGoPriceText.setVisibility(View.VISIBLE);
                                        String value = "¥" + priceModel.price.getPriceValueForDisplay();
                                        mGoPriceText.setText(value);
                                    } else {
                                        mGoPriceText.setVisibility(View.GONE);
                                    }
                                }
                            }
                            // The return range is recomputed as well because it also depends on
                            // departDayOffset.
                            updateReturnDateRange();
                            setDate(mReturnMinDate, mCurMinDate);
                            setDate(mReturnMaxDate, mCurMaxDate);
                        }
                        refreshListView();
                    }
                } else {
                    // 目的地的偏移量
                    returnTimeZoneLoaded = true;
                    returnDayOffset = dayOffset;

                    if (dayOffset != 0) {

                        // The return range is always recomputed, but the visible range changes
                        // only while the return calendar is showing.
                        updateReturnDateRange();
                        if (mIsReturn) {
                            setDate(mReturnMinDate, mCurMinDate);
                            setDate(mReturnMaxDate, mCurMaxDate);
                        }
                        refreshListView();

                    }
                }

                // Called after every successful lookup; it acts only on the second one.
                switchToDepartTab();
            }

            // Nothing happens on failure, so that lookup's flag stays false and the subtitle is
            // not changed.
            public void bussinessFail(String tString, ResponseModel responseModel, boolean isCache) {
            }

            public void bussinessCancel(String tString, ResponseModel mRequestModel) {
            }
        });
        CtripServerManager.getTargetNow(timeZoneParamsBuilder.create(), this, (CtripBaseActivity) getActivity());
    }

    /**
     * 两个时区都查询完成后更新标题
     */
    private void switchToDepartTab() {
        // This only sets the title's subtitle; it does not change tabs.
        if (departTimeZoneLoaded && returnTimeZoneLoaded) {
            String title = getStringFromRes(1510539532);
            mTitleView.setSubTitleText(title);
        }
    }

    /**
     * 更新出发日期范围
     */
    @Override
    protected void updateDepartDateRange() {
        super.updateDepartDateRange();
        // Both ends move by the same amount: an offset of 1 makes the minimum and maximum one day
        // later.
        if (departDayOffset != 0) {
            mDepartMinDate.add(Calendar.DAY_OF_MONTH, departDayOffset);
            mDepartMaxDate.add(Calendar.DAY_OF_MONTH, departDayOffset);
        }
    }

    /**
     * 更新返程日期范围
     */
    @Override
    protected void updateReturnDateRange() {
        super.updateReturnDateRange();
        // The minimum first removes the departure shift, then both ends take the arrival shift.
        // With a departure offset of 1 and a return offset of -1, the minimum moves back two days
        // and the maximum back one.
        if (departDayOffset != 0) {
            mReturnMinDate.add(Calendar.DAY_OF_MONTH, -departDayOffset);
        }

        if (returnDayOffset != 0) {
            mReturnMinDate.add(Calendar.DAY_OF_MONTH, returnDayOffset);
            mReturnMaxDate.add(Calendar.DAY_OF_MONTH, returnDayOffset);
        }
    }

    public String getStringFromRes(int id) {
        // Returns an empty string when the fragment is not added, so no resource is read while
        // detached; callers then get blank messages.
        return isAdded() ? getResources().getString(id) : "";
    }

    /**
     * 显示浮层tip
     */
    private void showTipView(String firstTipMsg, long delay) {
        Context context = getContext();
        if (context != null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent, so the layout params are supplied by hand below.
            final View tipView = inflater.inflate(1510146070, null);
            final TextView firstTipTxtView = (TextView) tipView.findViewById(1510670495);

            firstTipTxtView.setText(firstTipMsg);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // The tip starts 147 dp below the top of the content frame and slides up to 18 dp.
            final int topMargin = DeviceInfoUtil.getPixelFromDip(147);
            final int endMargin = DeviceInfoUtil.getPixelFromDip(18);
            params.setMargins(0, topMargin, 0, 0);
            tipView.setLayoutParams(params);

            // The tip is drawn over the activity's content frame, not inside this fragment's
            // layout.
            final ViewGroup group = (ViewGroup) getActivity().getWindow().getDecorView()
                    .findViewById(android.R.id.content);

            if (group != null) {
                group.addView(tipView);
                final ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
                animator.setDuration(800);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float value = (float) animation.getAnimatedValue();
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) tipView.getLayoutParams();
                        //控制隐藏的位置
                        params.setMargins(0, (int) (topMargin + (endMargin - topMargin) * value), 0, 0);
                        tipView.setLayoutParams(params);
                        //控制消失透明度
                        tipView.setAlpha(1.0f - value);
                    }
                });
                animator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The view is removed once the fade finishes.
                        group.removeView(tipView);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });

                //延时多久开始显示动画
                group.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        animator.start();
                    }
                }, delay);
            }
        }
    }


    /**
     * A clone of today's date, kept so restoreToday can find the same cell; null once that cell
     * has been restored.
     */
    private Calendar todayCalendar = null;

    private String todayColorlessText = "";

    /**
     * Changes only the first cell flagged as today. It saves that cell's text, then shows the
     * holiday name for the date or the plain day number, and clears the today flag.
     */
    private void markToday(ArrayList<ArrayList<CalendarSelectViewHelper.CalendarModel>> list) {
        if (list != null) {
            for (int i = 0, weekCount = list.size(); i < weekCount; i++) {
                ArrayList<CalendarSelectViewHelper.CalendarModel> days = list.get(i);
                for (int j = 0, daySize = days.size(); j < daySize; j++) {
                    CalendarSelectViewHelper.CalendarModel item = days.get(j);
                    if (item.isToday()) {
                        //保存数据
                        todayColorlessText = item.getColorlessText();
                        todayCalendar = (Calendar) item.getCalendar().clone();
                        //标记数据
                        String holiday = DateUtil.getHolidayString(DateUtil.getCalendarStrBySimpleDateFormat(item.getCalendar(), 6));
                        int day = item.getCalendar().get(Calendar.DAY_OF_MONTH);
                        if (!StringUtil.emptyOrNull(holiday)) {
                            item.setColorlessText(holiday);
                            item.setHoliday(true);
                        } else {
                            item.setColorlessText(day + "");

                        }
                        item.setToday(false);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Finds the cell with the saved date, compared at level 2, puts back its saved text and today
     * flag, and clears the holiday mark; clearing todayCalendar makes a second call do nothing.
     */
    private void restoreToday(ArrayList<ArrayList<CalendarSelectViewHelper.CalendarModel>> list) {
        if (todayCalendar != null && list != null) {
            for (int i = 0, weekCount = list.size(); i < weekCount; i++) {
                ArrayList<CalendarSelectViewHelper.CalendarModel> days = list.get(i);
                for (int j = 0, daySize = days.size(); j < daySize; j++) {
                    CalendarSelectViewHelper.CalendarModel item = days.get(j);
                    if (DateUtil.compareCalendarByLevel(todayCalendar, item.getCalendar(), 2) == 0) {
                        item.setColorlessText(todayColorlessText);
                        item.setHoliday(false);
                        item.setToday(true);
                        todayCalendar = null;
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        //复原数据
        restoreToday(CalendarSelectViewHelper.getInstance().getArrayList());
        super.onDestroy();
    }

    /**
     * Round-trip query of the lowest prices to a country or area (FlightCommonSender
     * sendSearchCountryOrAreaLowestPrice): the route it asks for, and the answered prices of the
     * trips leaving on mSelDate, keyed by return day (yyyyMMdd).
     */
    public static class GlobalLowPriceParams extends FlightBaseRoundCalendarView.LowPriceParams {
        public TripTypeEnum tripType = TripTypeEnum.RT;
        public String departCityCode = "";
        public String arriveAreaCode = "";
        public int searchType = 1;
        /**
         * When this is null, parsePriceList leaves the map empty.
         */
        public Calendar mSelDate;
        public HashMap<String, FlightIntlAndInlandLowestPriceModel> mPriceMap = new HashMap<String, FlightIntlAndInlandLowestPriceModel>();

        @Override
        public void parsePriceList(ArrayList<FlightIntlAndInlandLowestPriceModel> priceList) {
            // The map is cleared first, so each call replaces earlier results, and null input
            // yields an empty map.
            mPriceMap.clear();
            if (priceList == null || mSelDate == null) {
                return;
            }
            String selDate = DateUtil.getCalendarStrBySimpleDateFormat(mSelDate, 6);
            for (FlightIntlAndInlandLowestPriceModel price : priceList) {
                // The length checks keep substring in bounds; a trip is kept only when its first
                // eight departure characters equal the selected day in pattern 6.
                if (price.departDate != null && price.returnDate != null && price.departDate.length() >= 8
                        && price.returnDate.length() >= 8 && price.departDate.substring(0, 8).equals(selDate)) {
                    // For the same return day, the last matching trip wins.
                    mPriceMap.put(price.returnDate.substring(0, 8), price);
                }
            }
        }

        /** Each grid cell is one trip: first segment out, second back. */
        public void parseCountryOrAreaPrice(ArrayList<CalendarGridModel> calendarList) {
            ArrayList<FlightIntlAndInlandLowestPriceModel> priceList = new ArrayList<FlightIntlAndInlandLowestPriceModel>();
            if (calendarList != null) {
                for (CalendarGridModel grid : calendarList) {
                    // Null grids, and grids with fewer than two segments, are skipped.
                    if (grid == null || grid.segmentsList.size() < 2) {
                        continue;
                    }
                    FlightIntlAndInlandLowestPriceModel price = new FlightIntlAndInlandLowestPriceModel();
                    // Dashes are removed so the segment date can be compared by its first eight
                    // characters in parsePriceList.
                    price.departDate = grid.segmentsList.get(0).date.replace("-", "");
                    price.returnDate = grid.segmentsList.get(1).date.replace("-", "");
                    price.price = grid.totalPrice;
                    price.flag = grid.lowestFlag;
                    priceList.add(price);
                }
            }
            // Reuses the departure-day filter, so only trips leaving on mSelDate reach mPriceMap.
            parsePriceList(priceList);
        }
    }
}
