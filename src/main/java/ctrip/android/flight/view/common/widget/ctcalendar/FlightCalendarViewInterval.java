/*
 * Builds a round-trip flight date picker by wrapping the base interval calendar view in a flight
 * layout with a bottom bar that shows the chosen departure and return dates and an OK button.
 * prepareData reads the flight search settings passed in the extras, and onCreateView then builds
 * the views, fills the labels and fires the search hooks. The left and right selection callbacks
 * keep the button state, the labels and the per-day holiday or trip captions in the shared
 * CalendarSelectViewHelper grid in step. The OK button reports the pair to the host activity.
 * onDestroy clears the shared grid's prices and captions and logs usage flags.
 */
package ctrip.android.flight.view.common.widget.ctcalendar;

import ctrip.android.flight.R;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import ctrip.android.flight.business.enumclass.FlightClassGradeEnum;
import ctrip.android.flight.business.common.model.FlightIntlAndInlandLowestPriceModel;
import ctrip.android.flight.util.FlightThreadUtil;
import ctrip.android.flight.view.common.widget.ctcalendar.pricetrend.FlightCalendarMediator;
import ctrip.android.flight.view.common.widget.ctcalendar.pricetrend.FlightPriceTrendView;
import ctrip.base.ui.ctcalendar.CalendarSelectViewHelper;
import ctrip.base.ui.ctcalendar.CtripCalendarModel;
import ctrip.base.ui.ctcalendar.CtripCalendarSelectModel;
import ctrip.base.ui.ctcalendar.CtripCalendarViewBase;
import ctrip.base.ui.ctcalendar.CtripCalendarViewForInterval;
import ctrip.base.ui.ctcalendar.CtripHolidayUtil;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 * Acts both as the base calendar and as the mediator and log listener that the price trend chart
 * calls back into.
 */
public class FlightCalendarViewInterval extends CtripCalendarViewForInterval implements FlightCalendarMediator, FlightPriceTrendView.OnLogTraceListener {

    public static final String TAG = "tagFlightCalendarViewInterval";

    protected View mCommonRootView;
    protected LinearLayout mFlightSingleContent;
    protected FrameLayout mCommomCalendarContainer;
    protected LinearLayout mBottomContainer;
    protected TextView mTvDepartTime;
    protected TextView mTvReturnTime;
    protected TextView mTvRoundPrice;
    protected TextView mTvTag;
    protected Button mBtnOkDate;
    protected String mDepartCityCode = "";
    protected String mArriveCityCode = "";
    /**
     * Holds the dates last confirmed on each side, so the next caption refresh can put those cells
     * back to their plain holiday text.
     */
    protected Calendar mLastDepartDate;
    protected Calendar mLastReturnDate;
    protected FlightPriceTrendView flightPriceTrendView;
    protected View rootViewTrend;
    protected View circleProgress;
    protected View mTrendDayOperation;
    protected TextView mTrendDayPlus;
    protected TextView mTrendDayMinus;
    protected TextView mTrendNum;
    protected int mDepartCityId;
    protected int mArriveCityId;
    protected boolean mIsIncludeTax = false;//是否默认开启共享价
    protected int mAdultCount = 1;
    protected int mChildCount = 0;
    protected int mBabyCount = 0;
    protected String mGradeValue = "";
    protected boolean mIsReturnView = false;

    /**
     * Holds the selection the OK button reports; onRightDataSelected replaces it only once both
     * dates are chosen.
     */
    protected CtripCalendarSelectModel mSelectCalendar = new CtripCalendarSelectModel();
    /**
     * Gates the OK button: false after a departure tap and true again after a valid return tap.
     */
    protected boolean mIsCanClick = true;
    protected CtripCalendarModel mCalendarExchangeModel;//保存外部进入Calendar传递的值
    protected boolean mIsRNInvoke = false;    //是否RN端调起
    protected boolean mIsDateOverflow = false;

    /**
     * These four flags are only read in onDestroy, where each is logged as 1 or 0.
     */
    protected boolean hasShowDate = false;
    protected boolean hasShowTrend = false;
    protected boolean hasScrollToLeft = false;
    protected boolean hasScrollToRight = false;
    protected long startTime = 0;

    /**
     * Inclusive count of days between departure and return, set by prepareTrendView; for example,
     * the 10th to the 12th gives 3.
     */
    protected int mDayDiff = 1;    //记录左右临界点之间的天数差值
    /**
     * Inclusive count of days between mMinDate and mMaxDate; 365 stays only when either bound is
     * null.
     */
    protected int mMaxDayDiff = 365;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base view is built first so that the flight layout can host it in its calendar
        // container.
        mCommonRootView = super.onCreateView(inflater, container, savedInstanceState);
        mFlightSingleContent = (LinearLayout) inflater.inflate(R.layout.flight_view_calendar_single_interval, null);
        mCommomCalendarContainer = (FrameLayout) mFlightSingleContent.findViewById(R.id.layout_calendar_double_interval_content);
        mBottomContainer = (LinearLayout) mFlightSingleContent.findViewById(R.id.calendar_bottom_layout);
        mTvDepartTime = (TextView) mFlightSingleContent.findViewById(R.id.tv_start_date);
        mTvReturnTime = (TextView) mFlightSingleContent.findViewById(R.id.tv_end_date);
        mTvRoundPrice = (TextView) mFlightSingleContent.findViewById(R.id.bottom_right_price_txt);
        mTvTag = (TextView) mFlightSingleContent.findViewById(R.id.bottom_tip_txt);
        mBtnOkDate = (Button) mFlightSingleContent.findViewById(R.id.btn_ok_date);
        mTrendDayOperation = mFlightSingleContent.findViewById(R.id.trend_day_operation);
        mTrendDayPlus = (TextView) mFlightSingleContent.findViewById(R.id.trend_day_plus);
        mTrendDayMinus = (TextView) mFlightSingleContent.findViewById(R.id.trend_day_minus);
        mTrendNum = (TextView) mFlightSingleContent.findViewById(R.id.trend_digit);
        // Inserted at index 0, so the base calendar sits below any children the layout already
        // declares in that container.
        mCommomCalendarContainer.addView(mCommonRootView, 0);
        // Start of the visible session; onDestroy logs the elapsed time from here in whole
        // seconds.
        startTime = System.currentTimeMillis();
        bindListener();
        initSelectedDates();
        // Called once for the current month and once for the next. Like sendLowPriceSearch, these
        // are empty hooks in this class.
        sendTimeZoneSearch(false);
        sendTimeZoneSearch(true);
        sendLowPriceSearch();
        // Returns the wrapping layout, not the base root, so the host shows the bottom bar as
        // well.
        return mFlightSingleContent;
    }

    protected void bindListener() {
        mBtnOkDate.setOnClickListener(okClickListener);
    }

    /**
     * Must run after prepareData, which may have set mReturnSelectedDate to null when the dates
     * overflow; both last-date fields start from the incoming selection.
     */
    private void initSelectedDates() {
        // False here means the next tap picks a departure date.
        mSelectCalendar.isLeftDate = false;
        mSelectCalendar.leftSelectDate = mSelectedDate;
        mSelectCalendar.rightSelectDate = mReturnSelectedDate;
        mLastDepartDate = mSelectedDate;
        mLastReturnDate = mReturnSelectedDate;
        mSelectCalendar.ctripCalendarView = this;
        mTvDepartTime.setText(DateUtil.getCalendarStrBySimpleDateFormat(mSelectedDate, 17));
        mTvReturnTime.setText(DateUtil.getCalendarStrBySimpleDateFormat(mReturnSelectedDate, 17));
    }
    
    /**
     * Empty here; an overriding class supplies the request.
     */
    protected void sendTimeZoneSearch(boolean isNextMonth) {
        
    }
    
    protected void sendLowPriceSearch() {

    }

    /**
     * Receives prices keyed by date string; clearCalendarPrice passes an empty map to wipe them.
     */
    protected void setLowPriceInfoModel(HashMap<String, FlightIntlAndInlandLowestPriceModel> lowPriceMap) {
    }

    protected void refreshHolidayTips(CtripCalendarSelectModel selectCalendar, boolean isLeftData) {
        // Uses the singleton helper's month grid, the same one resetHolidayTips walks, so the
        // captions land in the grid the calendar draws from.
        refreshHolidayTips(CalendarSelectViewHelper.getInstance().getArrayList(), selectCalendar, isLeftData);
    }

    /**
     * 是否经济舱
     */
    protected boolean isEconomyGrade() {
        // A null grade gives false. The enum value is turned into a string and compared without
        // regard to case.
        return mGradeValue != null && mGradeValue.equalsIgnoreCase(FlightClassGradeEnum.YS.getValue() + "");
    }

    /**
     * Callback contract for turning a fetched list of lowest-price models into whatever a caller
     * needs.
     */
    public abstract static class LowPriceParams {
        public abstract void parsePriceList(ArrayList<FlightIntlAndInlandLowestPriceModel> priceList);
    }

    @Override
    protected void prepareData() {
        // The base class reads its own data first; the flight fields below only overwrite state
        // when the extras hold a CtripCalendarModel.
        super.prepareData();
        if (mExtraData != null) {
            mCalendarExchangeModel = (CtripCalendarModel) mExtraData.getSerializable("key_CtripCalendarModel");
            // The flight fields are read only when the model was built with the flight builder;
            // any other builder leaves them at their defaults.
            if (mCalendarExchangeModel != null && mCalendarExchangeModel.getBuilder() instanceof FlightCalendarSelectExchangeModelBuilder) {
                FlightCalendarSelectExchangeModelBuilder calendarSelectExchangeModelBuilder = (FlightCalendarSelectExchangeModelBuilder) mCalendarExchangeModel.getBuilder();
                // An RN launch is marked by the tag matching RN_INVOKE_TAG without regard to case;
                // a null tag means false.
                mIsRNInvoke = mCalendarExchangeModel.getTag() != null && "RN_INVOKE_TAG".equalsIgnoreCase(mCalendarExchangeModel.getTag());
                // The departure code comes from the model itself, while every other route and
                // passenger field comes from the builder.
                mDepartCityCode = mCalendarExchangeModel.getDepartCityCode();
                mIsDateOverflow = calendarSelectExchangeModelBuilder.isDateOverflow();
                mArriveCityCode = calendarSelectExchangeModelBuilder.getArriveCityCode();
                mDepartCityId = calendarSelectExchangeModelBuilder.getDepartCityId();
                mArriveCityId = calendarSelectExchangeModelBuilder.getArriveCityId();
                mIsIncludeTax = calendarSelectExchangeModelBuilder.getIncludeTax();
                mAdultCount = calendarSelectExchangeModelBuilder.getAdultCount();
                mChildCount = calendarSelectExchangeModelBuilder.getChildCount();
                mBabyCount = calendarSelectExchangeModelBuilder.getBabyCount();
                mGradeValue = calendarSelectExchangeModelBuilder.getGradeValue();
                // When the two dates conflict, the return date is dropped and bIsLeft is set to
                // false, so the picker starts in single-date mode.
                if (mIsDateOverflow) {//联合模式下,如果左右日期互斥,则默认单选
                    mReturnSelectedDate = null;
                    bIsLeft = false;
                }
            }
        }
    }

    /**
     * Must run before showLoading or removeLoading can have any effect, since it is what creates
     * circleProgress.
     */
    protected void prepareTrendView() {
        if (mMinDate != null && mMaxDate != null) {
            // The difference is divided by 24*3600*1000, so it is taken as milliseconds and
            // truncated to whole days, then made inclusive. For example, bounds 30 days apart give
            // 30, then 31. Clones are passed so the comparison cannot alter the fields themselves.
            mMaxDayDiff = (int) (DateUtil.compareCalendarByLevel((Calendar) mMaxDate.clone(), (Calendar) mMinDate.clone(), 2) / 24 / 3600 / 1000);
            mMaxDayDiff++;
        }
        if (mSelectedDate != null && mReturnSelectedDate != null) {
            mDayDiff = (int) (DateUtil.compareCalendarByLevel((Calendar) mReturnSelectedDate.clone(), (Calendar) mSelectedDate.clone(), 2) / 24 / 3600 / 1000);
            mDayDiff++;
        } else {
            // Used when either date is missing, as in single-date mode after an overflow.
            mDayDiff = 3;
        }
        LayoutInflater inflaterTrend = getLayoutInflater();
        // With no inflater the trend views stay null, and the loading methods below check for
        // that.
        if (inflaterTrend != null) {
            rootViewTrend = inflaterTrend.inflate(R.layout.flight_view_flight_price_trend, null);
            circleProgress = rootViewTrend.findViewById(R.id.flight_circle_progress);
            flightPriceTrendView = (FlightPriceTrendView) rootViewTrend.findViewById(R.id.flight_trend_chart);
            flightPriceTrendView.setFlightCalendarMediator(this);
            flightPriceTrendView.setOnLogTraceListener(this);
        }
    }

    @Override
    public void onAnchorLowPriceDate(Calendar date) {

    }

    /**
     * A departure tap always greys out the OK button, even before the null check, because a return
     * date is still needed.
     */
    public void onLeftDateSelected(CtripCalendarSelectModel selectCalendar) {
        mBtnOkDate.setBackgroundResource(R.drawable.flight_ctrip_calendar_disable_bg);
        mBtnOkDate.setTextColor(Color.parseColor("#FFFFFFFF"));
        mIsCanClick = false;
        if (selectCalendar != null && selectCalendar.leftSelectDate != null) {
            // Runs before mLastDepartDate is updated, so the refresh can put the previous
            // departure cell back to its holiday text.
            refreshHolidayTips(selectCalendar, true);
            mLastDepartDate = selectCalendar.leftSelectDate;
            mIsReturnView = true;
            String leftSelectDate = DateUtil.getCalendarStrBySimpleDateFormat(selectCalendar.leftSelectDate, 17);
            mTvDepartTime.setText(leftSelectDate);
            // Clears the return label, since any earlier return date no longer pairs with the new
            // departure.
            mTvReturnTime.setText("");
            setPriceLabel(selectCalendar, true);
            String tips = "请选择返程日期";
            int height = mBottomContainer.getHeight();
            // Calls the four-argument setSelectTips. The offset is the bottom bar's height plus
            // 10dp once it is laid out; a height of 0 falls back to 50dp.
            setSelectTips("", tips, true, height > 0 ? (height + DeviceUtil.getPixelFromDip(10)) : DeviceUtil.getPixelFromDip(50));//popup内没有底部的高度
        }
    }

    protected void setPriceLabel(CtripCalendarSelectModel selectCalendar, boolean isLeftDate) {
    }

    /**
     * Acts only when both dates are set, so a partial model leaves the button disabled.
     */
    public void onRightDataSelected(CtripCalendarSelectModel selectCalendar) {
        if (selectCalendar != null && selectCalendar.leftSelectDate != null && selectCalendar.rightSelectDate != null) {
            mBtnOkDate.setBackgroundResource(R.drawable.flight_ctrip_calendar_enable_bg);
            mBtnOkDate.setTextColor(Color.parseColor("#FFFFFFFF"));
            mIsReturnView = false;
            // As on the departure side, captions are refreshed before mLastReturnDate moves, so
            // the old return cell is restored first.
            refreshHolidayTips(selectCalendar, false);
            mSelectCalendar = selectCalendar;
            mIsCanClick = true;
            mLastReturnDate = mSelectCalendar.rightSelectDate;
            String rightSelectDate = DateUtil.getCalendarStrBySimpleDateFormat(selectCalendar.rightSelectDate, 17);
            mTvReturnTime.setText(rightSelectDate);
            setPriceLabel(selectCalendar, false);
            // Sets the next tap to start a new departure date.
            bIsLeft = true;
        }
    }

    /**
     * Only stores the tip text for the chosen side; dateStr is not used.
     */
    public void setSelectTips(String dateStr, String tips, boolean isLeft) {
        if (isLeft) {
            mLeftToast = tips;
        } else
            mRightToast = tips;
    }

    @Override
    public void onCalendarDoubleSelected(Calendar startDate, Calendar endDate, int day, boolean isFirstSelected) {
    }

    @Override
    public void onCalendarSingleSelected(Calendar startDate, boolean isFirstSelected) {
    }


    /**
     * Called after every accepted OK click, whether or not the activity took the result.
     */
    protected void onFinishBtnClick() {
    }

    @Override
    public void onDestroy() {
        // The prices and captions live in the shared helper grid, so they are cleared here before
        // the view goes away, on a background thread.
        FlightThreadUtil.runOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                clearCalendarPrice();// 清掉外层的日期价格
                resetHolidayTips();  // 重置（清掉）外层圣诞老人日期
            }
        });
        try {
            JSONObject properties = new JSONObject();
            properties.put("is_calendar_show", hasShowDate ? 1 : 0);
            properties.put("is_trend_show", hasShowTrend ? 1 : 0);
            properties.put("left_end", hasScrollToLeft ? 1 : 0);
            properties.put("right_end", hasScrollToRight ? 1 : 0);
            // The duration is truncated to whole seconds; for example, 95,400 ms is logged as 95.
            properties.put("duration", (System.currentTimeMillis() - startTime) / 1000);
            CtripActionLogUtil.logTrace("O_FLT_Lowprice_Calendar", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    private View.OnClickListener okClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Ignores clicks while only a departure date is chosen.
            if (!mIsCanClick) {
                return;
            }
            if (mSelectCalendar == null || mSelectCalendar.leftSelectDate == null || mSelectCalendar.rightSelectDate == null) {
                return;
            }
            FragmentActivity activity = getActivity();
            // Only an activity that implements the double-select listener receives the dates; any
            // other host gets just onFinishBtnClick.
            if (activity != null && activity instanceof CtripCalendarViewBase.OnCalendarDoubleSelectListener) {
                CtripCalendarViewBase.OnCalendarDoubleSelectListener listener = (CtripCalendarViewBase.OnCalendarDoubleSelectListener) activity;
                listener.onCalendarDoubleSelected(mSelectCalendar.leftSelectDate, mSelectCalendar.rightSelectDate);
            }
            onFinishBtnClick();
        }
    };


    /**
     * 重置圣诞老人
     */
    protected void resetHolidayTips() {
        // Walks every day of every month in the shared grid and puts back its plain holiday
        // caption, undoing any trip labels.
        ArrayList<ArrayList<CalendarSelectViewHelper.CalendarModel>> arrayList = CalendarSelectViewHelper.getInstance().getArrayList();
        int monthCount = arrayList.size();
        for (int k = 0; k < monthCount; k++) {
            ArrayList<CalendarSelectViewHelper.CalendarModel> dayList = arrayList.get(k);
            int dayCount = dayList.size();
            for (int j = 0; j < dayCount; j++) {
                CalendarSelectViewHelper.CalendarModel calendarModel = dayList.get(j);
                // Padding cells from the next or previous month are skipped.
                if (calendarModel.isWithinCurrentMonth()) {
                    String tempdateStr = DateUtil.getCalendarStrBySimpleDateFormat(calendarModel.getCalendar(), 6);
                    String holidayName = CtripHolidayUtil.getInstance().getHolidayName(tempdateStr);
                    // The holiday name becomes the caption even when it is empty, and the holiday
                    // flag is true only if it is not.
                    calendarModel.setColorlessText(holidayName);
                    if (!StringUtil.emptyOrNull(holidayName)) {
                        calendarModel.setHoliday(true);
                    } else
                        calendarModel.setHoliday(false);
                }
            }
        }
    }

    /**
     * Restores the cells of the last confirmed dates to their holiday captions, then writes the
     * trip labels for the new selection.
     */
    protected void refreshHolidayTips(ArrayList<ArrayList<CalendarSelectViewHelper.CalendarModel>> arrayList, CtripCalendarSelectModel selectCalendar, boolean isLeftData) {
        if (arrayList == null || selectCalendar == null) {
            return;
        }
        String leftDateStr = "";
        String rightDateStr = "";
        String lastDepartDateStr = "";//上一次去程日期
        String lastReturnDateStr = "";//上一次返程日期
        // Dates are compared as strings in format 6, the same key the holiday lookup uses.
        if (selectCalendar.leftSelectDate != null)
            leftDateStr = DateUtil.getCalendarStrBySimpleDateFormat(selectCalendar.leftSelectDate, 6);
        // In departure mode the return date is left empty, so no return label is drawn and the old
        // return cell keeps its restored holiday caption.
        if (!isLeftData && selectCalendar.rightSelectDate != null)
            rightDateStr = DateUtil.getCalendarStrBySimpleDateFormat(selectCalendar.rightSelectDate, 6);
        if (mLastDepartDate != null)
            lastDepartDateStr = DateUtil.getCalendarStrBySimpleDateFormat(mLastDepartDate, 6);
        if (mLastReturnDate != null)
            lastReturnDateStr = DateUtil.getCalendarStrBySimpleDateFormat(mLastReturnDate, 6);

        // Counts the matches found so far, so the scan can stop once every expected date has been
        // seen.
        int last = 0;
        int monthCount = arrayList.size();

        for (int k = 0; k < monthCount; k++) {
            ArrayList<CalendarSelectViewHelper.CalendarModel> dayList = arrayList.get(k);
            int dayCount = dayList.size();
            for (int j = 0; j < dayCount; j++) {
                CalendarSelectViewHelper.CalendarModel calendarModel = dayList.get(j);
                if (calendarModel.isWithinCurrentMonth()) {
                    String tempdateStr = DateUtil.getCalendarStrBySimpleDateFormat(calendarModel.getCalendar(), 6);
                    // The restore steps come before the labelling steps, so when a new date falls
                    // on an old cell its trip label overwrites the holiday text.
                    if (!StringUtil.emptyOrNull(lastDepartDateStr) && lastDepartDateStr.equalsIgnoreCase(tempdateStr)) {
                        String holidayName = CtripHolidayUtil.getInstance().getHolidayName(lastDepartDateStr);
                        calendarModel.setColorlessText(holidayName);
                        if (!StringUtil.emptyOrNull(holidayName)) {
                            calendarModel.setHoliday(true);
                        } else
                            calendarModel.setHoliday(false);
                        last++;
                    }
                    if (!StringUtil.emptyOrNull(lastReturnDateStr) && lastReturnDateStr.equalsIgnoreCase(tempdateStr)) {
                        String holidayName = CtripHolidayUtil.getInstance().getHolidayName(lastReturnDateStr);
                        calendarModel.setColorlessText(holidayName);
                        if (!StringUtil.emptyOrNull(holidayName)) {
                            calendarModel.setHoliday(true);
                        } else
                            calendarModel.setHoliday(false);
                        last++;
                    }
                    if (!StringUtil.emptyOrNull(leftDateStr) && leftDateStr.equalsIgnoreCase(tempdateStr)) {
                        calendarModel.setColorlessText("去程");
                        calendarModel.setHoliday(true);
                        last++;
                    }
                    if (!StringUtil.emptyOrNull(rightDateStr) && rightDateStr.equalsIgnoreCase(tempdateStr)) {
                        calendarModel.setColorlessText("返程");
                        // When both dates fall on the same day, that cell shows the combined label
                        // instead.
                        if (leftDateStr.equalsIgnoreCase(rightDateStr)) {
                            calendarModel.setColorlessText("去/返");
                        }
                        calendarModel.setHoliday(true);
                        last++;
                    }
                    // The return pass expects four matches (old departure, old return, new
                    // departure, new return). Because one cell can match several checks, the count
                    // can reach four before every cell is seen; a null date means the scan runs to
                    // the end.
                    if (!isLeftData && last == 4) {
                        Log.d("ssa", "--" + last);
                        return;
                    }
                    // The departure pass expects three matches, as rightDateStr stays empty.
                    if (isLeftData && last == 3) {
                        Log.d("ssa", "..." + last);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Sends an empty map through the price hook, which erases any shown prices.
     */
    protected void clearCalendarPrice() {
        setLowPriceInfoModel(new HashMap<>());
    }

    /**
     * 将 source 的日期（时间清零）复制到 target
     */
    protected void setDate(Calendar source, Calendar target) {
        // Either argument being null leaves target unchanged.
        if (target != null && source != null) {
            target.set(source.get(Calendar.YEAR), source.get(Calendar.MONTH), source.get(Calendar.DATE), 0, 0, 0);
            // Sets DAY_OF_YEAR again from the source, so the day fields agree after the year,
            // month and date set.
            target.set(Calendar.DAY_OF_YEAR, source.get(Calendar.DAY_OF_YEAR));
            // Clears the milliseconds that the six-field set leaves in place; for example, a
            // source at 14:30:15.250 gives the same day at 00:00:00.000.
            target.set(Calendar.MILLISECOND, 0);
        }
    }

    /**
     * 将 source 的日期（时间清零）复制到 target，并偏移 dayOffset 天
     */
    protected void setDate(Calendar source, Calendar target, int dayOffset) {
        if (target != null && source != null) {
            target.set(source.get(Calendar.YEAR), source.get(Calendar.MONTH), source.get(Calendar.DATE), 0, 0, 0);
            target.set(Calendar.DAY_OF_YEAR, source.get(Calendar.DAY_OF_YEAR));
            target.set(Calendar.MILLISECOND, 0);
            // The offset goes through Calendar.add, so it rolls over month and year borders; for
            // example, the last day of a month plus 1 gives the first day of the next month, and
            // negative values go back.
            target.add(Calendar.DATE, dayOffset);
        }
    }

    /**
     * Does nothing until prepareTrendView has inflated the trend layout.
     */
    protected void showLoading() {
        if (circleProgress != null) {
            circleProgress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void removeLoading() {
        if (circleProgress != null) {
            circleProgress.setVisibility(View.GONE);
        }
    }

    /**
     * This class leaves the trend chart callbacks below empty.
     */
    @Override
    public void setOperEnabled(boolean minusEnabled, boolean plusEnabled) {
    }

    @Override
    public void onScrollToLeftEdge() {
    }

    @Override
    public void onScrollToRightEdge() {
    }

    @Override
    public void onScrollBackToCurDate(Calendar date) {
    }
}
