/*
 * Runs a round-trip date picker for international flights on top of FlightCalendarViewInterval,
 * adding return-date low prices, a price-trend panel and time-zone shifts of the selectable range.
 * Time-zone lookups for the departure and arrival cities shift mMinDate, mMaxDate and
 * mTempReturnMinDate as each one answers. The trend panel and its price search wait until two
 * lookup answers, success or failure, have been counted. Each departure pick starts a return-price
 * search whose results fill mReturnPriceMap, which drives the cell prices and the round-trip price
 * label. Static flags remember, separately for the RN-invoked and home entries, whether the trend
 * tab was shown last.
 */
package ctrip.android.flight.view.common.widget.ctcalendar;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.sotp.BaseServerInterface;
import ctrip.android.basebusiness.sotp.models.ResponseModel;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.flight.sender.common.bean.TimeZoneCacheBean;
import ctrip.android.flight.bean.inland.FlightInquireCacheBean;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.business.common.model.FlightIntlAndInlandLowestPriceModel;
import ctrip.android.flight.model.common.FlightOnCalendarSelectEvent;
import ctrip.android.flight.sender.common.sender.FlightCommonSender;
import ctrip.android.flight.util.FlightABTestUtilLocal;
import ctrip.android.flight.util.FlightExceptionLogUtil;
import ctrip.android.flight.util.FlightThreadUtil;
import ctrip.android.flight.view.common.widget.ctcalendar.pricetrend.FlightPriceTrendModel;
import ctrip.android.flight.view.common.widget.ctcalendar.pricetrend.FlightPriceTrendView;
import ctrip.base.ui.ctcalendar.CalendarSelectActivity;
import ctrip.base.ui.ctcalendar.CalendarSelectViewHelper;
import ctrip.base.ui.ctcalendar.CtripCalendarSelectModel;
import ctrip.business.sotp.CtripBussinessExchangeModel;
import ctrip.business.sotp.CtripServerManager;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;

/**
 * Round-trip interval calendar for international flights.
 * Adds return-date low prices, a price trend tab and
 * time-zone adjustment for the departure and arrival cities.
 */
public class FlightCalendarViewIntervalForGlobal extends FlightCalendarViewInterval {

    /**
     * Static, so the value outlives this screen. It records whether the trend tab was shown last
     * for the home entry (mIsRNInvoke false). It is read when the tabs are built and when the
     * confirm logs say which view the dates came from.
     */
    public static boolean isIntHomeTrendShowRnd = false;
    /**
     * Same as isIntHomeTrendShowRnd, but for the RN-invoked entry; an overflowed date range forces
     * it to false when the tabs are built.
     */
    public static boolean isIntListTrendShowRnd = false;
    /**
     * Set while onCalendarDoubleSelected replays trend-panel dates into the calendar, so the
     * per-date click logs in onLeftDateSelected and onRightDataSelected are skipped. The calendar
     * tab click and the initial calendar-tab setup reset it to false.
     */
    private boolean isFromDoubleSelect = false;
    /**
     * False from the start of a trend price request until its success or failure handler has
     * pushed the results to the trend view. The trend tab uses it with timeZoneResponseCount to
     * choose between refreshing real data and showing a loading model.
     */
    private boolean isReturnPriceLoaded = false;
    /**
     * Read from the A/B switch in prepareData; every trend feature in this class is gated on it.
     */
    private boolean isTrendRound = false;
    /**
     * Holds the return-date tip popup so that dismissReturnDateTip can close it later.
     */
    private PopupWindow trendPopupWindow;

    /**
     * Cache bean handed to the trend price search; its lowest-price list is what every trend model
     * builder passes to the trend view.
     */
    private FlightInquireCacheBean inquireCacheBean = new FlightInquireCacheBean();
    /**
     * Whole-day offsets computed from the departure and arrival city time zones in
     * sendTimeZoneSearch; applyDepartTimeDiff and applyReturnTimeDiff use them to move the date
     * bounds.
     */
    protected int mDepartTimeDiffDay = 0;
    protected int mReturnTimeDiffDay = 0;

    /**
     * Each flag is cleared when its lookup is sent and set when that lookup succeeds. The second
     * of the pair to arrive is the one that applies the shared offsets to mTempReturnMinDate and
     * mMaxDate.
     */
    private boolean isDepartTimeZoneReady = false;
    private boolean isReturnTimeZoneReady = false;
    /**
     * Earliest return date after the time-zone shifts. It is reset to the current calendar on
     * every time-zone request and advanced by the larger of the two day offsets once both are
     * known; adjustReturnMinDate passes it to setDate with mBackMinDate.
     */
    protected Calendar mTempReturnMinDate = DateUtil.getCurrentCalendar();
    /**
     * Clone of the day flagged as today, found in loadData. The flag is cleared on the model at
     * that point and restored by markToday in onDestroy.
     */
    private Calendar todayCalendar = null;

    /**
     * Counts time-zone answers, success and failure alike. The trend panel setup, the trend search
     * and the trend model resets all wait until it equals 2.
     */
    private int timeZoneResponseCount = 0;
    private boolean isPendingSearch = false;
    /**
     * Start date for the trend price search. It is set to a clone of mMinDate once the time zones
     * are in, and defaulted the same way if it is still null when the search is sent.
     */
    private Calendar lowPriceSearchDate = null;
    /**
     * Price picked on the trend panel, or -1 when none is picked. While it is 0 or above,
     * setPriceLabel shows it instead of looking up mReturnPriceMap.
     */
    private int trendPrice = -1;

    protected HashMap<String, FlightIntlAndInlandLowestPriceModel> mDepartPriceMap =
            new HashMap<String, FlightIntlAndInlandLowestPriceModel>();
    /**
     * Lowest prices per return date for the current departure date, keyed by return date in format
     * 6. The map is cleared when each request starts and filled by GlobalLowPriceParams, which
     * holds this same map object.
     */
    protected HashMap<String, FlightIntlAndInlandLowestPriceModel> mReturnPriceMap =
            new HashMap<String, FlightIntlAndInlandLowestPriceModel>();

    // Trend model
    private FlightPriceTrendModel priceTrendModel = new FlightPriceTrendModel();
    /**
     * The last two click times for isClickTooFrequent. Both start at 0, so the first click is
     * never throttled.
     */
    private long[] clickTimestamps = new long[2];

    /**
     * Builds the inherited view first, so the trend controls and the bottom container exist before
     * their visibility is set and the tip is scheduled.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        updateTrendOperationVisibility();
        showDateOverflowTipDelayed(root);
        return root;
    }

    /**
     * The A/B flag is read before super.prepareData. The trend view is prepared only for economy
     * grade and only when the date range has not overflowed.
     */
    @Override
    protected void prepareData() {
        isTrendRound = FlightABTestUtilLocal.isIntlCalendarTrendVersionRound();
        super.prepareData();
        if (isTrendRound && !mIsDateOverflow && isEconomyGrade()) {
            prepareTrendView();
        }
    }

    /**
     * Only the RN entry with an overflowed date range shows the tip. The 100 ms post gives the
     * bottom container time to be laid out, so showReturnDateTip can read its height instead of
     * falling back to 50 dp.
     */
    private void showDateOverflowTipDelayed(View root) {
        if (mIsRNInvoke && mIsDateOverflow && root != null && mBottomContainer != null) {
            root.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showReturnDateTip();
                }
            }, 100);
        }
    }

    /**
     * Shows the plus/minus day-span control only when trend mode is on, economy grade applies, and
     * the static flag of the current entry says the trend tab was shown last; in every other case
     * the control is hidden.
     */
    private void updateTrendOperationVisibility() {
        if (mIsRNInvoke) {
            if (isTrendRound && isIntListTrendShowRnd && isEconomyGrade()) {
                if (mTrendDayOperation != null) {
                    mTrendDayOperation.setVisibility(View.VISIBLE);
                }
            } else if (mTrendDayOperation != null) {
                mTrendDayOperation.setVisibility(View.GONE);
            }
        } else {
            if (isTrendRound && isIntHomeTrendShowRnd && isEconomyGrade()) {
                if (mTrendDayOperation != null) {
                    mTrendDayOperation.setVisibility(View.VISIBLE);
                }
            } else if (mTrendDayOperation != null) {
                mTrendDayOperation.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Runs once both time-zone answers are in. It sets mMaxDayDiff to the span from mMinDate to
     * mMaxDate in whole days plus one; for example, bounds 30 days apart give 31. That value caps
     * the plus button, while the minus button stops at 1. The method ends by giving the trend view
     * a loading model until the trend search returns.
     */
    private void initTrendView() {
        if (isTrendRound) {
            if (mMinDate != null && mMaxDate != null) {
                mMaxDayDiff = (int) (DateUtil.compareCalendarByLevel((Calendar) mMaxDate.clone(), (Calendar) mMinDate.clone(), 2) / 24 / 3600 / 1000) + 1;
            }
            if (mTrendNum != null) {
                mTrendNum.setText(String.valueOf(mDayDiff));
            }

            if (mTrendDayPlus != null && mTrendDayMinus != null) {
                mTrendDayPlus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Throttled clicks do nothing. The span may grow only while it is below
                        // mMaxDayDiff.
                        if (!isClickTooFrequent() && FlightCalendarViewIntervalForGlobal.this.mDayDiff < FlightCalendarViewIntervalForGlobal.this.mMaxDayDiff) {
                            if (FlightCalendarViewIntervalForGlobal.this.mTrendNum != null) {
                                // The pre-increment is where mDayDiff actually changes, so it
                                // moves only when mTrendNum exists. resetTrendModel then sends the
                                // new span to the trend view.
                                FlightCalendarViewIntervalForGlobal.this.mTrendNum.setText(String.valueOf(++FlightCalendarViewIntervalForGlobal.this.mDayDiff));
                            }
                            FlightCalendarViewIntervalForGlobal.this.resetTrendModel();
                            CtripActionLogUtil.logCode(FlightCalendarViewIntervalForGlobal.this.mIsRNInvoke ? "c_plus1_int_list_rnd" : "c_plus1_int_home_rnd");
                        }
                    }
                });
                mTrendDayMinus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The span may shrink only while it is above 1, so the smallest round-trip
                        // span shown is one day.
                        if (!isClickTooFrequent() && FlightCalendarViewIntervalForGlobal.this.mDayDiff > 1) {
                            if (FlightCalendarViewIntervalForGlobal.this.mTrendNum != null) {
                                // As with the plus button, mDayDiff changes only through this
                                // pre-decrement, inside the null check.
                                FlightCalendarViewIntervalForGlobal.this.mTrendNum.setText(String.valueOf(--FlightCalendarViewIntervalForGlobal.this.mDayDiff));
                            }
                            FlightCalendarViewIntervalForGlobal.this.resetTrendModel();
                            CtripActionLogUtil.logCode(FlightCalendarViewIntervalForGlobal.this.mIsRNInvoke ? "c_minus1_int_list_rnd" : "c_minus1_int_home_rnd");
                        }
                    }
                });
            }
            setTrendLoadingModel();
        }
    }

    /**
     * After the inherited load has filled the shared date list, the today cell is recorded and
     * unflagged.
     */
    @Override
    public void loadData() {
        super.loadData();
        findTodayCalendar(CalendarSelectViewHelper.getInstance().getArrayList());
    }

    /**
     * Adds the calendar/trend tab header and the trend cover only when trend mode is on, the grade
     * is economy, an inflater exists and the date range has not overflowed; otherwise the day-span
     * control is hidden. The calendar tab starts highlighted, and the stored static flag of the
     * current entry then decides whether switchToTrend runs at once.
     */
    @Override
    protected void initTopCustomView() {
        super.initTopCustomView();
        LayoutInflater inflater = getLayoutInflater();
        if (isTrendRound && isEconomyGrade() && inflater != null && !mIsDateOverflow) {
            final View calendarTab = inflater.inflate(1510146049, null);
            final FrameLayout calendarTabLayout = (FrameLayout) calendarTab.findViewById(1510670349);
            final FrameLayout trendTabLayout = (FrameLayout) calendarTab.findViewById(1510670351);
            final FrameLayout calendarIndicator = (FrameLayout) calendarTab.findViewById(1510670354);
            final TextView calendarTabText = (TextView) calendarTab.findViewById(1510670350);
            final FrameLayout trendIndicator = (FrameLayout) calendarTab.findViewById(1510670355);
            final TextView trendTabText = (TextView) calendarTab.findViewById(1510670352);
            FrameLayout closeLayout = (FrameLayout) calendarTab.findViewById(1510670353);

            Drawable dateNormalDrawable = getResources().getDrawable(1510080544);
            dateNormalDrawable.setBounds(0, 1, DeviceInfoUtil.getPixelFromDip(16), DeviceInfoUtil.getPixelFromDip(16));
            Drawable trendNormalDrawable = getResources().getDrawable(1510080557);
            trendNormalDrawable.setBounds(0, 1, DeviceInfoUtil.getPixelFromDip(16), DeviceInfoUtil.getPixelFromDip(16));
            calendarTabText.setTextColor(Color.parseColor("#FF0086F6"));
            calendarTabText.setCompoundDrawables(dateNormalDrawable, null, null, null);
            trendTabText.setTextColor(Color.parseColor("#FF333333"));
            trendTabText.setCompoundDrawables(trendNormalDrawable, null, null, null);

            // The trend view and its progress indicator are inflated only if one of the three is
            // missing, so a repeated build reuses the existing views.
            if (rootViewTrend == null || flightPriceTrendView == null || circleProgress == null) {
                rootViewTrend = inflater.inflate(1510146053, null);
                circleProgress = rootViewTrend.findViewById(1510670368);
                flightPriceTrendView = (FlightPriceTrendView) rootViewTrend.findViewById(1510670367);
            }
            flightPriceTrendView.setVisibility(View.VISIBLE);
            calendarIndicator.setVisibility(View.VISIBLE);
            trendIndicator.setVisibility(View.INVISIBLE);

            // Switching back to the calendar first drops any trend-picked price (trendPrice -1)
            // and then calls setPriceLabel, so the label goes back to the mReturnPriceMap lookup.
            // It then hides the cover and the day-span control and clears the static flag of the
            // current entry.
            calendarTabLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (FlightCalendarViewIntervalForGlobal.this.mCustomCoverContainer != null) {
                        FlightCalendarViewIntervalForGlobal.this.isFromDoubleSelect = false;
                        FlightCalendarViewIntervalForGlobal.this.trendPrice = -1;
                        FlightCalendarViewIntervalForGlobal.this.setPriceLabel(FlightCalendarViewIntervalForGlobal.this.mSelectCalendar, false);
                        FlightCalendarViewIntervalForGlobal.this.rootViewTrend.setVisibility(View.GONE);
                        FlightCalendarViewIntervalForGlobal.this.mCustomCoverContainer.setVisibility(View.GONE);
                        FlightCalendarViewIntervalForGlobal.this.mCustomCoverContainer.setClickable(false);
                        if (FlightCalendarViewIntervalForGlobal.this.mTrendDayOperation != null) {
                            FlightCalendarViewIntervalForGlobal.this.mTrendDayOperation.setVisibility(View.GONE);
                        }
                        calendarIndicator.setVisibility(View.VISIBLE);
                        trendIndicator.setVisibility(View.INVISIBLE);
                        Drawable dateSelDrawable = FlightCalendarViewIntervalForGlobal.this.getResources().getDrawable(1510080544);
                        dateSelDrawable.setBounds(0, 1, DeviceInfoUtil.getPixelFromDip(16), DeviceInfoUtil.getPixelFromDip(16));
                        Drawable trendDrawable = FlightCalendarViewIntervalForGlobal.this.getResources().getDrawable(1510080557);
                        trendDrawable.setBounds(0, 1, DeviceInfoUtil.getPixelFromDip(16), DeviceInfoUtil.getPixelFromDip(16));
                        calendarTabText.setTextColor(Color.parseColor("#FF0086F6"));
                        calendarTabText.setCompoundDrawables(dateSelDrawable, null, null, null);
                        trendTabText.setTextColor(Color.parseColor("#FF333333"));
                        trendTabText.setCompoundDrawables(trendDrawable, null, null, null);
                        if (FlightCalendarViewIntervalForGlobal.this.mIsRNInvoke) {
                            FlightCalendarViewIntervalForGlobal.isIntListTrendShowRnd = false;
                            CtripActionLogUtil.logCode("c_tab_trend_to_calendar_int_list_rnd");
                        } else {
                            FlightCalendarViewIntervalForGlobal.isIntHomeTrendShowRnd = false;
                            CtripActionLogUtil.logCode("c_tab_trend_to_calendar_int_home_rnd");
                        }
                        FlightCalendarViewIntervalForGlobal.this.hasShowDate = true;
                    }
                }
            });

            // Throttled by isClickTooFrequent. When trend prices are loaded and both time zones
            // have answered, the trend view is refreshed only if the selected pair differs from
            // the model's pair. Otherwise a loading model is shown, using the click variant when
            // only a departure date is picked.
            trendTabLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isClickTooFrequent()) {
                        FlightCalendarViewIntervalForGlobal.this.switchToTrend(trendIndicator, calendarIndicator, trendTabText, calendarTabText);
                        // timeZoneResponseCount equal to 2 means initTrendView has run and the
                        // trend search was sent from the time-zone callback.
                        if (FlightCalendarViewIntervalForGlobal.this.isReturnPriceLoaded && FlightCalendarViewIntervalForGlobal.this.timeZoneResponseCount == 2) {
                            if (FlightCalendarViewIntervalForGlobal.this.isDateSelectionChanged()) {
                                FlightCalendarViewIntervalForGlobal.this.showLoading();
                                FlightCalendarViewIntervalForGlobal.this.updateTrendModel();
                            }
                        } else if (FlightCalendarViewIntervalForGlobal.this.isDateSelectionChanged()) {
                            FlightCalendarViewIntervalForGlobal.this.showLoading();
                            if (FlightCalendarViewIntervalForGlobal.this.mReturnSelectedDate == null && FlightCalendarViewIntervalForGlobal.this.mSelectedDate != null) {
                                FlightCalendarViewIntervalForGlobal.this.setTrendLoadingModelFromClick();
                            } else {
                                FlightCalendarViewIntervalForGlobal.this.setTrendLoadingModel();
                            }
                        }
                        if (FlightCalendarViewIntervalForGlobal.this.mIsRNInvoke) {
                            FlightCalendarViewIntervalForGlobal.isIntListTrendShowRnd = true;
                            CtripActionLogUtil.logCode("c_tab_calendar_to_trend_int_list_rnd");
                        } else {
                            FlightCalendarViewIntervalForGlobal.isIntHomeTrendShowRnd = true;
                            CtripActionLogUtil.logCode("c_tab_calendar_to_trend_int_home_rnd");
                        }
                    }
                }
            });

            closeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (FlightCalendarViewIntervalForGlobal.this.getActivity() instanceof CalendarSelectActivity) {
                        FlightCalendarViewIntervalForGlobal.this.getActivity().finish();
                    }
                }
            });

            // An RN entry with an overflowed range always starts on the calendar tab and clears
            // its stored flag. In every other case the stored flag chooses the starting tab.
            if (mIsRNInvoke) {
                if (mIsDateOverflow) {
                    isIntListTrendShowRnd = false;
                }
                if (isIntListTrendShowRnd) {
                    hasShowTrend = true;
                    switchToTrend(trendIndicator, calendarIndicator, trendTabText, calendarTabText);
                } else {
                    hasShowDate = true;
                    isFromDoubleSelect = false;
                }
            } else {
                if (isIntHomeTrendShowRnd) {
                    hasShowTrend = true;
                    switchToTrend(trendIndicator, calendarIndicator, trendTabText, calendarTabText);
                } else {
                    hasShowDate = true;
                    isFromDoubleSelect = false;
                }
            }
            // The header replaces the title holder. The trend cover goes into
            // mCustomCoverContainer, whose visibility is what the two tabs toggle.
            if (mTopTabsHolder != null) {
                setTitleViewHolderGone();
                mTopTabsHolder.addView(calendarTab);
                mTopTabsHolder.setVisibility(View.VISIBLE);
            }
            if (mCustomCoverContainer != null) {
                mCustomCoverContainer.addView(rootViewTrend);
            }
        } else {
            if (mTrendDayOperation != null) {
                mTrendDayOperation.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Does nothing unless every argument and the cover container are non-null. It shows the cover
     * and the day-span control, closes both tip popups, moves the highlight and icons to the trend
     * tab, and sets mDayDiff from the selected pair as days from departure to return plus one; a
     * 4-day gap shows 5.
     */
    private void switchToTrend(FrameLayout trendIndicator, FrameLayout calendarIndicator,
                               TextView trendTabText, TextView calendarTabText) {
        if (mCustomCoverContainer != null && trendIndicator != null
                && calendarIndicator != null && trendTabText != null && calendarTabText != null) {
            rootViewTrend.setVisibility(View.VISIBLE);
            mCustomCoverContainer.setVisibility(View.VISIBLE);
            mCustomCoverContainer.setClickable(true);
            if (mTrendDayOperation != null) {
                mTrendDayOperation.setVisibility(View.VISIBLE);
            }
            dismissToastPopWindow();
            dismissReturnDateTip();
            trendIndicator.setVisibility(View.VISIBLE);
            calendarIndicator.setVisibility(View.INVISIBLE);

            Drawable trendSelDrawable = getResources().getDrawable(1510080556);
            trendSelDrawable.setBounds(0, 1, DeviceInfoUtil.getPixelFromDip(16), DeviceInfoUtil.getPixelFromDip(16));
            Drawable dateNormalDrawable = getResources().getDrawable(1510080545);
            dateNormalDrawable.setBounds(0, 1, DeviceInfoUtil.getPixelFromDip(16), DeviceInfoUtil.getPixelFromDip(16));
            trendTabText.setTextColor(Color.parseColor("#FF0086F6"));
            trendTabText.setCompoundDrawables(trendSelDrawable, null, null, null);
            calendarTabText.setTextColor(Color.parseColor("#FF333333"));
            calendarTabText.setCompoundDrawables(dateNormalDrawable, null, null, null);
            hasShowTrend = true;
            if (mSelectedDate != null && mReturnSelectedDate != null) {
                mDayDiff = (int) (DateUtil.compareCalendarByLevel((Calendar) mReturnSelectedDate.clone(), (Calendar) mSelectedDate.clone(), 2) / 24 / 3600 / 1000) + 1;
            }
            if (mTrendNum != null) {
                mTrendNum.setText(String.valueOf(mDayDiff));
            }
        }
    }

    /**
     * Returns true unless the trend model already holds both selected dates with identical
     * millisecond times. A null on either side counts as changed, which forces a reload.
     */
    private boolean isDateSelectionChanged() {
        boolean changed = true;
        if (priceTrendModel != null) {
            Calendar selDepartCalendar = priceTrendModel.getSelDepartCalendar();
            Calendar selReturnCalendar = priceTrendModel.getSelReturnCalendar();
            if (selDepartCalendar != null && selReturnCalendar != null
                    && mSelectedDate != null && mReturnSelectedDate != null
                    && selDepartCalendar.getTimeInMillis() == mSelectedDate.getTimeInMillis()
                    && selReturnCalendar.getTimeInMillis() == mReturnSelectedDate.getTimeInMillis()) {
                changed = false;
            }
        }
        return changed;
    }

    /**
     * Each departure pick may raise mBackMinDate and always starts a new return-price search for
     * that date. The click log is skipped when the pick came from the trend panel.
     */
    @Override
    public void onLeftDateSelected(CtripCalendarSelectModel calendarModel) {
        super.onLeftDateSelected(calendarModel);
        if (calendarModel != null) {
            adjustReturnMinDate(calendarModel.leftSelectDate);
            sendLowPriceSearch();
            if (!isFromDoubleSelect) {
                HashMap<String, String> tags = new HashMap<>();
                tags.put("date", DateUtil.getCalendarStrBySimpleDateFormat(calendarModel.leftSelectDate, 6));
                CtripActionLogUtil.logCode(mIsRNInvoke ? "c_de_date_calendar_int_list_rnd" : "c_de_date_calendar_int_home_rnd", tags);
            }
        }
    }

    /**
     * Only logs, and skips picks that were replayed from the trend panel.
     */
    @Override
    public void onRightDataSelected(CtripCalendarSelectModel calendarModel) {
        super.onRightDataSelected(calendarModel);
        if (calendarModel != null && !isFromDoubleSelect) {
            HashMap<String, String> tags = new HashMap<>();
            tags.put("date", DateUtil.getCalendarStrBySimpleDateFormat(calendarModel.rightSelectDate, 6));
            CtripActionLogUtil.logCode(mIsRNInvoke ? "c_re_date_calendar_int_list_rnd" : "c_re_date_calendar_int_home_rnd", tags);
        }
    }

    /**
     * The today flag cleared in loadData is restored over allDates on a background thread before
     * the inherited teardown runs.
     */
    @Override
    public void onDestroy() {
        CtripActionLogUtil.logCode(mIsRNInvoke ?
                (isIntListTrendShowRnd ? "c_close_trend_int_list_rnd" : "c_close_calendar_int_list_rnd") :
                (isIntHomeTrendShowRnd ? "c_close_trend_int_home_rnd" : "c_close_calendar_int_home_rnd"));
        FlightThreadUtil.runOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                FlightCalendarViewIntervalForGlobal.this.markToday(FlightCalendarViewIntervalForGlobal.this.allDates);
            }
        });
        super.onDestroy();
    }

    /**
     * Scrolling the calendar closes the return-date tip.
     */
    @Override
    protected void onScrollCalendar() {
        super.onScrollCalendar();
        dismissReturnDateTip();
    }

    /**
     * Asks for the lowest return prices for mSelectedDate. The GlobalLowPriceParams bundle tells
     * its parser which map to fill, which date list to repaint, and the bounds, here mMinDate to
     * mMaxDate. The request can be cancelled and shows no cover; lowPriceServerInterface clears
     * the map at the start and refreshes the label and the list at the end.
     */
    @Override
    protected void sendLowPriceSearch() {
        GlobalLowPriceParams params = new GlobalLowPriceParams();
        params.mPriceMap = mReturnPriceMap;
        params.mAllDateList = CalendarSelectViewHelper.getInstance().getArrayList();
        params.mDepartDate = mMinDate;
        params.mReturnDate = mMaxDate;
        params.mSelDate = mSelectedDate;

        SenderResultModel resultModel = FlightCommonSender.getIns().sendSearchLowestPrice(
                null,
                2,
                mDepartCityCode,
                mArriveCityCode,
                0, 0,
                mSelectedDate,
                mIsIncludeTax,
                mAdultCount, mChildCount, mBabyCount,
                true, false, mGradeValue, params);

        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
        builder.setbIsCancleable(true).setJumpFirst(false).setbShowCover(false);
        builder.addServerInterface(lowPriceServerInterface);
        CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivity) getActivity());
    }

    /**
     * Trend price search starting at lowPriceSearchDate, which defaults to mMinDate. The results
     * are read from inquireCacheBean by the trend model builders when trendServerInterface fires.
     */
    private void sendTrendLowPriceSearch() {
        if (lowPriceSearchDate == null) {
            lowPriceSearchDate = (Calendar) mMinDate.clone();
        }
        SenderResultModel resultModel = FlightCommonSender.getIns().sendSearchLowestPrice(
                inquireCacheBean,
                2,
                mDepartCityCode,
                mArriveCityCode,
                0, 0,
                lowPriceSearchDate,
                mIsIncludeTax,
                mAdultCount, mChildCount, mBabyCount,
                true, true, mGradeValue);

        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
        builder.setbIsCancleable(true).setJumpFirst(false).setbShowCover(false);
        builder.addServerInterface(trendServerInterface);
        CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivity) getActivity());
    }

    /**
     * Looks up the time zone of the arrival city when isReturnCity is true, otherwise of the
     * departure city, and clears the ready flag for that side. mTempReturnMinDate is reset here,
     * so any shift applied to it earlier is discarded when a new lookup is sent.
     */
    @Override
    protected void sendTimeZoneSearch(boolean isReturnCity) {
        if (isReturnCity) {
            isReturnTimeZoneReady = false;
        } else {
            isDepartTimeZoneReady = false;
        }
        mTempReturnMinDate = DateUtil.getCurrentCalendar();
        final TimeZoneCacheBean cacheBean = new TimeZoneCacheBean();
        final boolean isReturn = isReturnCity;
        String cityCode = isReturnCity ? mArriveCityCode : mDepartCityCode;
        SenderResultModel resultModel = FlightCommonSender.getIns().sendSearchGlobalCityTimeZone(cacheBean, cityCode);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
        builder.addServerInterface(new BaseServerInterface() {
            @Override
            public void bussinessStar(SenderResultModel sendTask) {
            }

            @Override
            public void bussinessSuccess(String method, ResponseModel responseModel, boolean isAutomic) {
                Calendar tzCal = Calendar.getInstance(TimeZone.getTimeZone(cacheBean.timeZoneStr));
                Calendar localCal = DateUtil.getLocalCalendar();
                setDate(tzCal, localCal);
                // diffDays is the whole-day difference that compareCalendarByLevel reports between
                // localCal, after setDate(tzCal, localCal), and the current calendar; 0 means the
                // city's day matches the current day.
                int diffDays = (int) (DateUtil.compareCalendarByLevel(localCal, DateUtil.getCurrentCalendar(), 2) / 24 / 3600 / 1000);
                if (!isReturn) {
                    FlightCalendarViewIntervalForGlobal.this.isDepartTimeZoneReady = true;
                    FlightCalendarViewIntervalForGlobal.this.mDepartTimeDiffDay = diffDays;
                    // The offset for this side is applied at once when it is non-zero. When it is
                    // zero, it is applied only if the other side is already in, so that the shared
                    // step for both sides still runs.
                    if (diffDays != 0 || FlightCalendarViewIntervalForGlobal.this.isReturnTimeZoneReady) {
                        FlightCalendarViewIntervalForGlobal.this.applyDepartTimeDiff();
                        FlightCalendarViewIntervalForGlobal.this.adjustSelectedDateRange();
                    }
                } else {
                    FlightCalendarViewIntervalForGlobal.this.isReturnTimeZoneReady = true;
                    FlightCalendarViewIntervalForGlobal.this.mReturnTimeDiffDay = diffDays;
                    if (diffDays != 0 || FlightCalendarViewIntervalForGlobal.this.isDepartTimeZoneReady) {
                        FlightCalendarViewIntervalForGlobal.this.applyReturnTimeDiff();
                        FlightCalendarViewIntervalForGlobal.this.adjustSelectedDateRange();
                    }
                }
                // Once both sides are ready, the selection is clamped to the shifted bounds again
                // and the time labels and holiday tips are redrawn.
                if (FlightCalendarViewIntervalForGlobal.this.isDepartTimeZoneReady && FlightCalendarViewIntervalForGlobal.this.isReturnTimeZoneReady) {
                    FlightCalendarViewIntervalForGlobal.this.adjustSelectedDateRange();
                    FlightCalendarViewIntervalForGlobal.this.refreshTimeLabels();
                    FlightCalendarViewIntervalForGlobal.this.refreshHolidayTips(FlightCalendarViewIntervalForGlobal.this.mSelectCalendar, false);
                }
                FlightCalendarViewIntervalForGlobal.this.refreshListView();
                // Counted on success and on failure alike, so the trend setup runs after two
                // answers even if one lookup failed.
                FlightCalendarViewIntervalForGlobal.this.timeZoneResponseCount++;
                if (FlightCalendarViewIntervalForGlobal.this.timeZoneResponseCount == 2
                        && FlightCalendarViewIntervalForGlobal.this.isTrendRound
                        && FlightCalendarViewIntervalForGlobal.this.isEconomyGrade()) {
                    // The trend search starts from the shifted mMinDate. initTrendView runs before
                    // the search, so mMaxDayDiff and the loading model already match the new
                    // bounds.
                    FlightCalendarViewIntervalForGlobal.this.lowPriceSearchDate = (Calendar) FlightCalendarViewIntervalForGlobal.this.mMinDate.clone();
                    FlightCalendarViewIntervalForGlobal.this.initTrendView();
                    FlightCalendarViewIntervalForGlobal.this.sendTrendLowPriceSearch();
                }
            }

            // A failed lookup leaves the bounds unchanged. It still clamps the selection,
            // refreshes the screen and counts toward the two answers that the trend setup needs.
            @Override
            public void bussinessFail(String method, ResponseModel responseModel, boolean isAutomic) {
                FlightCalendarViewIntervalForGlobal.this.adjustSelectedDateRange();
                FlightCalendarViewIntervalForGlobal.this.refreshTimeLabels();
                FlightCalendarViewIntervalForGlobal.this.refreshHolidayTips(FlightCalendarViewIntervalForGlobal.this.mSelectCalendar, false);
                FlightCalendarViewIntervalForGlobal.this.refreshListView();
                FlightCalendarViewIntervalForGlobal.this.timeZoneResponseCount++;
                if (FlightCalendarViewIntervalForGlobal.this.timeZoneResponseCount == 2
                        && FlightCalendarViewIntervalForGlobal.this.isTrendRound
                        && FlightCalendarViewIntervalForGlobal.this.isEconomyGrade()) {
                    FlightCalendarViewIntervalForGlobal.this.lowPriceSearchDate = (Calendar) FlightCalendarViewIntervalForGlobal.this.mMinDate.clone();
                    FlightCalendarViewIntervalForGlobal.this.initTrendView();
                    FlightCalendarViewIntervalForGlobal.this.sendTrendLowPriceSearch();
                }
            }

            @Override
            public void bussinessCancel(String method, ResponseModel responseModel) {
            }
        });
        CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivity) getActivity());
    }

    /**
     * Prices show only when isNotPriceCalendar is false and mIsCanClick is set. A trend-picked
     * price (trendPrice 0 or above) wins, and 0 is shown as "--". Otherwise the price is looked up
     * in mReturnPriceMap by the right date in format 6; a return date with no entry or with a
     * blank display value shows "--" with the tag hidden.
     */
    @Override
    protected void setPriceLabel(CtripCalendarSelectModel calendarModel, boolean isNotPriceCalendar) {
        if (!isNotPriceCalendar && mIsCanClick) {
            if (trendPrice >= 0) {
                mTvRoundPrice.setText(trendPrice != 0 ? String.valueOf(trendPrice) : "--");
                mTvTag.setVisibility(View.VISIBLE);
            } else {
                String dateStr = DateUtil.getCalendarStrBySimpleDateFormat(calendarModel.rightSelectDate, 6);
                FlightIntlAndInlandLowestPriceModel returnPrice = mReturnPriceMap.get(dateStr);
                if (returnPrice == null || StringUtil.emptyOrNull(returnPrice.price.getPriceValueForDisplay())) {
                    mTvRoundPrice.setText("--");
                    mTvTag.setVisibility(View.GONE);
                } else {
                    mTvRoundPrice.setText(returnPrice.price.getPriceValueForDisplay());
                    mTvTag.setVisibility(View.VISIBLE);
                }
            }
        } else {
            mTvRoundPrice.setText("--");
            mTvTag.setVisibility(View.GONE);
        }
    }

    /**
     * Repaints every day in the shared list from priceMap. Each cell is first cleared to no price
     * and the first color; only days inside the current month and between mMinDate and mMaxDate
     * then read the entry under their format-6 key.
     */
    @Override
    protected void setLowPriceInfoModel(HashMap<String, FlightIntlAndInlandLowestPriceModel> priceMap) {
        ArrayList<ArrayList<CalendarSelectViewHelper.CalendarModel>> allDates =
                CalendarSelectViewHelper.getInstance().getArrayList();
        if (allDates != null && priceMap != null) {
            int monthCnt = allDates.size();
            for (int i = 0; i < monthCnt; i++) {
                ArrayList<CalendarSelectViewHelper.CalendarModel> weekList = allDates.get(i);
                int dayCnt = weekList.size();
                for (int j = 0; j < dayCnt; j++) {
                    CalendarSelectViewHelper.CalendarModel calModel = weekList.get(j);
                    calModel.setPrice("");
                    calModel.setPriceColor(-6710887);
                    if (calModel.isWithinCurrentMonth()) {
                        Calendar calDay = calModel.getCalendar();
                        if (!calDay.before(mMinDate) && !calDay.after(mMaxDate)) {
                            String key = DateUtil.getCalendarStrBySimpleDateFormat(calDay, 6);
                            FlightIntlAndInlandLowestPriceModel priceModel = priceMap.get(key);
                            if (priceModel != null) {
                                // A missing or non-positive price shows the fixed placeholder
                                // label instead of an amount, so the day still shows that an entry
                                // exists.
                                if (priceModel.price == null || priceModel.price.priceValue <= 0L) {
                                    calModel.setPrice("查看");
                                } else {
                                    calModel.setPrice("¥" + priceModel.price.getPriceValueForDisplay());
                                }
                                // Flag 1 switches the cell to the second color, whether or not an
                                // amount is shown.
                                if (priceModel.flag == 1) {
                                    calModel.setPriceColor(-51949);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The RN entry replaces the confirm button's text and handler with rnOkClickListener, which
     * posts the result event itself. The home entry keeps the inherited behaviour.
     */
    @Override
    protected void bindListener() {
        if (mIsRNInvoke) {
            mBtnOkDate.setText("查看航班");
            mBtnOkDate.setOnClickListener(rnOkClickListener);
        } else {
            super.bindListener();
        }
    }

    /**
     * Only logs. The view the dates came from follows isIntHomeTrendShowRnd, and an extra code is
     * sent when the chosen return date's price entry has flag 1.
     */
    @Override
    protected void onFinishBtnClick() {
        String departDateStr = DateUtil.getCalendarStrBySimpleDateFormat(mSelectCalendar.leftSelectDate, 6);
        String returnDateStr = DateUtil.getCalendarStrBySimpleDateFormat(mSelectCalendar.rightSelectDate, 6);
        HashMap<String, String> tags = new HashMap<>();
        tags.put("dedate", departDateStr);
        tags.put("redate", returnDateStr);
        CtripActionLogUtil.logCode(isIntHomeTrendShowRnd ? "c_date_from_trend_int_home_rnd" : "c_date_from_calendar_int_home_rnd", tags);
        FlightIntlAndInlandLowestPriceModel priceModel = mReturnPriceMap.get(returnDateStr);
        if (priceModel != null && priceModel.flag == 1) {
            CtripActionLogUtil.logCode("c_lowest_date_calendar_int_home_rnd", tags);
        }
        CtripActionLogUtil.logCode(isIntHomeTrendShowRnd ? "c_sure_trend_int_home_rnd" : "c_sure_calendar_int_home_rnd");
    }

    /**
     * Return-price callbacks. The map is emptied when a request starts, so prices from an earlier
     * departure date are not shown. Success redraws the label from the map; failure passes true,
     * so the label shows "--".
     */
    private BaseServerInterface lowPriceServerInterface = new BaseServerInterface() {
        @Override
        public void bussinessStar(SenderResultModel resultModel) {
            FlightCalendarViewIntervalForGlobal.this.mReturnPriceMap.clear();
        }

        @Override
        public void bussinessSuccess(String method, ResponseModel responseModel, boolean isMainThread) {
            FlightCalendarViewIntervalForGlobal.this.setPriceLabel(FlightCalendarViewIntervalForGlobal.this.mSelectCalendar, false);
            FlightCalendarViewIntervalForGlobal.this.refreshListView();
        }

        @Override
        public void bussinessFail(String method, ResponseModel responseModel, boolean isNetWorkError) {
            FlightCalendarViewIntervalForGlobal.this.setPriceLabel(FlightCalendarViewIntervalForGlobal.this.mSelectCalendar, true);
            FlightCalendarViewIntervalForGlobal.this.refreshListView();
        }

        @Override
        public void bussinessCancel(String method, ResponseModel responseModel) {
        }
    };

    /**
     * isReturnPriceLoaded stays false while a trend request is in flight. Success and failure both
     * push whatever inquireCacheBean holds to the trend view and then mark the load as done.
     */
    private BaseServerInterface trendServerInterface = new BaseServerInterface() {
        @Override
        public void bussinessStar(SenderResultModel resultModel) {
            FlightCalendarViewIntervalForGlobal.this.isReturnPriceLoaded = false;
        }

        @Override
        public void bussinessSuccess(String method, ResponseModel responseModel, boolean isMainThread) {
            FlightCalendarViewIntervalForGlobal.this.resetTrendModelFromService();
            FlightCalendarViewIntervalForGlobal.this.isReturnPriceLoaded = true;
        }

        @Override
        public void bussinessFail(String method, ResponseModel responseModel, boolean isNetWorkError) {
            FlightCalendarViewIntervalForGlobal.this.resetTrendModelFromService();
            FlightCalendarViewIntervalForGlobal.this.isReturnPriceLoaded = true;
        }

        @Override
        public void bussinessCancel(String method, ResponseModel responseModel) {
        }
    };

    /**
     * Rewrites both time labels from mSelectedDate and mReturnSelectedDate in format 17, after the
     * time-zone shifts may have moved them.
     */
    private void refreshTimeLabels() {
        if (mTvDepartTime != null && mTvReturnTime != null) {
            String departTimeStr = DateUtil.getCalendarStrBySimpleDateFormat(mSelectedDate, 17);
            mTvDepartTime.setText(departTimeStr);
            String returnTimeStr = DateUtil.getCalendarStrBySimpleDateFormat(mReturnSelectedDate, 17);
            mTvReturnTime.setText(returnTimeStr);
        }
    }

    /**
     * The departure offset moves mMinDate by itself. The shared step runs only once both sides are
     * in: it moves mTempReturnMinDate by the larger offset and mMaxDate by the smaller. For
     * example, a departure offset of +1 and an arrival offset of -1 move mMinDate +1,
     * mTempReturnMinDate +1 and mMaxDate -1.
     */
    private void applyDepartTimeDiff() {
        if (mDepartTimeDiffDay != 0) {
            mMinDate.add(Calendar.DATE, mDepartTimeDiffDay);
        }
        if (isDepartTimeZoneReady && isReturnTimeZoneReady) {
            mTempReturnMinDate.add(Calendar.DATE, mReturnTimeDiffDay >= mDepartTimeDiffDay ? mReturnTimeDiffDay : mDepartTimeDiffDay);
            mMaxDate.add(Calendar.DATE, mReturnTimeDiffDay <= mDepartTimeDiffDay ? mReturnTimeDiffDay : mDepartTimeDiffDay);
        }
    }

    /**
     * Runs the same shared step as applyDepartTimeDiff but leaves mMinDate alone. Each answer
     * calls only its own method, so for a pair of answers the shared step runs once, from
     * whichever answer comes second.
     */
    private void applyReturnTimeDiff() {
        if (isDepartTimeZoneReady && isReturnTimeZoneReady) {
            mTempReturnMinDate.add(Calendar.DATE, mReturnTimeDiffDay >= mDepartTimeDiffDay ? mReturnTimeDiffDay : mDepartTimeDiffDay);
            mMaxDate.add(Calendar.DATE, mReturnTimeDiffDay <= mDepartTimeDiffDay ? mReturnTimeDiffDay : mDepartTimeDiffDay);
        }
    }

    /**
     * Needs both selections. Whole-day differences from compareCalendarByLevel are taken for
     * mMinDate over the departure date, the departure date over mMaxDate, and the return date
     * against mMinDate, the departure date and mMaxDate. A positive departure value sends mMinDate
     * and the departure date to setDate. Any positive value, the departure ones included, sends
     * both dates to setDate with 2.
     */
    private void adjustSelectedDateRange() {
        if (mSelectedDate != null && mReturnSelectedDate != null) {
            int departBeforeMin = (int) (DateUtil.compareCalendarByLevel(mMinDate, mSelectedDate, 2) / 24 / 3600 / 1000);
            int departAfterMax = (int) (DateUtil.compareCalendarByLevel(mSelectedDate, mMaxDate, 2) / 24 / 3600 / 1000);
            if (departBeforeMin > 0 || departAfterMax > 0) {
                setDate(mMinDate, mSelectedDate);
            }
            // The departure values were taken before setDate could move mSelectedDate, so a
            // departure that had to be moved always resets the return date as well.
            int returnBeforeMin = (int) (DateUtil.compareCalendarByLevel(mMinDate, mReturnSelectedDate, 2) / 24 / 3600 / 1000);
            int returnAfterDepart = (int) (DateUtil.compareCalendarByLevel(mSelectedDate, mReturnSelectedDate, 2) / 24 / 3600 / 1000);
            int returnAfterMax = (int) (DateUtil.compareCalendarByLevel(mReturnSelectedDate, mMaxDate, 2) / 24 / 3600 / 1000);
            if (returnAfterDepart > 0 || departAfterMax > 0 || departBeforeMin > 0 || returnAfterMax > 0 || returnBeforeMin > 0) {
                setDate(mSelectedDate, mReturnSelectedDate, 2);
            }
        }
    }

    /**
     * Scans the months and then the days for the first model flagged as today, keeps a clone of it
     * and clears the flag. The scan stops at the first hit, so any later model flagged as today
     * keeps its flag.
     */
    private void findTodayCalendar(ArrayList<ArrayList<CalendarSelectViewHelper.CalendarModel>> allDates) {
        if (allDates != null) {
            int monthCnt = allDates.size();
            for (int i = 0; i < monthCnt; i++) {
                ArrayList<CalendarSelectViewHelper.CalendarModel> weekList = allDates.get(i);
                int dayCnt = weekList.size();
                for (int j = 0; j < dayCnt; j++) {
                    CalendarSelectViewHelper.CalendarModel calModel = weekList.get(j);
                    if (calModel.isToday()) {
                        todayCalendar = (Calendar) calModel.getCalendar().clone();
                        calModel.setToday(false);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Puts the flag back on the first model in the given list whose day matches todayCalendar.
     * Does nothing if loadData found no today cell.
     */
    private void markToday(ArrayList<ArrayList<CalendarSelectViewHelper.CalendarModel>> allDates) {
        if (todayCalendar != null && allDates != null) {
            int monthCnt = allDates.size();
            for (int i = 0; i < monthCnt; i++) {
                ArrayList<CalendarSelectViewHelper.CalendarModel> weekList = allDates.get(i);
                int dayCnt = weekList.size();
                for (int j = 0; j < dayCnt; j++) {
                    CalendarSelectViewHelper.CalendarModel calModel = weekList.get(j);
                    if (DateUtil.compareCalendarByLevel(todayCalendar, calModel.getCalendar(), 2) == 0L) {
                        calModel.setToday(true);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Fills priceTrendModel with the bounds, the selected pair, the round-trip type, mDayDiff and
     * the cached lowest prices, and hands it to the trend view as data. The next three builders
     * fill it the same way and differ only in the view method they call; the two resets also wait
     * for both time-zone answers.
     */
    private void updateTrendModel() {
        if (isTrendRound && flightPriceTrendView != null && inquireCacheBean != null && priceTrendModel != null) {
            priceTrendModel.setStartCalendar(mMinDate)
                    .setEndCalendar(mMaxDate)
                    .setSelDepartCalendar(mSelectedDate)
                    .setSelReturnCalendar(mReturnSelectedDate)
                    .setTripType(TripTypeEnum.RT)
                    .setDayDiff(mDayDiff)
                    .setPriceList(inquireCacheBean.getLowestPriceList());
            flightPriceTrendView.setTrendModelSync(priceTrendModel);
        }
    }

    /**
     * Same model, pushed as a loading state while prices are pending.
     */
    private void setTrendLoadingModel() {
        if (isTrendRound && flightPriceTrendView != null && inquireCacheBean != null && priceTrendModel != null) {
            priceTrendModel.setStartCalendar(mMinDate)
                    .setEndCalendar(mMaxDate)
                    .setSelDepartCalendar(mSelectedDate)
                    .setSelReturnCalendar(mReturnSelectedDate)
                    .setTripType(TripTypeEnum.RT)
                    .setDayDiff(mDayDiff)
                    .setPriceList(inquireCacheBean.getLowestPriceList());
            flightPriceTrendView.setLoadingModelSync(priceTrendModel);
        }
    }

    /**
     * Loading state for a trend-tab click when only a departure date is chosen.
     */
    private void setTrendLoadingModelFromClick() {
        if (isTrendRound && flightPriceTrendView != null && inquireCacheBean != null && priceTrendModel != null) {
            priceTrendModel.setStartCalendar(mMinDate)
                    .setEndCalendar(mMaxDate)
                    .setSelDepartCalendar(mSelectedDate)
                    .setSelReturnCalendar(mReturnSelectedDate)
                    .setTripType(TripTypeEnum.RT)
                    .setDayDiff(mDayDiff)
                    .setPriceList(inquireCacheBean.getLowestPriceList());
            flightPriceTrendView.setLoadingModelSyncFromClick(priceTrendModel);
        }
    }

    /**
     * Used by the day-span buttons; does nothing until timeZoneResponseCount is 2.
     */
    private void resetTrendModel() {
        if (isTrendRound && timeZoneResponseCount == 2 && flightPriceTrendView != null && inquireCacheBean != null && priceTrendModel != null) {
            priceTrendModel.setStartCalendar(mMinDate)
                    .setEndCalendar(mMaxDate)
                    .setSelDepartCalendar(mSelectedDate)
                    .setSelReturnCalendar(mReturnSelectedDate)
                    .setTripType(TripTypeEnum.RT)
                    .setDayDiff(mDayDiff)
                    .setPriceList(inquireCacheBean.getLowestPriceList());
            flightPriceTrendView.resetTrendModelSync(priceTrendModel);
        }
    }

    /**
     * Called when a trend search ends. It first recomputes mDayDiff from the selected pair as days
     * plus one (a 6-day gap gives 7), so the panel follows the calendar selection rather than the
     * last button value.
     */
    private void resetTrendModelFromService() {
        if (isTrendRound && timeZoneResponseCount == 2 && flightPriceTrendView != null && inquireCacheBean != null && priceTrendModel != null) {
            if (mSelectedDate != null && mReturnSelectedDate != null) {
                mDayDiff = (int) (DateUtil.compareCalendarByLevel((Calendar) mReturnSelectedDate.clone(),
                        (Calendar) mSelectedDate.clone(), 2) / 24 / 3600 / 1000);
                mDayDiff++;
            }
            priceTrendModel.setStartCalendar(mMinDate)
                    .setEndCalendar(mMaxDate)
                    .setSelDepartCalendar(mSelectedDate)
                    .setSelReturnCalendar(mReturnSelectedDate)
                    .setTripType(TripTypeEnum.RT)
                    .setDayDiff(mDayDiff)
                    .setPriceList(inquireCacheBean.getLowestPriceList());
            flightPriceTrendView.resetTrendModelFromServiceSync(priceTrendModel);
        }
    }

    // ===== Trend view callbacks =====

    @Override
    public void onCalendarSingleSelected(Calendar date, boolean isSelected) {
        // noop
    }

    /**
     * Receives a departure/return pair from the trend panel and replays it through the inherited
     * single-date selection: bIsLeft is set to true, then the cloned start is picked as the left
     * date, then the cloned end, then initView runs. trendPrice is set before the replay; a
     * non-negative price is kept and any negative one becomes -1. Exceptions are logged, not
     * thrown.
     */
    @Override
    public void onCalendarDoubleSelected(Calendar startDate, Calendar endDate, int price, boolean isTrend) {
        try {
            if (startDate != null && endDate != null) {
                isFromDoubleSelect = true;
                Calendar startClone = (Calendar) startDate.clone();
                Calendar endClone = (Calendar) endDate.clone();
                CalendarSelectViewHelper.CalendarModel leftModel = new CalendarSelectViewHelper.CalendarModel();
                leftModel.setDisableFalse();
                leftModel.setCalendar(startClone);
                this.bIsLeft = true;
                if (price >= 0) {
                    trendPrice = price;
                } else {
                    trendPrice = -1;
                }
                super.onDateSelected(leftModel);
                CalendarSelectViewHelper.CalendarModel rightModel = new CalendarSelectViewHelper.CalendarModel();
                rightModel.setDisableFalse();
                rightModel.setCalendar(endClone);
                super.onDateSelected(rightModel);
                super.initView();
            }
        } catch (Exception e) {
            FlightExceptionLogUtil.logException("FlightCalendarViewIntervalForGlobal", e);
        }
    }

    /**
     * Trend panel callback that enables or disables the plus button (isPlus true) or the minus
     * button.
     */
    @Override
    public void setOperEnabled(boolean isPlus, boolean enabled) {
        if (isPlus) {
            if (mTrendDayPlus != null) {
                mTrendDayPlus.setEnabled(enabled);
            }
        } else {
            if (mTrendDayMinus != null) {
                mTrendDayMinus.setEnabled(enabled);
            }
        }
    }

    /**
     * Shifts the two stored times left, stores the current time, and returns true when the
     * previous click was at most 650 ms ago. For example, clicks at 1000 and 1500 ms return true
     * on the second. Every call records its time, so throttled clicks also count as the previous
     * click.
     */
    private boolean isClickTooFrequent() {
        System.arraycopy(clickTimestamps, 1, clickTimestamps, 0, clickTimestamps.length - 1);
        clickTimestamps[clickTimestamps.length - 1] = SystemClock.uptimeMillis();
        return 650L >= SystemClock.uptimeMillis() - clickTimestamps[0];
    }

    /**
     * If the whole-day difference of mTempReturnMinDate over the new departure date is positive,
     * it is passed with mBackMinDate to setDate; otherwise mBackMinDate is left as it is.
     */
    private void adjustReturnMinDate(Calendar newDepartDate) {
        if (newDepartDate != null && mTempReturnMinDate != null) {
            int diffDays = (int) (DateUtil.compareCalendarByLevel(mTempReturnMinDate, newDepartDate, 2) / 24 / 3600 / 1000);
            if (diffDays > 0) {
                setDate(mTempReturnMinDate, mBackMinDate);
            }
        }
    }

    /**
     * Builds a tip text view and shows it in a popup anchored at the bottom centre of the window.
     * Without an activity, nothing is shown.
     */
    private void showReturnDateTip() {
        TextView tipText = new TextView(getContext());
        tipText.setText("请选择返程日期");
        tipText.setTextSize(15.0f);
        tipText.setTextColor(Color.parseColor("#ffffff"));
        tipText.setPadding(DeviceUtil.getPixelFromDip(27.0f), DeviceUtil.getPixelFromDip(12.0f),
                DeviceUtil.getPixelFromDip(27.0f), DeviceUtil.getPixelFromDip(12.0f));
        tipText.setBackgroundResource(1510080553);
        int bottomMargin = DeviceUtil.getPixelFromDip(50.0f);
        if (mBottomContainer != null) {
            int containerHeight = mBottomContainer.getHeight();
            // A laid-out container puts the tip 10 dp above it; for example, a 150 px container at
            // 3 px per dp gives 180 px. A zero height falls back to 50 dp.
            if (containerHeight > 0) {
                bottomMargin = containerHeight + DeviceUtil.getPixelFromDip(10.0f);
            } else {
                bottomMargin = DeviceUtil.getPixelFromDip(50.0f);
            }
        }
        if (getActivity() != null) {
            trendPopupWindow = new PopupWindow(getActivity());
            ColorDrawable drawable = new ColorDrawable(0xFFFFFF);
            trendPopupWindow.setBackgroundDrawable(drawable);
            trendPopupWindow.setContentView(tipText);
            trendPopupWindow.showAtLocation(getActivity().getWindow().getDecorView(),
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, bottomMargin);
        }
    }

    /**
     * Closes the tip only if one was created and is showing. It is called on scroll and when the
     * trend tab opens.
     */
    private void dismissReturnDateTip() {
        if (trendPopupWindow != null && trendPopupWindow.isShowing()) {
            trendPopupWindow.dismiss();
        }
    }

    /**
     * Records in an inherited flag that the trend panel reached its left edge.
     */
    @Override
    public void onScrollToLeftEdge() {
        hasScrollToLeft = true;
    }

    /**
     * Records in an inherited flag that the trend panel reached its right edge.
     */
    @Override
    public void onScrollToRightEdge() {
        hasScrollToRight = true;
    }

    /**
     * Logs the date the trend panel scrolled back to, tagged with the current entry.
     */
    @Override
    public void onScrollBackToCurDate(Calendar curDate) {
        if (curDate != null) {
            HashMap<String, String> tags = new HashMap<>();
            tags.put("date", DateUtil.getCalendarStrBySimpleDateFormat(curDate, 6));
            CtripActionLogUtil.logCode(mIsRNInvoke ? "c_back_date_int_list_rnd" : "c_back_date_int_home_rnd", tags);
        }
    }

    /**
     * Logs the low-price date the trend panel jumped to, tagged with the current entry.
     */
    @Override
    public void onAnchorLowPriceDate(Calendar curDate) {
        if (curDate != null) {
            HashMap<String, String> tags = new HashMap<>();
            tags.put("date", DateUtil.getCalendarStrBySimpleDateFormat(curDate, 6));
            CtripActionLogUtil.logCode(mIsRNInvoke ? "c_lowest_date_int_list_rnd" : "c_lowest_date_int_home_rnd", tags);
        }
    }

    // ===== RN OK click listener =====

    private View.OnClickListener rnOkClickListener = new View.OnClickListener() {
        // Acts only when clicks are enabled and both dates are set. When an exchange model exists,
        // it posts an OnIntervalCalendarSelectEvent with the model's id and both dates on the
        // default EventBus. It then logs which view the dates came from, plus a low-price code
        // when the return entry has flag 1, and finishes the activity.
        @Override
        public void onClick(View v) {
            if (mIsCanClick && mSelectCalendar != null
                    && mSelectCalendar.leftSelectDate != null
                    && mSelectCalendar.rightSelectDate != null) {
                if (mCalendarExchangeModel != null) {
                    OnIntervalCalendarSelectEvent event = new OnIntervalCalendarSelectEvent();
                    event.mEventId = mCalendarExchangeModel.getId();
                    event.mLeftCalendar = mSelectCalendar.leftSelectDate;
                    event.mRightCalendar = mSelectCalendar.rightSelectDate;
                    EventBus.getDefault().post(event);
                }
                String departDateStr = DateUtil.getCalendarStrBySimpleDateFormat(mSelectCalendar.leftSelectDate, 6);
                String returnDateStr = DateUtil.getCalendarStrBySimpleDateFormat(mSelectCalendar.rightSelectDate, 6);
                HashMap<String, String> tags = new HashMap<>();
                tags.put("dedate", departDateStr);
                tags.put("redate", returnDateStr);
                CtripActionLogUtil.logCode(isIntListTrendShowRnd ? "c_date_from_trend_int_list_rnd" : "c_date_from_calendar_int_list_rnd", tags);
                FlightIntlAndInlandLowestPriceModel priceModel = mReturnPriceMap.get(returnDateStr);
                if (priceModel != null && priceModel.flag == 1) {
                    CtripActionLogUtil.logCode("c_lowest_date_calendar_int_list_rnd", tags);
                }
                CtripActionLogUtil.logCode(isIntListTrendShowRnd ? "c_sure_trend_int_list_rnd" : "c_sure_calendar_int_list_rnd");
                if (FlightCalendarViewIntervalForGlobal.this.getActivity() != null) {
                    FlightCalendarViewIntervalForGlobal.this.getActivity().finish();
                }
            }
        }
    };

    // ===== Price Param class =====

    public static class GlobalLowPriceParams extends FlightCalendarViewInterval.LowPriceParams {
        /**
         * Same object as mReturnPriceMap, so the entries parsed here are what setPriceLabel and
         * the confirm logs read.
         */
        public HashMap<String, FlightIntlAndInlandLowestPriceModel> mPriceMap;
        public ArrayList<ArrayList<CalendarSelectViewHelper.CalendarModel>> mAllDateList;
        /**
         * Repaint bounds, set by sendLowPriceSearch to mMinDate and mMaxDate; mSelDate is the
         * departure date the prices belong to.
         */
        public Calendar mDepartDate;
        public Calendar mReturnDate;
        public Calendar mSelDate;

        /**
         * Keeps only entries with both dates whose first eight departure characters equal mSelDate
         * in format 6, and stores each under the first eight characters of its return date. A
         * later entry with the same return key replaces an earlier one. All cells are then
         * repainted the same way setLowPriceInfoModel repaints them, using mDepartDate and
         * mReturnDate as bounds.
         */
        @Override
        public void parsePriceList(ArrayList<FlightIntlAndInlandLowestPriceModel> priceList) {
            if (priceList != null && mPriceMap != null) {
                for (FlightIntlAndInlandLowestPriceModel price : priceList) {
                    if (!StringUtil.emptyOrNull(price.departDate) && !StringUtil.emptyOrNull(price.returnDate)
                            && price.departDate.substring(0, 8).equals(DateUtil.getCalendarStrBySimpleDateFormat(mSelDate, 6))) {
                        String returnKey = price.returnDate.substring(0, 8);
                        mPriceMap.put(returnKey, price);
                    }
                }
                int monthCnt = mAllDateList.size();
                for (int i = 0; i < monthCnt; i++) {
                    ArrayList<CalendarSelectViewHelper.CalendarModel> weekList = mAllDateList.get(i);
                    int dayCnt = weekList.size();
                    for (int j = 0; j < dayCnt; j++) {
                        CalendarSelectViewHelper.CalendarModel calModel = weekList.get(j);
                        calModel.setPrice("");
                        calModel.setPriceColor(-6710887);
                        if (calModel.isWithinCurrentMonth()) {
                            Calendar calDay = calModel.getCalendar();
                            if (!calDay.before(mDepartDate) && !calDay.after(mReturnDate)) {
                                String key = DateUtil.getCalendarStrBySimpleDateFormat(calDay, 6);
                                FlightIntlAndInlandLowestPriceModel priceModel = mPriceMap.get(key);
                                if (priceModel != null) {
                                    if (priceModel.price == null || priceModel.price.priceValue <= 0L) {
                                        calModel.setPrice("查看");
                                    } else {
                                        calModel.setPrice("¥" + priceModel.price.getPriceValueForDisplay());
                                    }
                                    if (priceModel.flag == 1) {
                                        calModel.setPriceColor(-51949);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // ===== Event class =====

    public static class OnIntervalCalendarSelectEvent extends FlightOnCalendarSelectEvent {
        /**
         * Dates that rnOkClickListener carries to EventBus subscribers, alongside the inherited
         * mEventId.
         */
        public Calendar mLeftCalendar;
        public Calendar mRightCalendar;
    }
}
