// Stand-in for the host app's ctrip.base.ui.ctcalendar.CtripCalendarViewBase: base of the calendar pages. It reads
// the CtripCalendarModel from its arguments ("key_CtripCalendarModel"), lays out a title, a top holder, the month
// grids (CalendarSelectViewHelper weeks) and a cover container, and hands a tapped day to onDateSelected. A request the
// model carries (setBussinessSendExchangeModel, e.g. the lowest prices by day) is sent, its page data becomes the
// page's (mViewData), and the grids are loaded again once it answers, as they are after an answer the page's loading
// layout hears. Days out of mMinDate..mMaxDate are greyed as the months are drawn, so a range the page moves shows.
package ctrip.base.ui.ctcalendar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Calendar;

import ctrip.android.basebusiness.sotp.BaseServerInterface;
import ctrip.android.basebusiness.sotp.models.ResponseModel;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.basebusiness.ui.text.CtripTitleView;
import ctrip.base.component.CtripServiceFragment;
import ctrip.base.ui.loadinglayout.CtripLoadingLayout;
import ctrip.business.sotp.CtripBussinessExchangeModel;
import ctrip.business.sotp.CtripServerManager;
import ctrip.foundation.util.DateUtil;

public class CtripCalendarViewBase extends CtripServiceFragment {

    public interface OnCalendarSingleSelectListener {
        void onCalendarSingleSelected(Calendar calendar);
    }

    public interface OnCalendarDoubleSelectListener {
        void onCalendarDoubleSelected(Calendar left, Calendar right);
    }

    public static final String KEY_CALENDAR_MODEL = "key_CtripCalendarModel";

    protected Bundle mExtraData;
    protected CtripCalendarModel mCalendarModel;
    protected Calendar mMinDate;
    protected Calendar mMaxDate;
    protected Calendar mSelectedDate;
    protected Calendar mReturnSelectedDate;
    protected Calendar mBackMinDate;
    protected int nTotalMonth = 6;
    protected String mTitleStr = "";
    protected boolean bIsLeft = true;
    protected String mLeftToast = "";
    protected String mRightToast = "";
    protected ArrayList<ArrayList<CalendarSelectViewHelper.CalendarModel>> allDates;
    protected OnCalendarSingleSelectListener calendarSingleSelectListener;

    protected View mRootView;
    protected CtripTitleView mTitleView;
    protected LinearLayout mTopTabsHolder;
    protected FrameLayout mCustomCoverContainer;
    protected CtripLoadingLayout mPartProcessLayout;
    protected ListView mListView;
    protected MonthAdapter weeksAdapter;
    private int mScrollDuration = 0;
    private TextView mTipView;
    /** The first month and month count of the weeks this page built. */
    private String mBuiltGrid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mExtraData = getArguments() == null ? new Bundle() : getArguments();
        prepareData();
    }

    /** Reads range, selection, month count and title from the model. */
    protected void prepareData() {
        if (mExtraData == null) {
            mExtraData = getArguments() == null ? new Bundle() : getArguments();
        }
        Object model = mExtraData.getSerializable(KEY_CALENDAR_MODEL);
        if (!(model instanceof CtripCalendarModel)) {
            return;
        }
        mCalendarModel = (CtripCalendarModel) model;
        CtripCalendarModel.CalendarSelectExchangeModelBuilder builder = mCalendarModel.getBuilder();
        mMinDate = copy(builder.getmMinDate());
        mMaxDate = copy(builder.getmMaxDate());
        mSelectedDate = copy(builder.getmSelectedDate() != null ? builder.getmSelectedDate() : builder.getmDepartSelectedDate());
        mReturnSelectedDate = copy(builder.getmReturnSelectedDate());
        if (builder.getnTotalMonth() > 0) {
            nTotalMonth = builder.getnTotalMonth();
        }
        mTitleStr = builder.getmTitleText() == null ? "" : builder.getmTitleText();
        if (mMinDate == null) {
            mMinDate = DateUtil.getCurrentCalendar();
        }
        if (mMaxDate == null) {
            mMaxDate = DateUtil.calculateCalendar(mMinDate, Calendar.MONTH, nTotalMonth);
        }
    }

    private static Calendar copy(Calendar calendar) {
        return calendar == null ? null : (Calendar) calendar.clone();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        LinearLayout column = new LinearLayout(inflater.getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        column.setBackgroundColor(Color.WHITE);
        mTitleView = new CtripTitleView(inflater.getContext());
        mTitleView.setOnTitleClickListener(new ctrip.base.logical.component.widget.CtripTitleView.SimpleTitleClickListener() {
            @Override
            public void onLogoClick(View v) {
                if (getActivity() != null) {
                    getActivity().finish();
                    finishAnimation();
                }
            }
        });
        mTopTabsHolder = new LinearLayout(inflater.getContext());
        mTopTabsHolder.setOrientation(LinearLayout.VERTICAL);
        // the host page's root that the calendar pages add their tab bar to (R.id.base_rootview)
        mTopTabsHolder.setId(inflater.getContext().getResources().getIdentifier("base_rootview", "id", inflater.getContext().getPackageName()));
        mListView = new ListView(inflater.getContext());
        weeksAdapter = new MonthAdapter();
        mListView.setAdapter(weeksAdapter);
        column.addView(mTitleView, new LinearLayout.LayoutParams(-1, -2));
        column.addView(mTopTabsHolder, new LinearLayout.LayoutParams(-1, -2));
        column.addView(mListView, new LinearLayout.LayoutParams(-1, 0, 1));
        root.addView(column, new FrameLayout.LayoutParams(-1, -1));
        mCustomCoverContainer = new FrameLayout(inflater.getContext());
        mCustomCoverContainer.setVisibility(View.GONE);
        root.addView(mCustomCoverContainer, new FrameLayout.LayoutParams(-1, -1));
        mPartProcessLayout = new CtripLoadingLayout(inflater.getContext());
        mPartProcessLayout.setCallBackListener(new CtripLoadingLayout.CtripLoadingLayoutCallbackListener() {
            public void afterResponseView(View createdView) {
                if (isAdded()) {
                    loadData();
                }
            }
        });
        root.addView(mPartProcessLayout, new FrameLayout.LayoutParams(-1, -1));
        mRootView = root;
        initView();
        initTopCustomView();
        loadData();
        sendBusiness();
        return root;
    }

    /** Sends the request of the model; the page data it fills is the page's, and the grids load again on its answer. */
    private void sendBusiness() {
        CtripBussinessExchangeModel send = mCalendarModel == null ? null : mCalendarModel.getBussinessSendExchangeModel();
        if (send == null) {
            return;
        }
        if (mViewData == null) {
            mViewData = send.getViewData();
        }
        send.addServerInterface(new BaseServerInterface() {
            public void bussinessStar(SenderResultModel senderResultModel) {
            }

            public void bussinessSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
                if (isAdded()) {
                    loadData();
                }
            }

            public void bussinessFail(String tag, ResponseModel responseModel, boolean isFromCache) {
                if (isAdded()) {
                    doBusinessFail(tag, responseModel, false);
                }
            }

            public void bussinessCancel(String tag, ResponseModel responseModel) {
            }
        });
        CtripServerManager.getTargetNow(send, this, getActivity());
    }

    /** Sets the title. */
    protected void initView() {
        if (mTitleView != null) {
            mTitleView.setTitleText(mTitleStr);
        }
    }

    /** Hook for pages that put views into mTopTabsHolder. */
    protected void initTopCustomView() {
    }

    public void setTitleViewHolderGone() {
        if (mTitleView != null) {
            mTitleView.setVisibility(View.GONE);
        }
    }

    /** Builds the weeks of nTotalMonth months from mMinDate's month and marks them; loaded again over the same months,
     *  the page keeps its weeks and what it put on their days (prices, today's mark). */
    protected void loadData() {
        ArrayList<ArrayList<CalendarSelectViewHelper.CalendarModel>> weeks = CalendarSelectViewHelper.getInstance().getArrayList();
        String grid = DateUtil.getCalendarStrBySimpleDateFormat(mMinDate, 6).substring(0, 6) + "+" + nTotalMonth;
        if (grid.equals(mBuiltGrid)) {
            refreshListView();
            return;
        }
        mBuiltGrid = grid;
        weeks.clear();
        Calendar today = DateUtil.getCurrentCalendar();
        Calendar month = (Calendar) mMinDate.clone();
        month.set(Calendar.DAY_OF_MONTH, 1);
        // each day's cell at its midnight
        month.set(Calendar.HOUR_OF_DAY, 0);
        month.set(Calendar.MINUTE, 0);
        month.set(Calendar.SECOND, 0);
        month.set(Calendar.MILLISECOND, 0);
        for (int m = 0; m < nTotalMonth; m++) {
            Calendar cell = (Calendar) month.clone();
            cell.add(Calendar.DATE, -(cell.get(Calendar.DAY_OF_WEEK) - 1));
            do {
                ArrayList<CalendarSelectViewHelper.CalendarModel> week = new ArrayList<CalendarSelectViewHelper.CalendarModel>();
                for (int d = 0; d < 7; d++) {
                    CalendarSelectViewHelper.CalendarModel model = new CalendarSelectViewHelper.CalendarModel();
                    model.setCalendar((Calendar) cell.clone());
                    model.setWithinCurrentMonth(cell.get(Calendar.MONTH) == month.get(Calendar.MONTH));
                    model.setToday(DateUtil.compareCalendarByLevel(cell, today, 2) == 0);
                    model.setHoliday(CtripHolidayUtil.getInstance().getHolidayName(DateUtil.getDateString(cell)));
                    week.add(model);
                    cell.add(Calendar.DATE, 1);
                }
                weeks.add(week);
            } while (cell.get(Calendar.MONTH) == month.get(Calendar.MONTH));
            month.add(Calendar.MONTH, 1);
        }
        allDates = weeks;
        refreshListView();
    }

    public void refreshListView() {
        if (weeksAdapter != null) {
            weeksAdapter.notifyDataSetChanged();
        }
    }

    /** A day was tapped. */
    protected void onDateSelected(CalendarSelectViewHelper.CalendarModel model) {
        if (model == null || model.getCalendar() == null) {
            return;
        }
        mSelectedDate = (Calendar) model.getCalendar().clone();
        refreshListView();
        if (calendarSingleSelectListener != null) {
            calendarSingleSelectListener.onCalendarSingleSelected(mSelectedDate);
            return;
        }
        Activity activity = getActivity();
        if (activity instanceof OnCalendarSingleSelectListener) {
            ((OnCalendarSingleSelectListener) activity).onCalendarSingleSelected(mSelectedDate);
        }
    }

    public void setCalendarSingleSelectListener(OnCalendarSingleSelectListener listener) {
        calendarSingleSelectListener = listener;
    }

    /** Shows the month of calendar. */
    public void scrollTo(Calendar calendar) {
        scrollToDay(calendar);
    }

    /** Milliseconds the next scrollToDay takes; 0 jumps. */
    public void setScrollDuration(int duration) {
        mScrollDuration = duration;
    }

    protected void scrollToDay(Calendar calendar) {
        if (calendar == null || mListView == null || mMinDate == null) {
            return;
        }
        int index = DateUtil.getCalenderMonthDuration(mMinDate, calendar);
        if (index >= 0 && index < weeksAdapter.getCount()) {
            if (mScrollDuration > 0) {
                mListView.smoothScrollToPositionFromTop(index, 0, mScrollDuration);
            } else {
                mListView.setSelection(index);
            }
        }
        onScrollCalendar();
    }

    /** Hook after the list moved. */
    protected void onScrollCalendar() {
    }

    /** Hook for a week row that was filled. */
    protected void setValue(CtripWeekViewBase calendarViewBase) {
    }

    protected void finishAnimation() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.overridePendingTransition(0, 0);
        }
    }

    protected void doBusinessFail(String tag, ResponseModel responseModel, boolean isCancel) {
    }

    public void dismissToastPopWindow() {
    }

    /** Redraws the month grids on the main thread (prices or labels changed from a callback). */
    public void requestAdapterDataChange() {
        if (mListView == null) {
            return;
        }
        mListView.post(new Runnable() {
            @Override
            public void run() {
                refreshListView();
            }
        });
    }

    /** Shows tips as the panel's tip line above the month grids. */
    public void setTipText(String tips) {
        if (mTopTabsHolder == null || getActivity() == null) {
            return;
        }
        if (mTipView == null) {
            mTipView = new TextView(getActivity());
            mTipView.setPadding(24, 12, 24, 12);
            mTopTabsHolder.addView(mTipView, 0, new LinearLayout.LayoutParams(-1, -2));
        }
        mTipView.setText(tips);
    }

    /** Keeps tips as the toast of the chosen side and shows it gravityY px above the bottom. */
    public void setSelectTips(String dateStr, String tips, boolean isLeft, int gravityY) {
        if (isLeft) {
            mLeftToast = tips;
        } else {
            mRightToast = tips;
        }
        if (getActivity() != null && tips != null && tips.length() > 0) {
            Toast toast = Toast.makeText(getActivity(), tips, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, gravityY);
            toast.show();
        }
    }

    protected void bindListener() {
    }

    /** The grid: one item per month, week rows of day cells. */
    public class MonthAdapter extends BaseAdapter {

        private View selectDayView;

        public int getCount() {
            return allDates == null ? 0 : countMonths();
        }

        private int countMonths() {
            return Math.max(0, nTotalMonth);
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getSelectDayView() {
            return selectDayView;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout monthView = new LinearLayout(parent.getContext());
            monthView.setOrientation(LinearLayout.VERTICAL);
            Calendar month = (Calendar) mMinDate.clone();
            month.set(Calendar.DAY_OF_MONTH, 1);
            month.add(Calendar.MONTH, position);
            TextView header = new TextView(parent.getContext());
            header.setText(DateUtil.getCalendarStrBySimpleDateFormat(month, 16));
            header.setGravity(Gravity.CENTER);
            monthView.addView(header);
            for (final ArrayList<CalendarSelectViewHelper.CalendarModel> week : allDates) {
                Calendar first = week.get(6).getCalendar();
                boolean inMonth = false;
                for (CalendarSelectViewHelper.CalendarModel day : week) {
                    if (day.isWithinCurrentMonth() && day.getCalendar().get(Calendar.MONTH) == month.get(Calendar.MONTH)
                            && day.getCalendar().get(Calendar.YEAR) == month.get(Calendar.YEAR)) {
                        inMonth = true;
                    }
                }
                if (!inMonth || first == null) {
                    continue;
                }
                CtripWeekViewBase row = new CtripWeekViewBase(parent.getContext());
                for (final CalendarSelectViewHelper.CalendarModel day : week) {
                    TextView cell = new TextView(parent.getContext());
                    cell.setGravity(Gravity.CENTER);
                    boolean shown = day.isWithinCurrentMonth() && day.getCalendar().get(Calendar.MONTH) == month.get(Calendar.MONTH);
                    if (shown) {
                        StringBuilder text = new StringBuilder(String.valueOf(day.getCalendar().get(Calendar.DAY_OF_MONTH)));
                        if (day.getHoliday() != null && day.getHoliday().length() > 0) {
                            text.append('\n').append(day.getHoliday());
                        }
                        if (day.getPrice() != null && day.getPrice().length() > 0) {
                            text.append('\n').append(day.getPrice());
                        }
                        if (day.getLabel() != null && day.getLabel().length() > 0) {
                            text.append('\n').append(day.getLabel());
                        }
                        cell.setText(text);
                        final boolean disabled = day.isDisable() || DateUtil.firstCalendarBeforeSecondCalendar(day.getCalendar(), mMinDate, 2)
                                || DateUtil.firstCalendarAfterSecondCalendar(day.getCalendar(), mMaxDate, 2);
                        cell.setEnabled(!disabled);
                        boolean selected = mSelectedDate != null && DateUtil.compareCalendarByLevel(day.getCalendar(), mSelectedDate, 2) == 0
                                || mReturnSelectedDate != null && DateUtil.compareCalendarByLevel(day.getCalendar(), mReturnSelectedDate, 2) == 0;
                        cell.setSelected(selected);
                        if (selected) {
                            cell.setBackgroundColor(0xff099fde);
                            selectDayView = cell;
                        }
                        if (!disabled) {
                            cell.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    // the tapped day's cell, tagged with its place on screen
                                    int[] location = new int[2];
                                    v.getLocationInWindow(location);
                                    v.setTag(location);
                                    selectDayView = v;
                                    onDateSelected(day);
                                }
                            });
                        }
                    }
                    row.addView(cell, new LinearLayout.LayoutParams(0, -2, 1));
                }
                setValue(row);
                monthView.addView(row);
            }
            return monthView;
        }
    }
}
