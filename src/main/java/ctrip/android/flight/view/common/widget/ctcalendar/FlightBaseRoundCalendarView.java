/*
 * Round-trip calendar screen built on the base interval calendar. It wraps the base calendar view
 * in its own layout, which adds a statistics header, trend-day controls and a confirm button, and
 * it tracks a depart (left) date and a return (right) date. prepareData copies route, passenger
 * and display options from the serialized calendar model's flight builder into fields.
 * onCreateView then builds the layout, applies the overflow state, binds the confirm button and
 * fills the header. Picking a depart date blocks confirmation until a different return date is
 * accepted. The confirm button then hands both dates to the host activity, while the price,
 * time-zone and trend hooks stay empty for subclasses.
 */
package ctrip.android.flight.view.common.widget.ctcalendar;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import android.support.v4.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;

import ctrip.android.basebusiness.eventbus.CtripEventCenter;
import ctrip.android.flight.R;
import ctrip.android.flight.business.enumclass.FlightClassGradeEnum;
import ctrip.android.flight.business.common.model.FlightIntlAndInlandLowestPriceModel;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.util.FlightCommonUtil;
import ctrip.android.flight.util.FlightExceptionLogUtil;
import ctrip.android.flight.util.FlightThreadUtil;
import ctrip.android.flight.view.common.util.FlightUrls;
import ctrip.android.flight.view.common.widget.ctcalendar.pricetrend.FlightCalendarMediator;
import ctrip.android.flight.view.common.widget.ctcalendar.pricetrend.FlightPriceTrendView;
import ctrip.android.view.h5.CtripH5Manager;
import ctrip.base.ui.ctcalendar.CalendarSelectActivity;
import ctrip.base.ui.ctcalendar.CalendarSelectViewHelper;
import ctrip.base.ui.ctcalendar.CtripCalendarModel;
import ctrip.base.ui.ctcalendar.CtripCalendarSelectModel;
import ctrip.base.ui.ctcalendar.CtripCalendarViewBase;
import ctrip.base.ui.ctcalendar.CtripCalendarViewForInterval;
import ctrip.base.ui.ctcalendar.CtripHolidayUtil;
import ctrip.base.ui.ctcalendar.CtripWeekViewBase;
import ctrip.base.ui.ctcalendar.MonthConfigModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 * 往返日期选择器
 */
public class FlightBaseRoundCalendarView extends CtripCalendarViewForInterval
        implements FlightCalendarMediator, FlightPriceTrendView.OnLogTraceListener {

    public static final String TAG = "tagFlightCalendarViewInterval";
    /**
     * Source type compared case-insensitively with mSourceType; a match switches the header stub,
     * cell labels, tips and same-day check into multi-price wording.
     */
    public static final String SOURCE_MULTI_PRICE = "multiPrice";
    /**
     * Created in showPopupWindow when none is showing, and closed by dismissPopupWindow.
     */
    private PopupWindow popupWindow;
    protected TextView mTvDepartTime;
    protected TextView mTvReturnTime;
    protected TextView mTvRoundPrice;
    protected TextView mTvTag;
    protected LinearLayout mFlightSingleContent;// 整体布局
    //    增加低价趋势布局
    protected FrameLayout mCommomCalendarContainer;// 通用日历View的容器
    protected LinearLayout mBottomContainer;// 底部按钮容器
    /**
     * Inflated from its stub on every onCreateView; it holds the plus, minus and count texts for
     * the trend day span.
     */
    protected View mTrendDayOperation;

    protected TextView mTrendDayPlus, mTrendDayMinus, mTrendNum;
    protected Button mBtnOkDate;
    //    往返横纵向日历的rootView
    protected View mCommonRootView;
    protected String mDepartCityCode = "";
    protected String mArriveCityCode = "";
    //    目的地国家code(不同于机场和城市的code)
    protected String mCountryOrAreaCode = "";
    /**
     * Set by prepareData to true whenever the builder supplies a non-empty country/area code; a
     * true value keeps the trend view hidden.
     */
    protected boolean isCountryOrAreaSearch = false;
    protected boolean mIsIncludeTax = false;
    protected int mDepartCityId, mArriveCityId;
    /**
     * Last depart and return dates chosen; refreshHolidayTips puts the holiday name back on these
     * cells before labelling a new selection.
     */
    protected Calendar mLastDepartDate, mLastReturnDate;
    protected CtripCalendarModel mCalendarExchangeModel;
//    成人、儿童、婴儿数量
    protected int mAdultCount = 1, mChildCount = 0, mBabyCount = 0;
    protected String mGradeValue = "";
    protected boolean mIsReturnView = false;
    protected CtripCalendarSelectModel mSelectCalendar = new CtripCalendarSelectModel();
    /**
     * Cleared when only a depart date is picked and set again once a distinct return date is
     * accepted; the confirm button ignores taps while false.
     */
    protected boolean mIsCanClick = true;// 是否可以进行点击
    /**
     * True when the model tag equals "RN_INVOKE_TAG"; closing the calendar then posts a close
     * message through the event center.
     */
    protected boolean mIsRNInvoke = false;
    /**
     * Read from the builder; when true the screen opens with the return date cleared and waits for
     * a fresh depart pick.
     */
    protected boolean mIsDateOverflow = false;
    protected View circleProgress;

    //    是否有展示价格日历
    protected boolean hasShowDate = false;
    //    是否有展示趋势图
    protected boolean hasShowTrend = false;
    //    当前月日历是否已经刀左边界
    protected boolean hasScrollToLeft = false;
    //    当前月日历是否已经到右边界
    protected boolean hasScrollToRight = false;

    /**
     * Set in onCreateView; onDestroy logs the whole seconds elapsed since then.
     */
    protected long startTime = 0;
    //    区间天数差
    protected int mDayDiff = 1;
    /**
     * Inclusive day count from mMinDate to mMaxDate, recomputed in prepareTrendView when both
     * exist.
     */
    protected int mMaxDayDiff = 365;
    protected boolean isShowTrendView = false;
    protected boolean isHotCityPair = false;
    /**
     * True when a complete depart/return pair is held, false while a return date is still awaited.
     */
    protected boolean isReturnStatus = false;
    protected String mSourceType = "";
    protected String mTripType = "";
    /**
     * Holiday info keyed by the month string of a MonthConfigModel; sectionRightTap reads it to
     * build the holiday page link.
     */
    protected HashMap<String, FlightCalendarSelectExchangeModelBuilder.FlightHolidayInfo> flightHolidayMap;
    protected HashMap<String, FlightCalendarSelectExchangeModelBuilder.FlightHolidayInfo> mPriceTrendHoliday;
    protected FlightCityModel departCityModel;
    protected FlightCityModel arriveCityModel;
    /**
     * Defaults to true, but prepareData overwrites it with the tag check whenever a flight builder
     * is present.
     */
    protected boolean isInquirePageCalendar = true;
    protected boolean isReturn;

    /**
     * Multi-select mode skips the isDepart=true time query and the low-price request, disables the
     * trend view and counts as needing no price search.
     */
    protected boolean isMultiSelMode = false;
    /**
     * Shown as a long toast at the end of onCreateView when non-empty.
     */
    protected String mToastTip = "";
    protected boolean isDirectFly = false;
    //    存储低价信息用于回填
    protected ArrayList<FlightCalendarSelectExchangeModelBuilder.RNBackFillPrice> mRnBackFillPrices;

    /**
     * Callback type that receives a list of lowest-price models for parsing; subclasses supply the
     * body.
     */
    public static abstract class LowPriceParams {
        public abstract void parsePriceList(ArrayList<FlightIntlAndInlandLowestPriceModel> priceList);
    }

    /**
     * Created in prepareTrendView, which registers this fragment as its mediator and log-trace
     * listener.
     */
    protected FlightPriceTrendView flightPriceTrendView;
    protected View rootViewTrend;

    /**
     * Returns a wrapper layout rather than the base root view. The base calendar is placed inside
     * the wrapper's container. The lookups must come first because applyDateOverflowState and
     * bindListener use mBtnOkDate, and refreshDepartReturnTimes writes into the header texts.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
//        日历rootView
        mCommonRootView = super.onCreateView(inflater, container, savedInstanceState);
        mFlightSingleContent = (LinearLayout) inflater.inflate(R.layout.flight_round_calendar_view, null);
//        日历view
        mCommomCalendarContainer = (FrameLayout) mFlightSingleContent.findViewById(R.id.round_calendar_container);
//        底部按钮ll
        mBottomContainer = (LinearLayout) mFlightSingleContent.findViewById(R.id.round_ll_bottom);

        // Multi-price mode inflates a different statistics stub and relabels its depart caption by
        // trip type ("ow" or "rt"). Both branches look up the same four ids, so later code works
        // with either stub.
        if (isMultiPrice()) {
            View statisticsView = ((ViewStub) mFlightSingleContent.findViewById(R.id.viewstub_round_statistics_info_multi_price)).inflate();

            TextView txtLabelDepartDate = (TextView) statisticsView.findViewById(R.id.txt_statistics_labelDepartDate);

            if (isMultiPriceOw()) {
                txtLabelDepartDate.setText("最晚出发:  ");
            } else if (isMultiPriceRt()) {
                txtLabelDepartDate.setText("最晚返回:  ");
            }

            mTvDepartTime = (TextView) statisticsView.findViewById(R.id.txt_statistics_departDate);
            mTvReturnTime = (TextView) statisticsView.findViewById(R.id.txt_statistics_returnDate);
            mTvRoundPrice = (TextView) statisticsView.findViewById(R.id.txt_statistics_roundPrice);
            mTvTag = (TextView) statisticsView.findViewById(R.id.tv_tag);
        } else {
            View statisticsView = ((ViewStub) mFlightSingleContent.findViewById(R.id.viewstub_round_statistics_info)).inflate();

            mTvDepartTime = (TextView) statisticsView.findViewById(R.id.txt_statistics_departDate);
            mTvReturnTime = (TextView) statisticsView.findViewById(R.id.txt_statistics_returnDate);
            mTvRoundPrice = (TextView) statisticsView.findViewById(R.id.txt_statistics_roundPrice);
            mTvTag = (TextView) statisticsView.findViewById(R.id.tv_tag);
        }

        mTrendDayOperation = ((ViewStub) mFlightSingleContent.findViewById(R.id.viewstub_round_trend_day_select)).inflate();
        mTrendDayPlus = (TextView) mTrendDayOperation.findViewById(R.id.tv_trend_day_plus);
        mTrendDayMinus = (TextView) mTrendDayOperation.findViewById(R.id.tv_trend_day_minus);
        mTrendNum = (TextView) mTrendDayOperation.findViewById(R.id.tv_trend_num);
        mBtnOkDate = (Button) mFlightSingleContent.findViewById(R.id.fl_btn_ok_date);

        // Index 0 places the calendar before any other child of the container.
        mCommomCalendarContainer.addView(mCommonRootView, 0);
        startTime = System.currentTimeMillis();
        applyDateOverflowState();
        bindListener();
        refreshDepartReturnTimes();
        // The isDepart=false query runs in every case. The isDepart=true query and the low-price
        // request run only outside multi-select mode. All three are empty here, so only a subclass
        // makes them do work.
        sendTimeZoneSearch(false);
        if (!isMultiSelMode) {
            sendTimeZoneSearch(true);
            sendLowPriceSearch();
        }
        // Skipped when the builder gave no tip or the fragment has no activity.
        showToast(mToastTip);
        return mFlightSingleContent;
    }

    @Override
    protected void initTopCustomView() {
        super.initTopCustomView();
        LayoutInflater layoutInflater = getLayoutInflater();
        if (layoutInflater == null) {
            return;
        }
        View mHeadView = layoutInflater.inflate(R.layout.flight_round_calendar_title, null);
        View closeBtn = mHeadView.findViewById(R.id.iv_back_btn);
        TextView tvTitle = mHeadView.findViewById(R.id.tv_title);
        if (!StringUtil.emptyOrNull(mTitleStr)) {
            tvTitle.setText(mTitleStr);
        } else {
            tvTitle.setText("日历");
        }

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FlightActionLogUtil.logAction("c_close_calendar");
                // The close button finishes the activity only when it is a CalendarSelectActivity;
                // in any other host the tap is only logged.
                if (getActivity() instanceof CalendarSelectActivity) {
                    getActivity().finish();
                }
            }
        });
        // When mTopTabsHolder is null, the inflated header is never attached.
        if (mTopTabsHolder != null) {
            setTitleViewHolderGone();
            mTopTabsHolder.removeAllViewsInLayout();
            mTopTabsHolder.addView(mHeadView);
            mTopTabsHolder.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Overflow clears the return date and bIsLeft and shows the red button, the same look
     * onLeftDateSelected gives while a return date is awaited. Otherwise the screen starts with a
     * complete pair. This must run after mBtnOkDate is found and before refreshDepartReturnTimes
     * copies mReturnSelectedDate.
     */
    private void applyDateOverflowState() {
        if (mIsDateOverflow) {
            mReturnSelectedDate = null;
            bIsLeft = false;
            isReturnStatus = false;
            mBtnOkDate.setBackgroundResource(R.drawable.bg_red_corners_transfer);
            mBtnOkDate.setTextColor(Color.parseColor("#FFFFFFFF"));
        } else {
            isReturnStatus = true;
        }
    }

    /**
     * 建立点击监听
     */
    protected void bindListener() {
        mBtnOkDate.setOnClickListener(okDateClickListener);
    }


    /**
     * Seeds mSelectCalendar and the last-date fields from the base selection, so the confirm
     * button can return the initial pair without any tap. Both header texts use date format 17.
     */
    private void refreshDepartReturnTimes() {
        mSelectCalendar.isLeftDate = false;
        mSelectCalendar.leftSelectDate = mSelectedDate;
        mSelectCalendar.rightSelectDate = mReturnSelectedDate;
        mLastDepartDate = mSelectedDate;
        mLastReturnDate = mReturnSelectedDate;
//        设置日历对象
        mSelectCalendar.ctripCalendarView = this;
        mTvDepartTime.setText(DateUtil.getCalendarStrBySimpleDateFormat(mSelectedDate, 17));
        mTvReturnTime.setText(DateUtil.getCalendarStrBySimpleDateFormat(mReturnSelectedDate, 17));
    }

    /**
     * 刷新头部选择tips
     */
    protected void refreshHolidayTips(CtripCalendarSelectModel ctripCalendarSelectModel, boolean isLeftSelection) {
        // Uses the month grid held by the CalendarSelectViewHelper singleton.
        refreshHolidayTips(CalendarSelectViewHelper.getInstance().getArrayList(),
                ctripCalendarSelectModel, isLeftSelection);
    }

    /**
     * 是否是经济舱
     */
    protected boolean isEconomyGrade() {
        // Compares the grade string, ignoring case, with the YS enum value turned into a string; a
        // null grade gives false.
        return mGradeValue != null && mGradeValue.equalsIgnoreCase(String
                .valueOf(FlightClassGradeEnum.YS.getValue()));
    }

    /**
     * Every listed condition must hold before the version gate is asked. Because
     * isHitShowTrendVersion returns false in this class, the trend view shows only when a subclass
     * overrides that gate.
     */
    protected boolean isShowTrendView() {
        boolean isShowTrend = false;
        isShowTrend = isEconomyGrade()
                && !mIsDateOverflow
                && !isCountryOrAreaSearch
                && !isMultiSelMode
                && isHotCityPair && isShowTrendView
                && !isNotNeedSendPriceSearch();
        if (isShowTrend) {
            isShowTrend = isHitShowTrendVersion();
        }
        return isShowTrend;
    }

    protected boolean isHitShowTrendVersion() {
        return false;
    }

    protected boolean isMultiPrice() {
        return SOURCE_MULTI_PRICE.equalsIgnoreCase(mSourceType);
    }

    protected boolean isMultiPriceOw() {
        return (SOURCE_MULTI_PRICE.equalsIgnoreCase(mSourceType) && "ow".equalsIgnoreCase(mTripType));
    }

    protected boolean isMultiPriceRt() {
        return (SOURCE_MULTI_PRICE.equalsIgnoreCase(mSourceType) && "rt".equalsIgnoreCase(mTripType));
    }

    //查询时间 、 时间与价格 都不需要请求的接口
    protected boolean isNotNeedSendPriceSearch() {
        // True for multi-price, for a missing depart code, when both the arrival city code and the
        // country/area code are missing, or in multi-select mode. Example: depart code set,
        // arrival code empty and country code set gives false, so a country search still queries.
        return (isMultiPrice()
                || (StringUtil.emptyOrNull(mArriveCityCode)
                && StringUtil.emptyOrNull(mCountryOrAreaCode)
        )
                || StringUtil.emptyOrNull(mDepartCityCode)
                || isMultiSelMode
        );
    }

    /**
     * 请求低价
     */
    protected void sendLowPriceSearch() {

    }

    /**
     * 请求最早离港时间/最晚到港时间
     */
    protected void sendTimeZoneSearch(boolean isDepart) {

    }

    /**
     * Hook that receives a date-keyed price map; clearCalendarPrice passes an empty map when the
     * calendar closes.
     */
    protected void setLowPriceInfoModel(HashMap<String, FlightIntlAndInlandLowestPriceModel> priceMap) {

    }

    /**
     * 设置在日历上的最低价
     */
    protected void setPriceLabel(CtripCalendarSelectModel ctripCalendarSelectModel, boolean isDepartDate) {

    }

    /**
     * 设置数据
     */
    @Override
    protected void prepareData() {
        // Fields are overwritten only when the extras carry a calendar model whose builder is the
        // flight builder; otherwise the field defaults stay (one adult, empty grade, inquire page
        // true).
        super.prepareData();
//        获取intent传来的值
        if (mExtraData != null) {
//            获取对象或者直接传递值
            mCalendarExchangeModel = (CtripCalendarModel) mExtraData.getSerializable(
                    "key_CtripCalendarModel");
            if (mCalendarExchangeModel != null && mCalendarExchangeModel
                    .getBuilder() instanceof FlightCalendarSelectExchangeModelBuilder) {
                FlightCalendarSelectExchangeModelBuilder builder = (FlightCalendarSelectExchangeModelBuilder) mCalendarExchangeModel
                        .getBuilder();
                // The two tag checks are exclusive: a tag can set at most one of mIsRNInvoke and
                // isInquirePageCalendar.
                mIsRNInvoke = mCalendarExchangeModel.getTag() != null && "RN_INVOKE_TAG"
                        .equalsIgnoreCase(mCalendarExchangeModel.getTag());
                isInquirePageCalendar = mCalendarExchangeModel.getTag() != null && "Inquire_Page_Round_Calendar"
                        .equalsIgnoreCase(mCalendarExchangeModel.getTag());

                // The depart code comes from the model itself, and every other value from the
                // builder.
                mDepartCityCode = mCalendarExchangeModel.getDepartCityCode();
                mIsDateOverflow = builder.isDateOverflow();
                mArriveCityCode = builder.getArriveCityCode();
                mDepartCityId = builder.getDepartCityId();
                mArriveCityId = builder.getArriveCityId();
                mIsIncludeTax = builder.getIncludeTax();
                mAdultCount = builder.getAdultCount();
                mChildCount = builder.getChildCount();
                mBabyCount = builder.getBabyCount();
                mGradeValue = builder.getGradeValue();
                mCountryOrAreaCode = builder.getCountryOrAreaCode();
                isCountryOrAreaSearch = (StringUtil.emptyOrNull(mCountryOrAreaCode) ? false : true);
                isShowTrendView = builder.isShowTrendView();
                isHotCityPair = builder.isHotCityPair();
                mSourceType = builder.getSourceType();
                mTripType = builder.getTripType();
                flightHolidayMap = builder.getFlightHolidayMap();
                departCityModel = builder.getDepartCityModel();
                arriveCityModel = builder.getArriveCityModel();
                isReturn = builder.isReturnDate();
                isMultiSelMode = builder.isMultiSelMode();
                mToastTip = builder.getToastTip();
                isDirectFly = builder.isDirectFly();
                mRnBackFillPrices = builder.getRnBackFillPrices();
                mPriceTrendHoliday = builder.getPriceTrendHoliday();
            }
        }
    }

    /**
     * Computes day spans from the millisecond difference divided by 86,400 and by 1000, plus one
     * to count both ends. Example: a return four days after departure gives 4 + 1 = 5. Clones are
     * passed so the selected dates are not changed. Without an inflater, the spans are set but no
     * trend view is made.
     */
    protected void prepareTrendView() {
//        初始化最大相差天数
        if (null != mMinDate && null != mMaxDate) {
            mMaxDayDiff = (int) (DateUtil.compareCalendarByLevel((Calendar) mMaxDate.clone(),
                    (Calendar) mMinDate.clone(), 2) / (24 * 3600) / 1000);
            mMaxDayDiff += 1;
        }
        if (null != mSelectedDate && null != mReturnSelectedDate) {
            mDayDiff = (int) (DateUtil.compareCalendarByLevel((Calendar) mReturnSelectedDate.clone(),
                    (Calendar) mSelectedDate.clone(), 2) / (24 * 3600) / 1000);
            mDayDiff += 1;
        } else {
            mDayDiff = 3;
        }
//        单天趋势图
        LayoutInflater layoutInflater = getLayoutInflater();
        if (layoutInflater == null) {
            return;
        }
        // This method only inflates the trend layout; it is not added to any container in this
        // class.
        rootViewTrend = layoutInflater.inflate(R.layout.flight_round_trend_view_calendar, null);
        circleProgress = rootViewTrend.findViewById(R.id.circle_progress);
        flightPriceTrendView = (FlightPriceTrendView) rootViewTrend.findViewById(R.id.trend_view_round);
        flightPriceTrendView.setFlightCalendarMediator(this);
        flightPriceTrendView.setOnLogTraceListener(this);
    }

    /**
     * Opens the holiday sale page for the tapped month. If the month has no entry, it uses
     * "Weekend"/"周末". Nothing happens when the month, the activity or the holiday map is null.
     */
    protected void sectionRightTap(final MonthConfigModel monthConfigModel) {
        if (monthConfigModel == null || getActivity() == null || flightHolidayMap == null) {
            return;
        }
        FlightCalendarSelectExchangeModelBuilder.FlightHolidayInfo flightHolidayInfo = flightHolidayMap.get(monthConfigModel.monthStr);
        CtripH5Manager.openUrl(getActivity(),
                FlightUrls.getHolidaySellRNUrl(departCityModel, arriveCityModel,
                        flightHolidayInfo != null ? flightHolidayInfo.holidayType : "Weekend", flightHolidayInfo != null ? flightHolidayInfo.holidayName : "周末",
                        monthConfigModel.monthStr), null);
        FlightActionLogUtil.logAction("c_pinjia_calendar_click");
    }

    /**
     * 选中去程时间
     *
     * @param ctripCalendarSelectModel
     */
    public void onLeftDateSelected(CtripCalendarSelectModel ctripCalendarSelectModel) {
        // Enters the waiting-for-return state (red button, confirm disabled) even when the model
        // or its depart date is null; the labels, header and tip change only when a depart date
        // exists.
        isReturnStatus = false;
        mBtnOkDate.setBackgroundResource(R.drawable.bg_red_corners_transfer);
        mBtnOkDate.setTextColor(Color.parseColor("#FFFFFFFF"));
//        只有去程
        mIsCanClick = false;
        if (ctripCalendarSelectModel != null && ctripCalendarSelectModel.leftSelectDate != null) {
//            刷新去程返程提示
            refreshHolidayTips(ctripCalendarSelectModel, true);
//            设置日历
            mLastDepartDate = ctripCalendarSelectModel.leftSelectDate;
            mIsReturnView = true;
            String dateStr = DateUtil.getCalendarStrBySimpleDateFormat(
                    ctripCalendarSelectModel.leftSelectDate, 17);
            mTvDepartTime.setText(dateStr);
            mTvReturnTime.setText("");
            setPriceLabel(ctripCalendarSelectModel, true);
            int height = mBottomContainer.getHeight();
            // Places the tip 10dp above the bottom bar, or 50dp from the bottom before the bar has
            // been laid out (height 0). Example: a 144px bar at 3x density gives 144 + 30 = 174px.
            int gravityY = height > 0 ? height + DeviceUtil.getPixelFromDip(10) : DeviceUtil.getPixelFromDip(50);
            String dateTips = "请选择返程日期";
            if (isMultiPriceOw()) {
                dateTips = "请选择最晚出发日期";
            } else if (isMultiPriceRt()) {
                dateTips = "请选择最晚返回日期";
            }
            setSelectTips("", dateTips, true, gravityY);
        }
    }

    /**
     * 选中返程时间
     *
     * @param ctripCalendarSelectModel
     */
    public void onRightDataSelected(CtripCalendarSelectModel ctripCalendarSelectModel) {

        // Needs both dates. isReturnStatus is set before the same-day check, so a rejected
        // multi-price same-day pick leaves isReturnStatus true while mIsCanClick stays false.
        if (ctripCalendarSelectModel != null && ctripCalendarSelectModel.leftSelectDate != null && ctripCalendarSelectModel.rightSelectDate != null) {
            isReturnStatus = true;

            boolean isSameDaySelected = isSameDaySelected(ctripCalendarSelectModel);
            if (!isSameDaySelected) {
                mBtnOkDate.setBackgroundResource(R.drawable.bg_transfer);
                mBtnOkDate.setTextColor(Color.parseColor("#FFFFFFFF"));
                mIsReturnView = false;
//            刷新去程返程提示
                refreshHolidayTips(ctripCalendarSelectModel, false);
                // Adopting the model makes the confirm button send exactly these two dates.
                this.mSelectCalendar = ctripCalendarSelectModel;
                mIsCanClick = true;
//            设置日历
                mLastReturnDate = ctripCalendarSelectModel.rightSelectDate;
                String dateStr = DateUtil.getCalendarStrBySimpleDateFormat(
                        ctripCalendarSelectModel.rightSelectDate, 17);
                mTvReturnTime.setText(dateStr);
                setPriceLabel(ctripCalendarSelectModel, false);
//            表示可以操作
                bIsLeft = true;
                // Blanks every price except the return cell's and redraws the list.
                refreshLowPriceInfoAfterSelectReturnDate();
            }
        }
    }

    /**
     * Only multi-price mode rejects a pair whose depart and return give the same format-6 string,
     * and the toast text follows the trip type. A multi-price pair of another trip type is still
     * rejected, but with no toast. Ordinary round trips always get false, so same-day pairs pass.
     */
    private boolean isSameDaySelected(CtripCalendarSelectModel ctripCalendarSelectModel) {
        if (isMultiPrice() &&
                ctripCalendarSelectModel != null &&
                DateUtil.getCalendarStrBySimpleDateFormat(ctripCalendarSelectModel.leftSelectDate, 6).
                        equalsIgnoreCase(DateUtil.getCalendarStrBySimpleDateFormat(ctripCalendarSelectModel.rightSelectDate, 6))) {
            int height = mBottomContainer.getHeight();
            int gravityY = height > 0 ? height + DeviceUtil.getPixelFromDip(10) : DeviceUtil.getPixelFromDip(50);
            if (isMultiPriceOw()) {
                FlightCommonUtil.showSingleToast("最早出发和最晚出发日期不能为同一天哦", 0, gravityY);
            } else if (isMultiPriceRt()) {
                FlightCommonUtil.showSingleToast("最早出发和最晚返回日期不能为同一天哦", 0, gravityY);
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Stores the second argument as mLeftToast when leftDate is true, and as mRightToast
     * otherwise.
     */
    public void setSelectTips(String mRightTip, String mLeftToast, boolean leftDate) {
        if (leftDate) {
            this.mLeftToast = mLeftToast;
        } else {
            this.mRightToast = mLeftToast;
        }
    }


    /**
     * 活动关闭或者是退出的时候，重置一下节日的提示
     */
    @Override
    public void onDestroy() {
        // The holiday reset is posted off the main thread and not awaited, so it can finish after
        // super.onDestroy.
        FlightThreadUtil.runOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                resetHolidayTips();
            }
        });

        // Logs 1/0 flags for the calendar, trend and edge-scroll states, plus whole seconds since
        // onCreateView. Exceptions are only printed, so super.onDestroy still runs.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("is_calendar_show", hasShowDate ? 1 : 0);
            jsonObject.put("is_trend_show", hasShowTrend ? 1 : 0);
            jsonObject.put("left_end", hasScrollToLeft ? 1 : 0);
            jsonObject.put("right_end", hasScrollToRight ? 1 : 0);
            jsonObject.put("duration", (System.currentTimeMillis() - startTime) / 1000);
            FlightActionLogUtil.logTraceOld("O_FLT_Lowprice_Calendar", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    protected void finishAnimation() {
        // Before the base finish, it sets the vertical exit animation, blanks prices through the
        // hook, clears the single toast and notifies a caller that opened the calendar through the
        // RN tag.
        Activity activity = getActivity();
        if (activity != null) {
            activity.overridePendingTransition(0, R.anim.flight_calendar_vertical_exit);
        }
        clearCalendarPrice();
        FlightCommonUtil.clearSingleToast();
        notifyRnCloseCalendar();
        super.finishAnimation();
    }

    private void notifyRnCloseCalendar() {
        // Only calendars opened with the RN tag send the close message; any exception is logged
        // and not rethrown.
        if (mIsRNInvoke) {
            try {
                CtripEventCenter.getInstance().sendMessage("flight_rn_calendar/close_calendar", new org.json.JSONObject());
            } catch (Exception e) {
                FlightExceptionLogUtil.logException("round_notifyRnCloseCalendar", e);
            }
        }
    }

    /**
     * 重置所有节日的数据
     */
    protected void resetHolidayTips() {
        // Gives each in-month cell its holiday name again and sets the holiday flag only when the
        // name is non-empty. Padding cells from nearby months are skipped.
        ArrayList<ArrayList<CalendarSelectViewHelper.CalendarModel>> arrayList = CalendarSelectViewHelper.getInstance().getArrayList();
        int arrayListSize = arrayList.size();
        for (int i = 0; i < arrayListSize; i++) {
            ArrayList<CalendarSelectViewHelper.CalendarModel> temp1 = arrayList.get(i);
            int temp1Size = temp1.size();
            for (int j = 0; j < temp1Size; j++) {
                CalendarSelectViewHelper.CalendarModel temp2   = temp1.get(j);
                if(!temp2.isWithinCurrentMonth()){
                    continue;
                }
                String          dateValue = DateUtil
                        .getCalendarStrBySimpleDateFormat(temp2.getCalendar(), 6);
                String          holidayTip   = CtripHolidayUtil.getInstance().getHolidayName(dateValue);
                temp2.setColorlessText(holidayTip);
                if (!StringUtil.emptyOrNull(holidayTip)) {
                    temp2.setHoliday(true);
                } else {
                    temp2.setHoliday(false);
                }
            }
        }
    }

    /**
     * 刷新始发和到达的节日以及起始日期
     *
     * @param arrayList
     * @param ctripCalendarSelectModel
     * @param isLeftSelection
     */
    protected void refreshHolidayTips(ArrayList<ArrayList<CalendarSelectViewHelper.CalendarModel>> arrayList,
                                      CtripCalendarSelectModel ctripCalendarSelectModel, boolean isLeftSelection) {
        // Restores the holiday names on the previous depart and return cells, then labels the
        // current selection. Checks that run later overwrite earlier text on the same cell, so a
        // selection label replaces a holiday name. The scan stops at 3 matches for a left pick and
        // 4 for a right pick. Example: a left pick with old depart, old return and new depart on
        // three separate cells stops at the third match.
        if (arrayList == null || ctripCalendarSelectModel == null) return;


        //去程日期
        String inquireDepartDate = ctripCalendarSelectModel.leftSelectDate != null ?
                DateUtil.getCalendarStrBySimpleDateFormat(ctripCalendarSelectModel.leftSelectDate, 6) : "";
        //返程日期
        String inquireReturnDate = isLeftSelection || ctripCalendarSelectModel.rightSelectDate == null ? "" :
                DateUtil.getCalendarStrBySimpleDateFormat(ctripCalendarSelectModel.rightSelectDate, 6);
        //最早的去程日期
        String earlyDepartDate = mLastDepartDate != null ? DateUtil
                .getCalendarStrBySimpleDateFormat(mLastDepartDate, 6) : "";
        //最晚的返程日期
        String latestReturnDate = mLastReturnDate != null ? DateUtil
                .getCalendarStrBySimpleDateFormat(mLastReturnDate, 6) : "";

        int matchCount = 0;// 计数器

        int listSize = arrayList.size();
        for (int i = 0; i < listSize; i++) {
            ArrayList<CalendarSelectViewHelper.CalendarModel> temp = arrayList.get(i);
            int temp2Size = temp.size();
            for (int j = 0; j < temp2Size; j++) {
                CalendarSelectViewHelper.CalendarModel temp2 = temp.get(j);

                if(!temp2.isWithinCurrentMonth()){
                    continue;
                }

                String tDateStr = DateUtil.getCalendarStrBySimpleDateFormat(temp2.getCalendar()
                        , 6);
                //最早去程日期
                if (!StringUtil.emptyOrNull(earlyDepartDate) && earlyDepartDate.equalsIgnoreCase(tDateStr)) {
                    String holidayTip = CtripHolidayUtil.getInstance().getHolidayName(earlyDepartDate);
                    temp2.setColorlessText(holidayTip);
                    if (!StringUtil.emptyOrNull(holidayTip)) {
                        temp2.setHoliday(true);
                    } else {
                        temp2.setHoliday(false);
                    }
                    matchCount++;
                }

                //最晚返程日期
                if (!StringUtil.emptyOrNull(latestReturnDate) && latestReturnDate.equalsIgnoreCase(tDateStr)) {
                    String holidayTip = CtripHolidayUtil.getInstance().getHolidayName(latestReturnDate);
                    temp2.setColorlessText(holidayTip);
                    if (!StringUtil.emptyOrNull(holidayTip)) {
                        temp2.setHoliday(true);
                    } else {
                        temp2.setHoliday(false);
                    }
                    matchCount++;
                }

                //询价日期
                if (!StringUtil.emptyOrNull(inquireDepartDate) && inquireDepartDate.equalsIgnoreCase(tDateStr)) {
                    temp2.setColorlessText(isMultiPrice() ? "最早出发" : "去程");
                    temp2.setHoliday(true);
                    matchCount++;
                }

                if (!StringUtil.emptyOrNull(inquireReturnDate) && inquireReturnDate.equalsIgnoreCase(tDateStr)) {
                    String dateTips = "返程";
                    if (isMultiPriceOw()) {
                        dateTips = "最晚出发";
                    } else if (isMultiPriceRt()) {
                        dateTips = "最晚返回";
                    }
                    temp2.setColorlessText(dateTips);
                    // When depart and return are the same day, the cell gets the combined label,
                    // which follows the trip type.
                    if (inquireDepartDate.equalsIgnoreCase(inquireReturnDate)) {
                        dateTips = "去/返";
                        if (isMultiPriceOw()) {
                            dateTips = "最早/最晚";
                        } else if (isMultiPriceRt()) {
                            dateTips = "出发/返回";
                        }
                        temp2.setColorlessText(dateTips);
                    }
                    temp2.setHoliday(true);
                    matchCount++;
                }

                //如果需要4个，或者已经有了3个了,就结束
                if (!isLeftSelection && matchCount == 4) {
                    Log.d("ssa", "--" + matchCount);
                    return;
                } else if (isLeftSelection && matchCount == 3) {
                    Log.d("ssa", "..." + matchCount);
                    return;
                }
            }
        }
    }


    /**
     * 关闭日历的时候，清除日历上的价格
     */
    protected void clearCalendarPrice() {
        // An empty map makes the price hook wipe the prices shown on the calendar.
        setLowPriceInfoModel(new HashMap<String, FlightIntlAndInlandLowestPriceModel>());
    }

    /**
     * 在用户选择返程之后，清除除了返程的其他项目的价格
     */
    protected void refreshLowPriceInfoAfterSelectReturnDate() {

        // Blanks the price and resets the price color on every cell except the one whose Calendar
        // equals the return date. Calendar.equals compares time and calendar settings, so that
        // cell must match exactly to keep its price. With no grid, nothing is cleared or redrawn.
        ArrayList<ArrayList<CalendarSelectViewHelper.CalendarModel>> arrayList = CalendarSelectViewHelper.getInstance().getArrayList();
        if (arrayList == null) return;

        for (ArrayList<CalendarSelectViewHelper.CalendarModel> temp : arrayList) {
            if (temp != null && !temp.isEmpty()) {
                for (CalendarSelectViewHelper.CalendarModel calendarModel : temp) {
                    if (calendarModel != null && mSelectCalendar != null &&
                            !calendarModel.getCalendar().equals(mSelectCalendar.rightSelectDate)) {
                        calendarModel.setPrice("");
                        calendarModel.setPriceColor(CtripWeekViewBase.PRICE_TYPE_LABEL_COLOR);
                    }
                }
            }
        }
        refreshListView();
    }

    /**
     * Writes the year, month and day of calendar into dateIndex at midnight with zero
     * milliseconds; nothing happens if either argument is null.
     */
    protected void setDate(Calendar calendar, Calendar dateIndex) {
        if (dateIndex != null && calendar != null) {
            dateIndex.set(
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DATE), 0, 0, 0);
            dateIndex.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR));
            dateIndex.set(Calendar.MILLISECOND, 0);
        }
    }

    /**
     * Like the two-argument form, then adds addDay days; Calendar.add rolls across months, so the
     * 31st plus 1 gives the 1st of the next month.
     */
    protected void setDate(Calendar calendar, Calendar dateIndex, int addDay) {
        if (dateIndex != null && calendar != null) {
            dateIndex.set(
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DATE), 0, 0, 0);
            dateIndex.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR));
            dateIndex.set(Calendar.MILLISECOND, 0);
            dateIndex.add(Calendar.DATE, addDay);
        }
    }

    /**
     * 显示等待动画
     */
    protected void showLoading() {
        // Does nothing until prepareTrendView has found the progress view.
        if (circleProgress != null) {
            circleProgress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 取消等待动画
     */
    @Override
    public void removeLoading() {
        if (circleProgress != null) {
            circleProgress.setVisibility(View.GONE);
        }
    }

    /**
     * Empty mediator callbacks that subclasses can fill.
     */
    @Override
    public void setOperEnabled(boolean enabled, boolean rightValid) {
    }

    @Override
    public void onCalendarSingleSelected(Calendar calendar, boolean left) {
    }

    @Override
    public void onCalendarDoubleSelected(Calendar startCalendar, Calendar endCalendar, int dayDiff, boolean rightValid) {
    }

    protected void onFinishBtnClick() {

    }

    /**
     * Ignores the tap unless confirmation is allowed and both dates exist. The pair goes to the
     * activity only if it implements the double-select listener, but onFinishBtnClick runs either
     * way.
     */
    private View.OnClickListener okDateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            //不可点击或无日期选择时不做响应
            if (!mIsCanClick || mSelectCalendar == null || mSelectCalendar.leftSelectDate == null || mSelectCalendar.rightSelectDate == null) {
                return;
            }

            //返回结果
            FragmentActivity activity = getActivity();
            if (activity != null && activity instanceof CtripCalendarViewBase.OnCalendarDoubleSelectListener) {
                CtripCalendarViewBase.OnCalendarDoubleSelectListener listener = ((CtripCalendarViewBase.OnCalendarDoubleSelectListener) activity);
                listener.onCalendarDoubleSelected(mSelectCalendar.leftSelectDate, mSelectCalendar.rightSelectDate);
            }
            onFinishBtnClick();
        }
    };

    @Override
    public void onScrollToLeftEdge() {
    }

    @Override
    public void onScrollToRightEdge() {
    }

    @Override
    public void onScrollBackToCurDate(Calendar curDate) {

    }

    @Override
    public void onAnchorLowPriceDate(Calendar lowestPriceDate) {

    }

    /**
     * Builds a new prompt popup only when none is showing, with a transparent background, centred
     * at the bottom and raised by the same offset rule as onLeftDateSelected. Without an activity
     * nothing is shown.
     */
    protected void showPopupWindow() {
        if (popupWindow == null || !popupWindow.isShowing()) {
            TextView textPrompt = new TextView(getContext());
            textPrompt.setText("请选择返程日期");
            textPrompt.setTextSize(15);
            textPrompt.setTextColor(Color.parseColor("#ffffff"));
            textPrompt.setPadding(DeviceUtil.getPixelFromDip(27), DeviceUtil.getPixelFromDip(12), DeviceUtil.getPixelFromDip(27), DeviceUtil.getPixelFromDip(12));
            textPrompt.setBackgroundResource(R.drawable.flight_calendar_bg_prompt);
            int gravityY = DeviceUtil.getPixelFromDip(50);
            if (mBottomContainer != null) {
                int height = mBottomContainer.getHeight();
                gravityY = height > 0 ? height + DeviceUtil.getPixelFromDip(10) : DeviceUtil.getPixelFromDip(50);
            }
            if (getActivity() != null) {
                popupWindow = new PopupWindow(getActivity());
                ColorDrawable color = new ColorDrawable(0x00ffffff);
                popupWindow.setBackgroundDrawable(color);
                popupWindow.setContentView(textPrompt);
                popupWindow.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
                popupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
                popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, gravityY);
            }
        }
    }

    protected void dismissPopupWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Does nothing when the fragment has no activity or the text is empty.
     */
    private void showToast(String toast) {
        if (getActivity() != null && !StringUtil.emptyOrNull(toast)) {
            Toast.makeText(getActivity(), toast, Toast.LENGTH_LONG).show();
        }
    }
}
