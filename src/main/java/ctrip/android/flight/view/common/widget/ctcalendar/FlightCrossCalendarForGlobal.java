/*
 * Shows a two-axis date grid: one axis is departure days counted from a departure start date, the
 * other is return days counted from a return start date, and each cell can carry a lowest
 * round-trip price. readArguments seeds the date ranges, selection and search parameters from the
 * fragment arguments, then CalendarAdapter renders headers, footers and cells from those fields
 * plus mPriceModelMap. After the enter animation ends, a lowest-price search fills mPriceModelMap
 * through mSearchCallback, and two city time-zone searches may move each start date to that city's
 * current day, re-anchoring the selection and price keys. Cell clicks update mSelectedPos and
 * repaint only the affected row and column, while releasing an over-scroll past its threshold
 * re-runs the price search and shows its outcome.
 */
package ctrip.android.flight.view.common.widget.ctcalendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.format.DateUtils;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.sotp.BaseServerInterface;
import ctrip.android.basebusiness.sotp.models.ResponseModel;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.basebusiness.ui.text.CtripTitleView;
import ctrip.android.basebusiness.utils.CtripSpannableUtil;
import ctrip.android.flight.business.common.model.FlightIntlAndInlandLowestPriceModel;
import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.sender.common.bean.TimeZoneCacheBean;
import ctrip.android.flight.sender.common.sender.FlightCommonSender;
import ctrip.android.flight.sender.global.bean.IntFlightListBaseCacheBean;
import ctrip.android.flight.view.common.widget.crosslist.CrossList;
import ctrip.android.flight.view.common.widget.crosslist.CrossListAdapter;
import ctrip.base.component.CtripServiceFragment;
import ctrip.base.ui.ctcalendar.CtripCalendarModel;
import ctrip.business.sotp.CtripBussinessExchangeModel;
import ctrip.business.sotp.CtripServerManager;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.TimeZone;

public class FlightCrossCalendarForGlobal extends CtripServiceFragment {
    public static final String KEY_CALENDAR_MODEL = "key_CtripCalendarModel";
    public static final String TAG = "tagFlightCrossCalendarForGlobal";
    /**
     * Created in onCreateView; the timers, network callbacks and over-scroll handlers all post to
     * or drive this list.
     */
    protected CrossList mCrossList = null;
    protected CtripTitleView mTitleView = null;
    /**
     * The four range bounds are set in readArguments and may be moved in place by the time-zone
     * callbacks; null until readArguments finds a flight builder.
     */
    protected Calendar mGoStartDate = null;
    protected Calendar mGoEndDate = null;
    protected Calendar mRetStartDate = null;
    protected Calendar mRetEndDate = null;
    protected String mDepartCityCode = "";
    protected String mArriveCityCode = "";
    /**
     * Number of months added to each start date to get its end date; read from FlightDBUtils in
     * readArguments, falling back to 12 when it does not parse.
     */
    protected int mTotalMonth = 12;
    protected boolean mIsIncludeTax = false;
    protected int mAdultCount = 0;
    protected int mChildCount = 0;
    protected int mBabyCount = 0;
    protected String mGradeValue = "";
    protected TextView mDepartCalendarText;
    protected TextView mReturnCalendarText;
    protected TextView mSelectedPriceText;
    protected TextView mSelectedPriceType;
    protected View mBtnConfirm;
    /**
     * Each flag is cleared when its time-zone search is sent and set on success; the subtitle's
     * first part is filled only once both are true.
     */
    private boolean goTimeZoneLoaded = false;
    private boolean returnTimeZoneLoaded = false;
    /**
     * The two subtitle parts are joined by updateSubTitle; the second one is rewritten on every
     * lowest-price response.
     */
    private String mFirstSubTitle = "";
    private String mSecondSubTitle = "";
    private boolean mIsRnInvoke = false;
    private FlightCrossCalendarListener mCalendarListener = null;
    private IntFlightListBaseCacheBean mSearchCacheBean = new IntFlightListBaseCacheBean();
    /**
     * Indexed directly by Calendar.DAY_OF_WEEK, which runs from 1 (Sunday) to 7 (Saturday), so
     * slot 0 is an unused placeholder.
     */
    private final String[] mWeekNames = {"", "周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    private CtripSpannableUtil mSpannableUtil = null;
    /**
     * Holds the enter animation so scheduleTimeZoneSearch can hold off network work until it has
     * ended.
     */
    private Animation mLastAnimation = null;
    private View.OnClickListener mConfirmClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Turns the selected offsets back into dates the same way onCellClick does: first is
            // added to the return start, second to the departure start.
            if (view.getId() == 1510670636 && mCalendarListener != null) {
                Calendar departCalendar = addDays(mGoStartDate, mSelectedPos.second);
                Calendar returnCalendar = addDays(mRetStartDate, mSelectedPos.first);
                mCalendarListener.onConfirm(departCalendar, returnCalendar);
            }
        }
    };
    /**
     * Prices keyed by packPosition(returnOffset, departOffset); rebuilt on every price response
     * and re-keyed whenever a start date moves.
     */
    private HashMap<Integer, FlightIntlAndInlandLowestPriceModel> mPriceModelMap = new HashMap<>();
    private BaseServerInterface mSearchCallback = new BaseServerInterface() {
        // Cells that had prices after the previous response; kept so they are repainted even when
        // the new response no longer prices them.
        private ArrayList<Pair<Integer, Integer>> previousPositions = new ArrayList<>();

        @Override
        public void bussinessStar(SenderResultModel senderResultModel) {

        }

        @Override
        public void bussinessSuccess(String tag, ResponseModel responseModel, boolean isLeaveBackground) {

            // The map is cleared before the null check, so a response without a list leaves every
            // cell unpriced.
            mPriceModelMap.clear();
            ArrayList<Pair<Integer, Integer>> newPositions = new ArrayList<>();

            if (mSearchCacheBean.mIntlAndInlandLowestPricelist != null) {

                // 整理最低价标签
                markLowestPrice(mSearchCacheBean.mIntlAndInlandLowestPricelist);

                for (FlightIntlAndInlandLowestPriceModel lowestPrice : mSearchCacheBean.mIntlAndInlandLowestPricelist) {

                    Calendar dateCalendar = DateUtil.getCalendarByDateStr(lowestPrice.departDate);
                    // Offsets come from daysBetween, which returns -1 when either date is null;
                    // such entries fall to the range check below and are dropped.
                    int dateOffset = daysBetween(mGoStartDate, dateCalendar);

                    Calendar retDateCalendar = DateUtil.getCalendarByDateStr(lowestPrice.returnDate);
                    int retOffset = daysBetween(mRetStartDate, retDateCalendar);

                    // Drops entries whose offsets fall outside the adapter's section count or item
                    // count, so no key points at a cell that cannot be drawn.
                    if (dateOffset < 0 || dateOffset >= mAdapter.getSectionCount() || retOffset < 0 || retOffset >= mAdapter.getCount())
                        continue;
                    mPriceModelMap.put(packPosition(retOffset, dateOffset), lowestPrice);
                    newPositions.add(new Pair<Integer, Integer>(retOffset, dateOffset));
                }
            }

            // 刷新上次和本次有价格的单元格
            mAdapter.notifyListeners(previousPositions);
            // Both the old and the new position lists are repainted; a cell can appear in both and
            // is simply refreshed twice.
            mAdapter.notifyListeners(newPositions);

            previousPositions = newPositions;

            // The second subtitle part is chosen by the cache bean's price counts: empty with no
            // prices, one text when adult and child or infant prices are present, another text
            // otherwise.
            if (mPriceModelMap.size() == 0) {
                mSecondSubTitle = "";
            } else if (mSearchCacheBean.mAdultPriceCount > 0 && (mSearchCacheBean.mChildPriceCount > 0 || mSearchCacheBean.mBabyPriceCount > 0)) {
                mSecondSubTitle = getStringSafe(1510539523);
            } else {
                mSecondSubTitle = getStringSafe(1510539522);
            }

            updateSubTitle();
            updatePriceViews();

            // Runs after the views are refreshed so a pending over-scroll shows its result only
            // once the new prices are in place.
            showOverScrollResult(responseModel);
        }

        @Override
        public void bussinessFail(String s, ResponseModel responseModel, boolean isLeaveBackground) {
            // A failed search leaves the previous prices in place and only ends any pending
            // over-scroll.
            showOverScrollResult(responseModel);
        }

        @Override
        public void bussinessCancel(String s, ResponseModel responseModel) {

        }
    };
    /**
     * first is the return offset from mRetStartDate and second the departure offset from
     * mGoStartDate; null means nothing is selected yet.
     */
    protected Pair<Integer, Integer> mSelectedPos = null;
    protected CalendarAdapter mAdapter = new CalendarAdapter();
    private CrossList.CrossListItemClickListener mCrossListItemClickListener = new CrossList.CrossListItemClickListener() {
        @Override
        public void onSectionHeaderClick(CrossList l, int index) {

        }

        @Override
        public void onSectionFooterClick(CrossList l, int index) {

        }

        @Override
        public void onCellClick(CrossList l, int retIndex, int goIndex) {
            // Re-clicking the selected cell does nothing, so no repaint or listener call happens.
            if (mSelectedPos != null && mSelectedPos.first == retIndex && mSelectedPos.second == goIndex)
                return;

            // Cells whose go index exceeds the ret index are not selectable; getCellView draws
            // these as "-".
            if (goIndex > retIndex)
                return;

            Pair<Integer, Integer> oldSelected = mSelectedPos;
            mSelectedPos = new Pair<>(retIndex, goIndex);

            updateTitle();
            updatePriceViews();

            // 收集需要刷新的单元格
            HashSet<Pair<Integer, Integer>> positions = new HashSet<>();

            // Repaints the cells getCellView tints for a selection: column goIndex for rows
            // 0..retIndex, and row retIndex for columns 0..goIndex-1. Both the old and new
            // selections are covered. For example, a new selection (2,1) adds (0,1), (1,1), (2,1)
            // and (2,0). The HashSet removes overlaps between the two sets.
            if (oldSelected != null) {
                for (int i = 0; i <= oldSelected.first; ++i) {
                    positions.add(new Pair<>(i, oldSelected.second));
                }

                for (int i = 0; i < oldSelected.second; ++i) {
                    positions.add(new Pair<>(oldSelected.first, i));
                }
            }

            for (int i = 0; i <= retIndex; ++i) {
                positions.add(new Pair<>(i, goIndex));
            }

            for (int i = 0; i < goIndex; ++i) {
                positions.add(new Pair<>(retIndex, i));
            }

            // CrossListAdapter.notifyListeners takes an ArrayList, so the deduplicated set is
            // copied into one.
            ArrayList<Pair<Integer, Integer>> notifyPositions = new ArrayList<>();

            for (Pair<Integer, Integer> pos : positions) {
                notifyPositions.add(pos);
            }

            mAdapter.notifyListeners(notifyPositions);

            Calendar departCalendar = addDays(mGoStartDate, mSelectedPos.second);
            Calendar returnCalendar = addDays(mRetStartDate, mSelectedPos.first);

            if (mCalendarListener != null) {
                mCalendarListener.onSelectionChanged(departCalendar, returnCalendar);
            }
            // Logging failures are swallowed so a bad date format cannot break the selection that
            // has already been applied.
            try {
                HashMap<String, String> tags = new HashMap<>();
                String departStr = DateUtil.getCalendarStrBySimpleDateFormat(departCalendar, 6);
                String returnStr = DateUtil.getCalendarStrBySimpleDateFormat(returnCalendar, 6);
                tags.put("date", departStr + "/" + returnStr);
                CtripActionLogUtil.logCode("c_calendar_item", tags);
            } catch (Exception e) {
                // ignore
            }
        }
    };
    private boolean mPendingOverScroll = false;
    private int mOverScrollIndex = 0;
    private TextView mDepartOverScrollText;
    private View mDepartOverScrollView;
    private TextView mReturnOverScrollText;
    private View mReturnOverScrollView;
    private CrossList.CrossListOverScrollListener mOverScrollListener = new CrossList.CrossListOverScrollListener() {
        @Override
        public void onOverScroll(CrossList l, ArrayList<CrossList.CrossListItemInfo> info) {
            // List index 0 maps to the departure over-scroll views and any other index to the
            // return views; a ratio above 1.0 means the pull has passed the threshold, so the hint
            // text changes.
            for (CrossList.CrossListItemInfo itemInfo : info) {
                TextView text = itemInfo.index == 0 ? mDepartOverScrollText : mReturnOverScrollText;
                if (itemInfo.ratio > 1.0f)
                    text.setText(getStringSafe(1510539534));
                else
                    text.setText(getStringSafe(1510539533));
            }
        }

        @Override
        public void onOverScrollRelease(CrossList l, ArrayList<CrossList.CrossListItemInfo> info) {
            // Only the first item past the threshold is acted on; if none passed, the release just
            // lets the list bounce back.
            int pendingIndex = -1;

            for (CrossList.CrossListItemInfo itemInfo : info) {
                if (itemInfo.ratio > 1.0f) {
                    pendingIndex = itemInfo.index;
                    break;
                }
            }

            if (pendingIndex == -1)
                return;

            for (CrossList.CrossListItemInfo itemInfo : info) {
                if (itemInfo.index == pendingIndex) {
                    // Scrolling is locked and the fling stopped until showOverScrollResult
                    // re-enables touch after the response arrives.
                    l.disableScrollAndBounce();
                    l.stopFling();
                    l.showOverScrollView(pendingIndex);

                    TextView text = itemInfo.index == 0 ? mDepartOverScrollText : mReturnOverScrollText;
                    View view = pendingIndex == 0 ? mDepartOverScrollView : mReturnOverScrollView;
                    view.setVisibility(View.VISIBLE);

                    text.setText(getStringSafe(1510539535));

                    // Recorded so showOverScrollResult knows which side's views to update when the
                    // search returns.
                    mOverScrollIndex = pendingIndex;
                    mPendingOverScroll = true;

                    requestLowestPrice();
                } else {
                    // Any other over-scroll view that was showing is hidden so only the triggering
                    // side stays open.
                    l.hideOverScrollView(itemInfo.index);
                }
            }
        }
    };

    public void setFlightCrossCalendarListener(FlightCrossCalendarListener listener) {
        mCalendarListener = listener;
    }

    /**
     * Created lazily because getActivity() is only available once the fragment is attached.
     */
    private CtripSpannableUtil getSpannableUtil() {
        if (mSpannableUtil == null) {
            mSpannableUtil = new CtripSpannableUtil(getActivity());
        }

        return mSpannableUtil;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Resource ids are numeric literals; each findViewById below must match the inflated
        // layout or the cast fails.
        View contentView = inflater.inflate(1510146112, null);

        mTitleView = (CtripTitleView) contentView.findViewById(2131624459);

        mCrossList = (CrossList) contentView.findViewById(1510670634);
        mCrossList.setAdapter(mAdapter);
        mCrossList.setItemClickListener(mCrossListItemClickListener);

        mDepartCalendarText = (TextView) contentView.findViewById(1510670639);
        mReturnCalendarText = (TextView) contentView.findViewById(1510670640);
        mSelectedPriceText = (TextView) contentView.findViewById(1510670637);
        mSelectedPriceType = (TextView) contentView.findViewById(1510670638);
        mBtnConfirm = contentView.findViewById(1510670636);
        mBtnConfirm.setOnClickListener(mConfirmClickListener);

        View departOverScrollLayout = inflater.inflate(1510146104, null);
        mDepartOverScrollText = (TextView) departOverScrollLayout.findViewById(1510670631);
        mDepartOverScrollView = departOverScrollLayout.findViewById(1510670632);

        View returnOverScrollLayout = inflater.inflate(1510146105, null);
        mReturnOverScrollText = (TextView) returnOverScrollLayout.findViewById(1510670631);
        mReturnOverScrollView = returnOverScrollLayout.findViewById(1510670632);

        // Index 0 is the departure side and 1 the return side, matching the index checks in
        // mOverScrollListener and showOverScrollResult.
        mCrossList.setOverScrollView(departOverScrollLayout, 0);
        mCrossList.setOverScrollView(returnOverScrollLayout, 1);
        mCrossList.setOverScrollListener(mOverScrollListener);

        // Must run before updateTitle, updatePriceViews and the scroll below, since all of them
        // read the dates and mSelectedPos it sets.
        readArguments();

        updateTitle();
        updatePriceViews();
        // Network work is deferred through the list's message queue instead of starting
        // immediately.
        scheduleTimeZoneSearch();

        if (mSelectedPos != null)
            mCrossList.scrollTo(mSelectedPos.first, mSelectedPos.second);
        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only when the host set the RN flag does the root view take focus and handle the back key
        // itself.
        if (mIsRnInvoke) {
            View v = getView();
            if (v != null) {
                v.setFocusableInTouchMode(true);
                v.requestFocus();
                v.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                        boolean backPressed = false;

                        // Returns true only for the back key, so every other key keeps its normal
                        // handling.
                        if (KeyEvent.KEYCODE_BACK == keyCode) {
                            dismissSelf();
                            backPressed = true;
                        }
                        return backPressed;
                    }
                });
            }
        }
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        if (enter) {
            // Only the enter animation is kept; scheduleTimeZoneSearch polls it.
            mLastAnimation = loadAnimation(1510211585);
            return mLastAnimation;
        } else {
            return loadAnimation(2130968634);
        }
    }

    private Animation loadAnimation(int res) {
        return AnimationUtils.loadAnimation(getContext(), res);
    }

    /**
     * Checks every 350 ms until the enter animation is gone or has ended, then fires the price
     * search and both time-zone searches once. With no enter animation stored, it fires on the
     * first check.
     */
    private void scheduleTimeZoneSearch() {
        Runnable refreshTask = new Runnable() {
            @Override
            public void run() {
                if (mLastAnimation == null || mLastAnimation.hasEnded()) {
                    requestLowestPrice();
                    sendTimeZoneSearch(false);
                    sendTimeZoneSearch(true);
                } else {
                    mCrossList.postDelayed(this, 350);
                }
            }
        };

        mCrossList.postDelayed(refreshTask, 350);
    }

    private void readArguments() {
        Bundle arguments = getArguments();
        // Without arguments, or without a FlightCalendarSelectExchangeModelBuilder, every date
        // stays null; daysBetween then returns -1, so both adapter counts are 0.
        if (arguments != null) {
            CtripCalendarModel model = (CtripCalendarModel) arguments.getSerializable(KEY_CALENDAR_MODEL);
            CtripCalendarModel.CalendarSelectExchangeModelBuilder builder = model != null ? model.getBuilder() : null;
            if (model != null && builder instanceof FlightCalendarSelectExchangeModelBuilder) {
                FlightCalendarSelectExchangeModelBuilder fmodel = (FlightCalendarSelectExchangeModelBuilder) builder;
                mGoStartDate = fmodel.getDepartMinDate();
                if (mGoStartDate == null)
                    mGoStartDate = DateUtil.getCurrentCalendar();
                else
                    mGoStartDate = (Calendar) mGoStartDate.clone();

                mRetStartDate = fmodel.getReturnMinDate();
                if (mRetStartDate == null)
                    mRetStartDate = DateUtil.getCurrentCalendar();
                else
                    mRetStartDate = (Calendar) mRetStartDate.clone();

                String searchDateRange = FlightDBUtils.getSearchDate(2);
                mTotalMonth = 12;
                try {
                    mTotalMonth = Integer.parseInt(searchDateRange);
                } catch (NumberFormatException e) {
                    mTotalMonth = 12;
                }

                // Each end date is its start date set to midnight plus mTotalMonth months; for
                // example, with 12 months the end falls on the same day of the month one year
                // later.
                mGoEndDate = DateUtil.getCurrentCalendar();
                copyDate(mGoStartDate, mGoEndDate);
                mGoEndDate.add(Calendar.MONTH, mTotalMonth);

                mRetEndDate = DateUtil.getCurrentCalendar();
                copyDate(mRetStartDate, mRetEndDate);
                mRetEndDate.add(Calendar.MONTH, mTotalMonth);

                Calendar beginDate = model.getmDepartSelectedDate();
                Calendar endDate = model.getmReturnSelectedDate();

                // The selection is restored only when both dates are given. The variable named
                // retIndex holds the departure offset and goIndex holds the return offset, so the
                // pair is stored as (return offset, departure offset), like every other
                // mSelectedPos.
                if (beginDate != null && endDate != null) {
                    int retIndex = daysBetween(mGoStartDate, beginDate);
                    int goIndex = daysBetween(mRetStartDate, endDate);
                    mSelectedPos = new Pair<>(goIndex, retIndex);
                }

                mDepartCityCode = model.getDepartCityCode();
                mArriveCityCode = fmodel.getArriveCityCode();

                mIsIncludeTax = fmodel.getIncludeTax();
                mAdultCount = fmodel.getAdultCount();
                mChildCount = fmodel.getChildCount();
                mBabyCount = fmodel.getBabyCount();
                mGradeValue = fmodel.getGradeValue();

            }
        }
    }

    /**
     * The count is first minus second plus one, floored at 1; for example, a selection of (5, 2)
     * gives 4. The two offsets are counted from their own start dates.
     */
    private void updateTitle() {
        if (mSelectedPos == null) {
            mTitleView.setTitleText("选择日期");
        } else {
            int daysCount = Math.max(mSelectedPos.first - mSelectedPos.second + 1, 1);
            mTitleView.setTitleText(String.format("往返%d天", daysCount));
        }
    }

    /**
     * Reads mPriceModelMap directly, not getPriceModel, and hides the price unless the selected
     * cell has a positive price.
     */
    private void updatePriceViews() {

        if (mSearchCacheBean.mAdultPriceCount > 0 && (mSearchCacheBean.mChildPriceCount > 0 || mSearchCacheBean.mBabyPriceCount > 0)) {
            mSelectedPriceType.setText(getStringSafe(1510539525));
        } else {
            mSelectedPriceType.setText(getStringSafe(1510539524));
        }

        int dateVisibility;
        int priceVisibility;

        if (mSelectedPos == null) {
            dateVisibility = View.GONE;
            priceVisibility = View.GONE;
        } else {
            Calendar departCalendar = addDays(mGoStartDate, mSelectedPos.second);
            Calendar returnCalendar = addDays(mRetStartDate, mSelectedPos.first);

            String departText = "去:  " + DateUtil.getCalendarStrBySimpleDateFormat(departCalendar, 17);
            String returnText = "返:  " + DateUtil.getCalendarStrBySimpleDateFormat(returnCalendar, 17);

            mDepartCalendarText.setText(departText);
            mReturnCalendarText.setText(returnText);

            dateVisibility = View.VISIBLE;

            FlightIntlAndInlandLowestPriceModel priceModel = mPriceModelMap.get(packPosition(mSelectedPos.first, mSelectedPos.second));

            // A missing model, a null price or a non-positive value all hide both price views; the
            // date texts stay visible.
            if (priceModel == null || priceModel.price == null || priceModel.price.priceValue <= 0) {
                priceVisibility = View.GONE;
            } else {
                SpannableStringBuilder priceText = getSpannableUtil().getSpannableString("¥", priceModel.price.getPriceValueForDisplay(), 2131428757, 2131429051);
                mSelectedPriceText.setText(priceText);
                priceVisibility = View.VISIBLE;
            }
        }

        mDepartCalendarText.setVisibility(dateVisibility);
        mReturnCalendarText.setVisibility(dateVisibility);
        mSelectedPriceText.setVisibility(priceVisibility);
        mSelectedPriceType.setVisibility(priceVisibility);
    }

    // 返程索引放在高16位，去程索引放在低16位
    private static int packPosition(int retOffset, int departOffset) {
        // For example, retOffset 3 and departOffset 5 give 3 << 16 = 196608 plus 5 = 196613. Keys
        // stay distinct while departOffset is between 0 and 65535.
        return (retOffset << 16) + departOffset;
    }

    /**
     * Separates the two parts with a full-width comma only when both are non-empty; otherwise it
     * shows the one present, or an empty subtitle.
     */
    private void updateSubTitle() {
        StringBuilder sb = new StringBuilder("");
        if (!StringUtil.emptyOrNull(mFirstSubTitle))
            sb.append(mFirstSubTitle);
        if (!StringUtil.emptyOrNull(mSecondSubTitle)) {
            if (sb.length() > 0)
                sb.append("，");
            sb.append(mSecondSubTitle);
        }

        mTitleView.setSubTitleText(sb.toString());
    }

    /**
     * Clears every flag, finds the smallest non-zero priceValue, then sets bit 1 on every entry
     * with that value, so ties are all marked. For example, prices 0, 800, 650 and 650 mark both
     * 650 entries. If every price is zero, minPrice stays Long.MAX_VALUE and nothing is marked.
     */
    private void markLowestPrice(ArrayList<FlightIntlAndInlandLowestPriceModel> list) {
        if (list == null || list.size() == 0)
            return;
        long minPrice = Long.MAX_VALUE;

        for (FlightIntlAndInlandLowestPriceModel lowestPrice : list) {
            lowestPrice.flag = 0;
            if (lowestPrice.price.priceValue != 0 && lowestPrice.price.priceValue < minPrice) {
                minPrice = lowestPrice.price.priceValue;
            }
        }

        for (FlightIntlAndInlandLowestPriceModel lowestPrice : list) {
            if (lowestPrice.price.priceValue == minPrice) {
                lowestPrice.flag |= 1;
            }
        }
    }

    /**
     * Results land in mSearchCacheBean and are handled by mSearchCallback. The request is
     * cancelable and shows no cover, and the host activity must be a CtripBaseActivity because of
     * the cast.
     */
    private void requestLowestPrice() {
        SenderResultModel resultModel = FlightCommonSender.getIns().sendSearchLowestPrice(mSearchCacheBean, 2, mDepartCityCode, mArriveCityCode, 0, 0, mGoStartDate, mIsIncludeTax, mAdultCount, mChildCount, mBabyCount, true, true, mGradeValue);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
        builder.setbIsCancleable(true).setJumpFirst(false).setbShowCover(false);
        builder.addServerInterface(mSearchCallback);
        CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivity) getActivity());
    }

    /**
     * The return trip uses the arrival city and the departure side uses the departure city. The
     * matching loaded flag is cleared first, so the subtitle waits for both successes again.
     */
    protected void sendTimeZoneSearch(final boolean returnTrip) {

        if (returnTrip)
            returnTimeZoneLoaded = false;
        else
            goTimeZoneLoaded = false;

        final TimeZoneCacheBean cacheBean = new TimeZoneCacheBean();
        String cityCode = returnTrip ? mArriveCityCode : mDepartCityCode;
        SenderResultModel resultModel = FlightCommonSender.getIns().sendSearchGlobalCityTimeZone(cacheBean, cityCode);

        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
        builder.addServerInterface(
                new BaseServerInterface() {
                    @Override
                    public void bussinessStar(SenderResultModel senderResultModel) {
                    }

                    @Override
                    public void bussinessSuccess(String tag, ResponseModel responseModel, boolean isLeaveBackground) {
                        // Builds the current day in the city's time zone, moved to midnight in a
                        // local calendar. An unknown ID makes TimeZone.getTimeZone fall back to
                        // GMT.
                        TimeZone timeZone = TimeZone.getTimeZone(cacheBean.timeZoneStr);
                        Calendar calendar = DateUtil.getLocalCalendar();
                        copyDate(Calendar.getInstance(timeZone), calendar);

                        if (!returnTrip) {

                            goTimeZoneLoaded = true;

                            int offset = daysBetween(mGoStartDate, calendar);
                            // On a date change, the start and end move to the city's day, and the
                            // selected departure keeps the same calendar date by re-deriving its
                            // index from the old start, clamped at 0. For example, if the city's
                            // day is one day past the old start, index 3 becomes 2.
                            if (offset != 0) {
                                Calendar original = (Calendar) mGoStartDate.clone();

                                copyDate(calendar, mGoStartDate);
                                copyDate(calendar, mGoEndDate);
                                mGoEndDate.add(Calendar.MONTH, mTotalMonth);

                                if (mSelectedPos != null) {
                                    Calendar departCalendar = addDays(original, mSelectedPos.second);
                                    int goIndex = Math.max(0, daysBetween(mGoStartDate, departCalendar));
                                    mSelectedPos = new Pair<>(mSelectedPos.first, goIndex);
                                }
                            }
                        } else {

                            returnTimeZoneLoaded = true;

                            int offset = daysBetween(mRetStartDate, calendar);
                            // Mirrors the departure branch for the return axis, so the selected
                            // return date keeps its calendar day after the shift.
                            if (offset != 0) {
                                Calendar original = (Calendar) mRetStartDate.clone();

                                copyDate(calendar, mRetStartDate);
                                copyDate(calendar, mRetEndDate);
                                mRetEndDate.add(Calendar.MONTH, mTotalMonth);

                                if (mSelectedPos != null) {
                                    Calendar returnCalendar = addDays(original, mSelectedPos.first);
                                    int returnIndex = Math.max(0, daysBetween(mRetStartDate, returnCalendar));
                                    mSelectedPos = new Pair<>(returnIndex, mSelectedPos.second);
                                }
                            }
                        }

                        // Runs even when no date moved, so a matching time zone still completes
                        // the loaded flags and the subtitle.
                        refreshAfterTimeZone();
                    }

                    @Override
                    public void bussinessFail(String tag, ResponseModel responseModel, boolean isLeaveBackground) {

                    }

                    @Override
                    public void bussinessCancel(String tag, ResponseModel responseModel) {

                    }
                });

        CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivity) getActivity());
    }

    private void refreshAfterTimeZone() {

        if (goTimeZoneLoaded && returnTimeZoneLoaded) {
            mFirstSubTitle = getStringSafe(1510539532);
            updateSubTitle();
        }

        // Price keys are offsets from the start dates, so they must be recomputed after a start
        // date moves, before the views and list are refreshed.
        rebuildPriceMap();
        updatePriceViews();
        mCrossList.refreshView();
        if (mSelectedPos != null)
            mCrossList.scrollTo(mSelectedPos.first, mSelectedPos.second);
    }

    private void rebuildPriceMap() {
        // Builds into a fresh map and swaps contents afterwards, because changing mPriceModelMap
        // while iterating its values would fail.
        HashMap<Integer, FlightIntlAndInlandLowestPriceModel> rebuilt = new HashMap<>();
        for (FlightIntlAndInlandLowestPriceModel lowestPrice : mPriceModelMap.values()) {
            int dateOffset = daysBetween(mGoStartDate, DateUtil.getCalendarByDateStr(lowestPrice.departDate));
            int retOffset = daysBetween(mRetStartDate, DateUtil.getCalendarByDateStr(lowestPrice.returnDate));
            // Entries whose recomputed offsets fall outside the adapter ranges are dropped and not
            // shown.
            if (dateOffset < 0 || dateOffset >= mAdapter.getSectionCount() || retOffset < 0 || retOffset >= mAdapter.getCount())
                continue;
            rebuilt.put(packPosition(retOffset, dateOffset), lowestPrice);
        }
        mPriceModelMap.clear();
        mPriceModelMap.putAll(rebuilt);
    }

    /**
     * Sets the target to the source's year, month and day at 00:00:00.000, leaving the target's
     * time zone unchanged. It does nothing if either argument is null.
     */
    private static void copyDate(Calendar source, Calendar to) {
        if (to == null || source == null)
            return;

        to.set(source.get(Calendar.YEAR), source.get(Calendar.MONTH), source.get(Calendar.DATE), 0, 0, 0);
        to.set(Calendar.DAY_OF_YEAR, source.get(Calendar.DAY_OF_YEAR));
        to.set(Calendar.MILLISECOND, 0);
    }

    /**
     * Takes the millisecond difference (end minus begin) from DateUtil.compareCalendarByLevel at
     * level 2 and integer-divides it by DAY_IN_MILLIS, so partial days truncate toward zero. A
     * null argument returns -1, which every caller treats as out of range.
     */
    private int daysBetween(Calendar beginDate, Calendar endDate) {
        if (beginDate == null || endDate == null)
            return -1;

        long milliDiff = DateUtil.compareCalendarByLevel(endDate, beginDate, 2);
        return (int) (milliDiff / DateUtils.DAY_IN_MILLIS);
    }

    /**
     * Works on a clone, so the source calendar is never changed; days may be negative, and src
     * must not be null.
     */
    private Calendar addDays(Calendar src, int days) {
        Calendar result = (Calendar) src.clone();
        result.add(Calendar.DAY_OF_MONTH, days);
        return result;
    }

    /**
     * Does nothing unless an over-scroll refresh is pending. An error code of 0 picks one result
     * text and anything else picks another. The view at the pending index is hidden at once, and
     * after 500 ms the over-scroll view is closed, touch is re-enabled and the hint text is reset.
     */
    private void showOverScrollResult(ResponseModel responseModel) {
        if (mPendingOverScroll) {
            mPendingOverScroll = false;

            String nextText = responseModel.getErrorCode() == 0 ? getStringSafe(1510539536) : getStringSafe(1510539537);

            TextView text = mOverScrollIndex == 0 ? mDepartOverScrollText : mReturnOverScrollText;
            View view = mOverScrollIndex == 0 ? mDepartOverScrollView : mReturnOverScrollView;

            text.setText(nextText);
            view.setVisibility(View.INVISIBLE);

            final TextView textRef = text;

            mCrossList.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mCrossList.hideOverScrollView(mOverScrollIndex);
                    mCrossList.enableTouchAndBounce();
                    textRef.setText(getStringSafe(1510539533));
                }
            }, 500);
        }
    }

    /**
     * Returns "" while the fragment is not added, because getResources() on a detached fragment
     * throws; this matters for late network callbacks and delayed runnables.
     */
    private String getStringSafe(int resId) {
        if (isAdded())
            return getResources().getString(resId);
        return "";
    }

    public void setRnInvoke(boolean flag) {
        mIsRnInvoke = flag;
    }

    /**
     * Maps the date ranges and mPriceModelMap onto CrossList positions: header positions count
     * from mGoStartDate, footer positions from mRetStartDate, and cells use the same (ret, go)
     * pair as mSelectedPos.
     */
    protected class CalendarAdapter extends CrossListAdapter {

        @Override
        public int getCount() {
            // Inclusive day count, so a range spanning 365 days gives 366 positions; a null date
            // gives -1 + 1 = 0.
            return daysBetween(mGoStartDate, mGoEndDate) + 1;
        }

        @Override
        public int getSectionCount() {
            return daysBetween(mRetStartDate, mRetEndDate) + 1;
        }

        @Override
        public View getEmptyView() {
            // Inflates a layout and inserts a transparent view at index 0, under the other
            // children, that draws a diagonal line from the top-left to the bottom-right corner.
            ViewGroup viewGroup = (ViewGroup) ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(1510146110, null);
            View emptyView = new View(getContext()) {
                @Override
                public void draw(Canvas canvas) {
                    super.draw(canvas);
                    Paint paint = new Paint();
                    paint.setColor(0xFFE4E4E9);
                    canvas.drawLine(0, 0, getMeasuredWidth(), getMeasuredHeight(), paint);
                }
            };
            emptyView.setBackgroundColor(Color.TRANSPARENT);

            viewGroup.addView(emptyView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            return viewGroup;
        }

        @Override
        public View getSectionHeaderView(int position, View convertView, ViewGroup parent) {
            DateViewHolder holder;

            // Standard view-holder reuse: inflate and tag on first use, then read the tag back
            // from the recycled view.
            if (convertView == null) {
                convertView = ((LayoutInflater) getContext().getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE)).inflate(1510146107, null);

                holder = new DateViewHolder();
                holder.dateText = (TextView) convertView.findViewById(1510670618);
                holder.weekText = (TextView) convertView.findViewById(1510670619);
                convertView.setTag(holder);
            } else {
                holder = (DateViewHolder) convertView.getTag();
            }

            Calendar calendar = addDays(mGoStartDate, position);

            CtripSpannableUtil spannableUtil = getSpannableUtil();

            String dateText = String.format("%1$02d-%2$02d", calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
            int day = calendar.get(Calendar.DAY_OF_WEEK);

            SpannableStringBuilder datePart;
            SpannableStringBuilder weekPart;
            // Values 1 and 7 are Sunday and Saturday in Calendar.DAY_OF_WEEK, so weekends get one
            // style for both the date and the weekday.
            if (day == 1 || day == 7) {
                datePart = spannableUtil.getSpannableString(dateText, 2131428395);
                weekPart = spannableUtil.getSpannableString(mWeekNames[day], 2131428395);
            } else {
                datePart = spannableUtil.getSpannableString(dateText, 2131428405);
                weekPart = spannableUtil.getSpannableString(mWeekNames[day], 2131428428);
            }

            holder.dateText.setText(datePart);
            holder.weekText.setText(weekPart);
            return convertView;
        }

        @Override
        public View getSectionFooterView(int position, View convertView, ViewGroup parent) {
            DateViewHolder holder;

            if (convertView == null) {
                convertView = ((LayoutInflater) getContext().getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE)).inflate(1510146099, null);

                holder = new DateViewHolder();
                holder.dateText = (TextView) convertView.findViewById(1510670618);
                holder.weekText = (TextView) convertView.findViewById(1510670619);
                convertView.setTag(holder);
            } else {
                holder = (DateViewHolder) convertView.getTag();
            }

            // Same as the header, but dates count from mRetStartDate.
            Calendar calendar = addDays(mRetStartDate, position);

            CtripSpannableUtil spannableUtil = getSpannableUtil();

            String dateText = String.format("%1$02d-%2$02d", calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
            int day = calendar.get(Calendar.DAY_OF_WEEK);

            SpannableStringBuilder datePart;
            SpannableStringBuilder weekPart;
            if (day == 1 || day == 7) {
                datePart = spannableUtil.getSpannableString(dateText, 2131428395);
                weekPart = spannableUtil.getSpannableString(mWeekNames[day], 2131428395);
            } else {
                datePart = spannableUtil.getSpannableString(dateText, 2131428405);
                weekPart = spannableUtil.getSpannableString(mWeekNames[day], 2131428428);
            }

            holder.dateText.setText(datePart);
            holder.weekText.setText(weekPart);
            return convertView;
        }

        @Override
        public View getCellView(int retIndex, int goIndex, View convertView, ViewGroup parent) {
            PriceViewHolder holder;

            if (convertView == null) {
                convertView = ((LayoutInflater) getContext().getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE)).inflate(1510146102, null);
                holder = new PriceViewHolder();
                holder.priceText = (TextView) convertView.findViewById(2131624897);
                holder.topLine = convertView.findViewById(1510670622);
                holder.rightLine = convertView.findViewById(1510670623);
                convertView.setTag(holder);
            } else {
                holder = (PriceViewHolder) convertView.getTag();
            }

            boolean selected = false;
            if (mSelectedPos != null && mSelectedPos.first == retIndex && mSelectedPos.second == goIndex) {
                selected = true;
            }
            Object model = getPriceModel(retIndex, goIndex);
            CtripSpannableUtil spannableUtil = getSpannableUtil();
            SpannableStringBuilder priceSpan;

            // A cell shows "-" when ret is below go, a placeholder label when there is no usable
            // price, and otherwise the price. The price is styled as selected, then as lowest when
            // flag bit 1 is set, then plain.
            if (retIndex < goIndex)
                priceSpan = spannableUtil.getSpannableString("-", 2131428591);
            else if (model == null)
                priceSpan = spannableUtil.getSpannableString("查看", selected ? 1510604820 : 1510604897);
            else {
                FlightIntlAndInlandLowestPriceModel priceModel = (FlightIntlAndInlandLowestPriceModel) model;
                String priceCharText = priceModel.price.getPriceValueForDisplay();

                if (selected)
                    priceSpan = spannableUtil.getSpannableString("¥", priceCharText, 2131428022, 2131428650);
                else if ((priceModel.flag & 1) == 1)
                    priceSpan = spannableUtil.getSpannableString("¥", priceCharText, 1510604898, 1510604900);
                else
                    priceSpan = spannableUtil.getSpannableString("¥", priceCharText, 2131427999, 2131428591);
            }

            // The first row and first column show the edge lines, so the grid keeps a border on
            // those sides.
            if (retIndex == 0)
                holder.rightLine.setVisibility(View.VISIBLE);
            else
                holder.rightLine.setVisibility(View.GONE);

            if (goIndex == 0)
                holder.topLine.setVisibility(View.VISIBLE);
            else
                holder.topLine.setVisibility(View.GONE);

            holder.priceText.setText(priceSpan);

            // Besides the selected cell, the cells tinted are those in the same row with a smaller
            // go index or the same column with a smaller ret index. These are the positions
            // onCellClick repaints.
            if (selected)
                convertView.setBackgroundColor(0xFF099FDE);
            else if (mSelectedPos != null && ((mSelectedPos.first == retIndex && mSelectedPos.second > goIndex) || (mSelectedPos.first > retIndex && mSelectedPos.second == goIndex)))
                convertView.setBackgroundColor(0xFFEFFAFF);
            else
                convertView.setBackgroundColor(0xFFffffff);

            return convertView;
        }

        /**
         * Treats a zero price like a missing one, so such cells show the placeholder and not a ¥0
         * price.
         */
        public Object getPriceModel(int retIndex, int goIndex) {
            FlightIntlAndInlandLowestPriceModel priceModel = mPriceModelMap.get(packPosition(retIndex, goIndex));

            if (priceModel == null || priceModel.price.priceValue == 0)
                return null;

            return priceModel;
        }

        private class PriceViewHolder {
            TextView priceText;
            View topLine;
            View rightLine;
        }

        private class DateViewHolder {
            TextView dateText;
            TextView weekText;
        }
    }

    /**
     * A concrete class with empty bodies, so a listener overrides only the callbacks it needs;
     * both receive fresh calendars built by addDays.
     */
    public static class FlightCrossCalendarListener {
        public void onSelectionChanged(Calendar departCalendar, Calendar returnCalendar) {

        }

        public void onConfirm(Calendar departCalendar, Calendar returnCalendar) {

        }

    }
}
