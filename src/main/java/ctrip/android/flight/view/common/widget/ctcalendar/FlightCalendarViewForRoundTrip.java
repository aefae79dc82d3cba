/*
 * Round-trip flight date picker built on the single-month calendar fragment. A two-tab bar
 * (departure and return) sits above the base calendar, and one calendar list serves both legs by
 * swapping which date range and selection it renders. Picking a departure date flies a date/price
 * bubble into the departure tab and recolors the days before that date. On a fixed schedule of
 * delayed posts on the tab view, it then narrows the range, scrolls and flips to the return tab.
 * Picking a return date flies a bubble into the return tab and then hands both dates to the host
 * activity. The mCur* calendars are the shared state that setValue feeds to the base renderer, and
 * mRunningAnimations counts in-flight steps so taps arriving mid-sequence are dropped.
 */
package ctrip.android.flight.view.common.widget.ctcalendar;

import ctrip.android.flight.R;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.basebusiness.sotp.models.ResponseModel;
import ctrip.android.flight.business.common.model.FlightIntlAndInlandLowestPriceModel;
import ctrip.base.ui.ctcalendar.CalendarSelectViewHelper;
import ctrip.base.ui.ctcalendar.CalendarSelectViewHelper.CalendarModel;
import ctrip.base.ui.ctcalendar.CtripCalendarModel;
import ctrip.base.ui.ctcalendar.CtripCalendarViewBase;
import ctrip.base.ui.ctcalendar.CtripCalendarViewForSingle;
import ctrip.base.ui.ctcalendar.CtripWeekViewBase;
import ctrip.business.handle.PriceType;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class FlightCalendarViewForRoundTrip extends CtripCalendarViewForSingle {
    public static final String TAG = "tagFlightCalendarViewForRoundTrip";
    /**
     * Milliseconds for each animation step and the base unit of the delayed posts; divided by
     * 1000f it also gives the 0.5 alpha of the inactive return tab label.
     */
    protected final int AnimationDuration = 500;
    /**
     * The view returned by super.onCreateView, to which the tab bar is appended.
     */
    protected View mRootView;
    /**
     * Selection handed to the base renderer through setValue; set to year 0, January, day 0
     * whenever no day of the current leg should be drawn as selected.
     */
    protected Calendar mCurSelectDate;
    /**
     * Range handed to the base renderer through setValue; it holds a copy of either the departure
     * or the return range, depending on the active tab.
     */
    protected Calendar mCurMinDate;
    protected Calendar mCurMaxDate;
    /**
     * Departure range; updateDepartDateRange copies it from the base mMinDate/mMaxDate.
     */
    protected Calendar mDepartMinDate;
    protected Calendar mDepartMaxDate;
    /**
     * Return range; updateReturnDateRange sets it from the chosen departure date to the base
     * mMaxDate.
     */
    protected Calendar mReturnMinDate;
    protected Calendar mReturnMaxDate;
    /**
     * Chosen dates of each leg, stored at midnight by setDate; both are passed to the host
     * activity once the return date is picked.
     */
    protected Calendar mSelectDepartDate;
    protected Calendar mSelectReturnDate;
    /**
     * True while the return tab is active; decides which handler onDateSelected uses and which
     * price map refreshCalendarPrice applies.
     */
    protected boolean mIsReturn = false;

    // Count of running animations; date taps and tab clicks are ignored while non-zero
    private int mRunningAnimations = 0;
    /**
     * Tab bar inflated from mobi_flight_calendar_tab. Each tab has a title text and a detail
     * container (date and price) whose height stays 0 until a date for that leg is chosen.
     */
    protected View mTabView;
    protected TextView mTabGoText;
    protected TextView mTabReturnText;
    protected View mGoDetailContainer;
    protected TextView mGoDateText;
    protected TextView mGoPriceText;
    protected View mReturnDetailContainer;
    protected TextView mReturnDateText;
    protected TextView mReturnPriceText;
    /**
     * Underline that slides between the left and right halves of the tab bar.
     */
    protected View mUnderLine;
    protected View mTabGo;
    protected View mTabReturn;

    /**
     * True between onCreate and onDestroy; delayed callbacks check it before calling into the
     * activity.
     */
    protected boolean mIsActive = false;
    /**
     * City codes and ids taken from the FlightCalendarSelectExchangeModelBuilder in prepareData.
     */
    protected String mDepartCityCode = "";
    protected int mDepartCityId;
    protected String mArriveCityCode = "";
    protected int mArriveCityId;
    /**
     * Lowest-price entries per leg, keyed by the date string DateUtil formats with style 6; looked
     * up when showing a bubble or applying prices.
     */
    protected HashMap<String, FlightIntlAndInlandLowestPriceModel> mDepartPriceList = new HashMap<>();
    protected HashMap<String, FlightIntlAndInlandLowestPriceModel> mReturnPriceList = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIsActive = true;
    }

    @Override
    public void onDestroy() {
        // Cleared first so a double-selection notification posted before destruction does nothing
        // when it fires.
        mIsActive = false;
        // Blanks the prices on the shared CalendarSelectViewHelper day models before the base
        // teardown.
        clearPrices();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        mPartProcessLayout.removeProcess();
    }

    protected void doBusinessFail(String tag, ResponseModel responseModel, boolean hasCache) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The tab bar is added on top of the base view under base_rootview, with a fixed height of
        // 50dp converted to device pixels.
        mRootView = super.onCreateView(inflater, container, savedInstanceState);
        mTabView = inflater.inflate(R.layout.mobi_flight_calendar_tab, null);
        // initTabViews reads mIsReturn and mSelectDepartDate, so they must already hold the
        // opening state when the tab views are built.
        initTabViews();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, DeviceInfoUtil.getPixelFromDip(50));
        mTabView.setLayoutParams(params);

        ViewGroup parent = (ViewGroup) mRootView.findViewById(R.id.base_rootview);
        parent.addView(mTabView);
        mTitleView.setTitleText(R.string.key_flightintl_calendar);

        return mRootView;
    }

    /**
     * 增加获取数据、传递默认数据逻辑
     */
    @Override
    protected void prepareData() {
        super.prepareData();
        // Opening state comes from the serialized CtripCalendarModel. Only a
        // FlightCalendarSelectExchangeModelBuilder supplies the tab, departure date and cities;
        // otherwise the defaults (departure tab, no chosen departure date) stay.
        if(mExtraData != null) {
            CtripCalendarModel calendarModel = (CtripCalendarModel) mExtraData.getSerializable("key_CtripCalendarModel");
            if(calendarModel != null && calendarModel.getBuilder() instanceof FlightCalendarSelectExchangeModelBuilder){
                FlightCalendarSelectExchangeModelBuilder modelBuilder = (FlightCalendarSelectExchangeModelBuilder) calendarModel.getBuilder();
                mIsReturn = modelBuilder.isReturnDate();
                mSelectDepartDate = calendarModel.getmDepartSelectedDate();
                mDepartCityCode = calendarModel.getDepartCityCode();
                mArriveCityCode = modelBuilder.getArriveCityCode();
                mDepartCityId = modelBuilder.getDepartCityId();
                mArriveCityId = modelBuilder.getArriveCityId();
            }
        }

        // Each range field gets its own Calendar because setDate copies into an existing object
        // and does nothing when the destination is null.
        mCurSelectDate = DateUtil.getCurrentCalendar();
        mCurMinDate = DateUtil.getCurrentCalendar();
        mCurMaxDate = DateUtil.getCurrentCalendar();
        mDepartMinDate = DateUtil.getCurrentCalendar();
        mDepartMaxDate = DateUtil.getCurrentCalendar();
        mReturnMinDate = DateUtil.getCurrentCalendar();
        mReturnMaxDate = DateUtil.getCurrentCalendar();

        // Passing the same object as source and destination normalizes it in place to midnight
        // with zero milliseconds.
        setDate(mMinDate, mMinDate);
        setDate(mMaxDate, mMaxDate);
        setDate(mSelectDepartDate, mSelectDepartDate);
        // The opening tab decides the first range shown: the departure tab shows the whole base
        // range, the return tab the span from the chosen departure date to the base maximum.
        // Without a departure date the return minimum keeps its initial current-time value.
        if (!mIsReturn) {
            updateDepartDateRange();
            setDate(mDepartMaxDate, mCurMaxDate);
            setDate(mDepartMinDate, mCurMinDate);
        } else {
            updateReturnDateRange();
            setDate(mReturnMaxDate, mCurMaxDate);
            setDate(mReturnMinDate, mCurMinDate);
        }
        // Year 0, January, day 0 lies outside any displayed range, so no day opens selected.
        mCurSelectDate.set(0, 0, 0);
    }

    /**
     * Copies only the calendar day of sour into des, with time of day and milliseconds zeroed, so
     * before/after checks compare whole days. Source comes first, destination second; if either is
     * null nothing changes. Example: sour 5 March 14:30 makes des 5 March 00:00:00.000.
     */
    protected static void setDate(Calendar sour, Calendar des) {
        if (des == null || sour == null) {
            return;
        }

        des.set(sour.get(Calendar.YEAR), sour.get(Calendar.MONTH), sour.get(Calendar.DATE), 0, 0, 0);
        des.set(Calendar.DAY_OF_YEAR, sour.get(Calendar.DAY_OF_YEAR));
        des.set(Calendar.MILLISECOND, 0);
    }

    @Override
    protected void onDateSelected(CalendarModel calendarModel) {
        // A tap during a bubble, color or scroll step is dropped, so a second sequence cannot
        // start on top of a running one.
        if(mRunningAnimations > 0){
            return;
        }

        // The active tab picks the handler. Only when it accepts the day (inside that leg's range)
        // does the day become the rendered selection, and a c_calendar_item log with the formatted
        // date is sent.
        if (mIsReturn? onReturnDateSelected(calendarModel) : onDepartDateSelected(calendarModel)) {
            setDate(calendarModel.getCalendar(), mCurSelectDate);
            refreshListView();

            if (calendarModel != null) {
                HashMap<String, String> logmap = new HashMap<>();
                logmap.put("date", DateUtil.getCalendarStrBySimpleDateFormat(calendarModel.getCalendar(), 6));
                CtripActionLogUtil.logCode("c_calendar_item", logmap);
            }
        }
    }

    /**
     * Rejects a day outside the departure range, and any day while a bound is null. On success the
     * day becomes mSelectDepartDate, prices are cleared and a bubble starts. Three delayed posts
     * on mTabView run the rest. At 500 ms the days from the departure minimum up to the new return
     * minimum fade from 0xFF333333 to 0xFFCCCCCC, and when that ends the rendered range becomes
     * the return range. At 1200 ms (2 × 500 + 200) the list scrolls to the return minimum and the
     * tab flips to return.
     */
    protected boolean onDepartDateSelected(CalendarModel calendarModel){
        Calendar calendar = calendarModel.getCalendar();
        if (mDepartMinDate == null || calendar.before(mDepartMinDate)) {
            return false;
        }
        if (mDepartMaxDate == null || calendar.after(mDepartMaxDate)) {
            return false;
        }
        if (mSelectDepartDate == null){
            mSelectDepartDate = DateUtil.getCurrentCalendar();
        }
        setDate(calendar, mSelectDepartDate);
        clearPrices();
        View selectDayView = weeksAdapter.getSelectDayView();
        if (selectDayView != null) {
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            selectDayView.measure(spec, spec);
            // The tapped day's view carries an int[2] position in its tag; adding half its
            // measured width and height moves that point to the day's center, where the bubble
            // starts.
            int[] location = (int[]) selectDayView.getTag();
            final Point point = new Point(location[0], location[1]);
            point.x += selectDayView.getMeasuredWidth()/2;
            point.y += selectDayView.getMeasuredHeight()/2;
            String strCalendar = DateUtil.getCalendarStrBySimpleDateFormat(mSelectDepartDate, 6);
            FlightIntlAndInlandLowestPriceModel priceModel = mDepartPriceList.get(strCalendar);
            showDateBubble(point, mSelectDepartDate, priceModel == null ? null : priceModel.price, false);
        }

        // Computed now, before the delayed posts, so both the fade in runnable1 and the scroll in
        // runnable3 use the new return minimum.
        updateReturnDateRange();
        Runnable runnable1 = new Runnable() {
            @Override
            public void run() {
                Runnable runnable2 = new Runnable() {
                    @Override
                    public void run() {
                        setDate(mReturnMinDate, mCurMinDate);
                        setDate(mReturnMaxDate, mCurMaxDate);
                        refreshListView();
                    }
                };


                // Clears the visible selection before the fade so the chosen day is not drawn
                // selected while the range changes.
                mCurSelectDate.set(0, 0, 0);
                animateDateRangeColor(mDepartMinDate, mReturnMinDate, 0xFF333333, 0xFFCCCCCC, AnimationDuration, runnable2);
            }
        };
        Runnable runnable3 = new Runnable() {
            @Override
            public void run() {
                setScrollDuration(500);
                scrollToDay(mReturnMinDate);
                deferAnimationEnd(AnimationDuration);
            }
        };
        Runnable runnable4 = new Runnable() {
            @Override
            public void run() {
                switchToReturnTab();
            }
        };
        mTabView.postDelayed(runnable1, AnimationDuration);
        // Both posts share one delay; the Looper runs equal-time posts in posting order, so the
        // scroll starts before switchToReturnTab. deferAnimationEnd keeps taps blocked for the 500
        // ms scroll.
        mTabView.postDelayed(runnable3, 2 * AnimationDuration + 200);
        mTabView.postDelayed(runnable4, 2 * AnimationDuration + 200);
        return true;
    }

    /**
     * Same range check against the return range; an accepted day becomes mSelectReturnDate and
     * flies into the return tab. The host activity is notified 600 ms later (500 + 100), after the
     * 500 ms bubble has finished.
     */
    protected boolean onReturnDateSelected(CalendarModel calendarModel){
        Calendar calendar = calendarModel.getCalendar();
        if (mReturnMinDate == null || calendar.before(mReturnMinDate)) {
            return false;
        }
        if (mReturnMaxDate == null || calendar.after(mReturnMaxDate)) {
            return false;
        }
        if (mSelectReturnDate == null){
            mSelectReturnDate = DateUtil.getCurrentCalendar();
        }
        setDate(calendar, mSelectReturnDate);
        View selectDayView = weeksAdapter.getSelectDayView();
        if (selectDayView != null) {
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            selectDayView.measure(spec, spec);
            int[] location = (int[]) selectDayView.getTag();
            final Point point = new Point(location[0], location[1]);
            point.x += selectDayView.getMeasuredWidth() / 2;
            point.y += selectDayView.getMeasuredHeight() / 2;
            String strCalendar = DateUtil.getCalendarStrBySimpleDateFormat(mSelectReturnDate, 6);
            FlightIntlAndInlandLowestPriceModel priceModel = mReturnPriceList.get(strCalendar);
            showDateBubble(point, mSelectReturnDate, priceModel == null ? null : priceModel.price, true);
        }
        mTabView.postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyCalendarDoubleSelected();
            }
        }, AnimationDuration + 100);
        return true;
    }

    /**
     * Looks up the tab bar views and puts the bar in the departure state: both detail containers
     * collapsed to height 0, the return label in the latent style at alpha 0.5 (500 / 1000f), and
     * the animation counter reset.
     */
    private void initTabViews() {
        mTabGoText = (TextView) mTabView.findViewById(R.id.tab_go_text);
        mTabReturnText = (TextView) mTabView.findViewById(R.id.tab_return_text);

        mGoDetailContainer = mTabView.findViewById(R.id.tab_go_center);
        mGoDateText = (TextView) mGoDetailContainer.findViewById(R.id.go_date_text);
        mGoPriceText = (TextView) mGoDetailContainer.findViewById(R.id.go_price_text);
        mReturnDetailContainer = mTabView.findViewById(R.id.tab_return_center);
        // Both detail containers use the same child ids, so each lookup is scoped to its own
        // container.
        mReturnDateText = (TextView) mReturnDetailContainer.findViewById(R.id.go_date_text);
        mReturnPriceText = (TextView) mReturnDetailContainer.findViewById(R.id.go_price_text);

        mUnderLine = mTabView.findViewById(R.id.tab_return_line);
        setViewHeight(mGoDetailContainer, 0);
        setViewHeight(mReturnDetailContainer, 0);
        mTabReturnText.setTextAppearance(getContext(), R.style.cta_flight_calendar_latent_text);
        mTabReturnText.setAlpha(AnimationDuration / 1000f);
        mRunningAnimations = 0;
        mTabGo = mTabView.findViewById(R.id.tab_go);
        mTabReturn = mTabView.findViewById(R.id.tab_return);

        // Only the departure tab gets a click listener; the return tab is reached by picking a
        // departure date.
        mTabGo.setOnClickListener(mTabClickListener);
        // Runs on every layout pass of the tab bar, giving each tab and the underline half of its
        // measured width, so the underline's 0 to 0.5 parent-relative translation lands exactly on
        // one tab.
        mTabView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int width = mTabView.getMeasuredWidth()/2;
                setViewWidth(mTabGo, width);
                setViewWidth(mTabReturn, width);
                setViewWidth(mUnderLine, width);
            }
        });

        if (mIsReturn) {
            // Opened on the return date: show the departure detail without animation
            if (mSelectDepartDate != null) {
                mTabGoText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
                // The expanded height is the container's top padding plus the date text size in
                // pixels, the same height showDateBubble animates toward.
                float detailHeight = mGoDetailContainer.getPaddingTop() + mGoDateText.getTextSize();
                setViewHeight(mGoDetailContainer, (int) detailHeight);
                mGoDetailContainer.setVisibility(View.VISIBLE);
                // Calendar months are zero-based, hence + 1; for example, 5 March formats as
                // "3月5日".
                String goDateStr = String.format("%d月%d日",
                        mSelectDepartDate.get(Calendar.MONTH) + 1, mSelectDepartDate.get(Calendar.DAY_OF_MONTH));
                mGoDateText.setText(goDateStr);
                String strDate = DateUtil.getCalendarStrBySimpleDateFormat(mSelectDepartDate, 6);
                FlightIntlAndInlandLowestPriceModel priceModel = mDepartPriceList.get(strDate);
                // A price is shown only when positive; otherwise the price line is removed from
                // layout.
                if (priceModel != null && priceModel.price != null && priceModel.price.priceValue > 0) {
                    mGoPriceText.setVisibility(View.VISIBLE);
                    mGoPriceText.setText("¥" + priceModel.price.getPriceValueForDisplay());
                } else {
                    mGoPriceText.setVisibility(View.GONE);
                }
                // Posted so the scroll to the start of the return range runs after the view has
                // been laid out.
                mTabView.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollToDay(mCurMinDate);
                    }
                });
            }
            // A zero-length animation places the underline straight on the right half; its end
            // callback still lowers the counter the call raises.
            animateUnderLine(true, 0);
            mTabReturnText.setAlpha(1f);
        }
    }

    /**
     * Only adjusts existing layout params; a view without params is left unchanged.
     */
    private void setViewWidth(View v, int w) {
        ViewGroup.LayoutParams params = v.getLayoutParams();
        if (params != null) {
            params.width = w;
            v.setLayoutParams(params);
        }
    }

    /**
     * Same as setViewWidth for height; a height of 0 collapses a detail container.
     */
    private void setViewHeight(View v, int h) {
        ViewGroup.LayoutParams params = v.getLayoutParams();
        if (params != null) {
            params.height = h;
            v.setLayoutParams(params);
        }
    }

    /**
     * Fades target linearly from startAlpha to endAlpha over 500 ms without touching
     * mRunningAnimations; 0.5 to 1 gives 0.75 halfway.
     */
    private void animateViewAlpha(final View target, final float startAlpha, final float endAlpha) {

        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        valueAnimator.setDuration(AnimationDuration);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                float alpha = startAlpha + value*(endAlpha - startAlpha);
                target.setAlpha(alpha);
            }
        });
        valueAnimator.start();
    }

    /**
     * Returns to the departure leg: prices cleared, departure range restored, a 500 ms scroll to
     * its start with taps blocked, and the tab switched. 700 ms later the rendered range becomes
     * the departure range, and the days from the departure minimum up to the return minimum fade
     * back from 0xFFCCCCCC to 0xFF333333. These steps run even when the departure tab is already
     * active, since only switchToDepartTab checks the tab.
     */
    private View.OnClickListener mTabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mRunningAnimations != 0) {
                return;
            }

            clearPrices();
            updateDepartDateRange();
            setScrollDuration(AnimationDuration);
            scrollToDay(mDepartMinDate);
            deferAnimationEnd(AnimationDuration);
            switchToDepartTab();
            Runnable runnable2 = new Runnable() {
                @Override
                public void run() {
                    updateDepartDateRange();
                    setDate(mDepartMinDate, mCurMinDate);
                    setDate(mDepartMaxDate, mCurMaxDate);
                    animateDateRangeColor(mDepartMinDate, mReturnMinDate, 0xFFCCCCCC, 0xFF333333, AnimationDuration, null);
                }
            };
            mTabView.postDelayed(runnable2, 200 + AnimationDuration);
        }
    };

    /**
     * Blocks taps for duration ms during steps that have no end callback, such as a smooth scroll,
     * by raising the counter now and lowering it in a delayed post.
     */
    private void deferAnimationEnd(int duration) {
        mRunningAnimations++;
        mTabView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRunningAnimations--;
            }
        }, duration);
    }

    /**
     * Slides the underline by a fraction of the parent's width: 0 to 0.5 moves it onto the right
     * (return) tab, 0.5 to 0 back onto the left. setFillAfter keeps it at the end position, and
     * the counter is raised after starting and lowered in onAnimationEnd.
     */
    private void animateUnderLine(boolean isRight, int duration) {
        float start = 0.5f, end = 0f;
        if (isRight) {
            start = 0f;
            end = 0.5f;
        }
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, start, Animation.RELATIVE_TO_PARENT, end,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(duration);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mRunningAnimations--;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        animation.setFillAfter(true);
        mUnderLine.startAnimation(animation);
        mRunningAnimations++;
    }

    /**
     * Collects every day model in the shared CalendarSelectViewHelper list that lies on or after
     * startDate and before endDate. It then blends each one's date color channel by channel from
     * startColor to endColor over duration ms, refreshing the list each frame. Example: red 0x33
     * (51) to 0xCC (204) has delta 153, so at 0.5 the channel is 51 + 76 = 127.
     */
    private void animateDateRangeColor(final Calendar startDate, final Calendar endDate,
                                       final int startColor, final int endColor, final int duration,
                                       @Nullable final Runnable onEnd) {
        ArrayList<ArrayList<CalendarModel>> arrayList = CalendarSelectViewHelper.getInstance().getArrayList();
        final ArrayList<CalendarModel> enabledDateList = new ArrayList<>();

        for (ArrayList<CalendarModel> subList : arrayList) {
            for (CalendarModel model : subList) {
                Calendar calendar = model.getCalendar();
                // The difference is divided by 86,400,000 (24·3600·1000), the milliseconds in a
                // day, and truncated toward zero; startDelta >= 0 together with endDelta < 0 gives
                // the half-open range from startDate up to, but not including, endDate.
                int startDelta = (int) (DateUtil.compareCalendarByLevel(calendar, startDate, Calendar.MONTH)/24/3600/1000);
                int endDelta = (int) (DateUtil.compareCalendarByLevel(calendar, endDate, Calendar.MONTH)/24/3600/1000);
                if (startDelta >= 0 && endDelta < 0) {
                    enabledDateList.add(model);
                }
            }
        }

        // Deltas are per channel, so A, R, G and B each move in a straight line; with both colors
        // opaque the alpha delta is 0.
        final int deltaAlpha = Color.alpha(endColor) - Color.alpha(startColor);
        final int deltaRed = Color.red(endColor) - Color.red(startColor);
        final int deltaGreen = Color.green(endColor) - Color.green(startColor);
        final int deltaBlue = Color.blue(endColor) - Color.blue(startColor);
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                for (CalendarModel calendar : enabledDateList) {
                    calendar.setDateColor(Color.argb(
                            Color.alpha(startColor) + (int) (deltaAlpha * value),
                            Color.red(startColor) + (int) (deltaRed * value),
                            Color.green(startColor) + (int) (deltaGreen * value),
                            Color.blue(startColor) + (int) (deltaBlue * value)));
                }
                refreshListView();
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Models are reset to -1 after the run. onEnd runs before the counter drops, so a
                // range change it makes happens while taps are still blocked.
                for (CalendarModel calendar : enabledDateList) {
                    calendar.setDateColor(-1);
                }
                if (onEnd != null) {
                    onEnd.run();
                }
                mRunningAnimations--;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator.setDuration(duration);
        valueAnimator.start();
        mRunningAnimations++;
    }

    /**
     * No-op when the departure tab is already active. Otherwise it calls the subclass hook,
     * collapses both detail containers, restores both labels to 17 dip, slides the underline left,
     * fades the return label to 0.5 and clears the visible selection; ranges are left to the
     * caller.
     */
    private void switchToDepartTab() {

        if (mIsReturn) {
            mIsReturn = false;
            onSwitchToDepartCalendar();
            setViewHeight(mGoDetailContainer, 0);
            mTabGoText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
            setViewHeight(mReturnDetailContainer, 0);
            mTabReturnText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
            animateUnderLine(false, AnimationDuration);
            animateViewAlpha(mTabReturnText, mTabReturnText.getAlpha(), AnimationDuration / 1000f);
            mCurSelectDate.set(0, 0, 0);
            refreshListView();
        }
    }

    /**
     * No-op when the return tab is already active. Otherwise it calls the hook, slides the
     * underline right and brings the return label to full alpha. It then clears the visible
     * selection, recomputes the return range from the chosen departure date and makes it the
     * rendered range.
     */
    private void switchToReturnTab() {
        if (!mIsReturn) {
            mIsReturn = true;
            onSwitchToReturnCalendar();
            animateUnderLine(true, AnimationDuration);
            animateViewAlpha(mTabReturnText, mTabReturnText.getAlpha(), 1f);

            mCurSelectDate.set(0, 0, 0);
            updateReturnDateRange();
            setDate(mReturnMinDate, mCurMinDate);
            setDate(mReturnMaxDate, mCurMaxDate);
            refreshListView();
        }
    }

    /**
     * The departure range is the full base range.
     */
    protected void updateDepartDateRange() {
        setDate(mMinDate, mDepartMinDate);
        setDate(mMaxDate, mDepartMaxDate);
    }

    /**
     * The return range starts on the chosen departure date, so a return before departure cannot be
     * picked; a null departure date leaves the previous minimum.
     */
    protected void updateReturnDateRange() {
        setDate(mSelectDepartDate, mReturnMinDate);
        setDate(mMaxDate, mReturnMaxDate);
    }

    /**
     * Lets the base class render the active leg: mMinDate, mMaxDate and mSelectedDate are swapped
     * for the mCur* calendars during super.setValue and then put back, so the base fields keep the
     * full range that updateDepartDateRange and updateReturnDateRange read.
     */
    @Override
    protected void setValue(CtripWeekViewBase calendarViewBase) {
        Calendar  minDate = mMinDate;
        Calendar  maxDate = mMaxDate;
        Calendar selectDate = mSelectedDate;

        mMinDate = mCurMinDate;
        mMaxDate = mCurMaxDate;
        mSelectedDate = mCurSelectDate;
        super.setValue(calendarViewBase);

        mMinDate = minDate;
        mMaxDate = maxDate;
        mSelectedDate = selectDate;
    }

    /**
     * Animates a floating copy of the date/price detail from the tapped day into the tab, inflated
     * into the window's root view and centered on point. Over 500 ms the tab label shrinks from 17
     * to 12 dip, the detail container grows from 0 to its height, and the bubble moves onto the
     * container's screen position while fading in. At the end the real container is shown and the
     * bubble is removed.
     */
    private void showDateBubble(final Point point, Calendar calendarDate,
                                PriceType priceType, boolean isReturn) {
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        final TextView tabText = isReturn ? mTabReturnText : mTabGoText;
        TextView dateText = isReturn ? mReturnDateText : mGoDateText;
        TextView priceText = isReturn ? mReturnPriceText : mGoPriceText;
        final View detailView = isReturn ? mReturnDetailContainer : mGoDetailContainer;
        // INVISIBLE keeps the container in layout so its height and position can be animated while
        // the bubble stands in for it.
        detailView.setVisibility(View.INVISIBLE);

        String dateStr = String.format("%d月%d日",
                calendarDate.get(Calendar.MONTH) + 1, calendarDate.get(Calendar.DAY_OF_MONTH));
        dateText.setText(dateStr);
        String priceStr = "";
        // A non-zero price is shown; zero or a missing price removes the price line.
        if (priceType != null && priceType.priceValue != 0) {
            priceStr = "¥" + priceType.getPriceValueForDisplay();
            priceText.setVisibility(View.VISIBLE);
            priceText.setText(priceStr);
        } else {
            priceText.setVisibility(View.GONE);
        }

        // With a 10 px top padding and 36 px date text the detail is 46 px tall, so startY is
        // point.y − 23; subtracting half the width and height puts the bubble's center on the
        // tapped day's center.
        final float detailHeight = detailView.getPaddingTop() + dateText.getTextSize();
        final float tabTextSize = 17f;
        final float detailTextSize = 12f;
        final float startX = point.x - detailView.getMeasuredWidth()/2;
        final float startY = point.y -  detailHeight/2;

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View bubbleView = inflater.inflate(R.layout.mobi_flight_calendar_bubble, null);
        final ViewGroup contentGroup;
        // Any failure finding the window root ends the method before the counter is raised, so no
        // step is left counted.
        try {
            contentGroup = (ViewGroup) (activity.getWindow().findViewById(android.R.id.content)).getRootView();
        } catch (Exception e) {
            return;
        }
        if (contentGroup == null) {
            return;
        }
        TextView tvDate = (TextView) bubbleView.findViewById(R.id.go_date_text);
        tvDate.setText(dateStr);
        TextView tvPrice = (TextView) bubbleView.findViewById(R.id.go_price_text);

        if (priceType != null && priceType.priceValue != 0) {
            tvPrice.setVisibility(View.VISIBLE);
            tvPrice.setText(priceStr);
        } else {
            tvPrice.setVisibility(View.GONE);
        }

        ViewGroup.LayoutParams params = bubbleView.getLayoutParams();
        if (params == null) {
            params = new LinearLayout.LayoutParams(0, 0);
        }
        params.width = detailView.getMeasuredWidth();
        params.height = (int) detailHeight;
        bubbleView.setLayoutParams(params);
        // Index -1 appends the bubble as the last child, so it draws above the rest of the window.
        contentGroup.addView(bubbleView, -1);

        mRunningAnimations++;

        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        valueAnimator.setDuration(AnimationDuration);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                tabText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                        tabTextSize + (detailTextSize - tabTextSize) * value);

                // The container grows linearly; at value 0.5 it is half of detailHeight.
                float h = 0 + (detailHeight - 0f) * value;
                setViewHeight(detailView, (int)h);

                // The target is read every frame because the growing container can shift, so the
                // bubble tracks its current screen location.
                int[] location = new int[2];
                detailView.getLocationOnScreen(location);
                bubbleView.setX(startX + (location[0] - startX) * value);
                bubbleView.setY(startY + (location[1] - startY) * value);
                bubbleView.setAlpha(value);
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mRunningAnimations--;
                // setTextSize with a single float takes scaled-pixel units, while the frames above
                // use dip.
                tabText.setTextSize(detailTextSize);
                setViewHeight(detailView, (int) detailHeight);
                detailView.setVisibility(View.VISIBLE);
                contentGroup.removeView(bubbleView);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator.start();
    }

    /**
     * Hands both chosen dates to the host activity when it implements
     * OnCalendarDoubleSelectListener; skipped after onDestroy or when detached.
     */
    private void notifyCalendarDoubleSelected() {
        if (!mIsActive) {
            return;
        }
        Activity activity = getActivity();
        if (activity != null && activity instanceof CtripCalendarViewBase.OnCalendarDoubleSelectListener) {
            ((CtripCalendarViewBase.OnCalendarDoubleSelectListener) activity).onCalendarDoubleSelected(
                    mSelectDepartDate, mSelectReturnDate);
        }
    }

    /**
     * Sets no enter animation and the mobi_flight_calendar_alpha_out exit animation; the platform
     * applies overridePendingTransition only right after finish or startActivity.
     */
    protected void finishAnimation() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.overridePendingTransition(0, R.anim.mobi_flight_calendar_alpha_out);
        }
    }

    /**
     * Applying an empty map resets every model to an empty price in the default grey, then the
     * list is redrawn.
     */
    private void clearPrices() {
        ArrayList<ArrayList<CalendarModel>> arrayList = CalendarSelectViewHelper.getInstance().getArrayList();
        applyPriceMap(new HashMap<String, FlightIntlAndInlandLowestPriceModel>(), arrayList);
        refreshListView();
    }

    /**
     * Writes price labels into the shared day models. Every model is first reset to an empty price
     * in 0xFF999999. Only days inside their month and the rendered mCur* range then look up
     * priceMap by the style-6 date string. A null map or list leaves the models untouched.
     */
    private void applyPriceMap(
            HashMap<String, FlightIntlAndInlandLowestPriceModel> priceMap,
            ArrayList<ArrayList<CalendarModel>> arrayList) {
        if (arrayList != null && priceMap != null) {
            for (ArrayList<CalendarModel> subList : arrayList) {
                for (CalendarModel model : subList) {
                    model.setPrice("");
                    model.setPriceColor(0xFF999999);
                    // Days for which isWithinCurrentMonth is false keep the empty label.
                    if (!model.isWithinCurrentMonth()) {
                        continue;
                    }
                    Calendar calendar = model.getCalendar();
                    // Days outside the rendered range keep an empty label, so prices appear only
                    // on selectable days of the active leg.
                    if (calendar.before(mCurMinDate) || calendar.after(mCurMaxDate)) {
                        continue;
                    }
                    String strDate = DateUtil.getCalendarStrBySimpleDateFormat(calendar, 6);
                    FlightIntlAndInlandLowestPriceModel priceModel = priceMap.get(strDate);
                    if (priceModel != null) {
                        if (priceModel.price == null || priceModel.price.priceValue <= 0) { // 无价格时显示"查看"
                            model.setPrice("查看");
                        } else {
                            model.setPrice("¥" + priceModel.price.getPriceValueForDisplay());
                        }

                        if (priceModel.flag == 1) { // 折扣
                            model.setPriceColor(0xFFFF3513);
                        }
                    }
                }
            }
        }
    }

    /**
     * Applies the active leg's price map to the shared day models; the list itself is not redrawn
     * here.
     */
    protected void refreshCalendarPrice() {
        ArrayList<ArrayList<CalendarModel>> arrayList = CalendarSelectViewHelper.getInstance().getArrayList();
        if (!mIsReturn) {
            applyPriceMap(mDepartPriceList, arrayList);
        } else {
            applyPriceMap(mReturnPriceList, arrayList);
        }
    }

    @Override
    protected void scrollToDay(Calendar calendar) {
        Activity activity = getActivity();
        if (activity != null) {
            super.scrollToDay(calendar);
        }
    }

    /**
     * Hooks called when the tab flips, before the tab UI changes; empty here so subclasses can
     * react.
     */
    protected void onSwitchToDepartCalendar() {}

    protected void onSwitchToReturnCalendar() {}
}
