/*
 * Shows a two-axis calendar fragment in which each column is a departure date and each row is a
 * return date, both counted in days from today, and marks which date pairs from a recommendation
 * model have direct flights. onCreateView reads the serialized model and the city and date
 * arguments. From them it builds lookup maps keyed by packed (row, column) cells and the bounding
 * rectangle of the recommended pairs, then hands CalendarCrossAdapter to the CrossList. The
 * adapter draws go-date headers, return-date footers and cells from those maps plus the shared
 * selection state in mSelectedPos and selectedType. A cell click updates that selection, redraws
 * the affected row and column, refreshes the bottom summary and notifies CalendarListener; the
 * confirm button reports the chosen pair.
 */
package ctrip.android.flight.view.common.widget.ctcalendar;

import ctrip.android.flight.R;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.basebusiness.utils.CtripSpannableUtil;
import ctrip.android.flight.sender.global.model.IntFlightDirectFliRecommendModel;
import ctrip.android.flight.sender.global.model.IntFlightReturnAndGoInfoModel;
import ctrip.android.flight.view.common.widget.crosslist.CrossList;
import ctrip.android.flight.view.common.widget.crosslist.CrossList.CrossListItemClickListener;
import ctrip.android.flight.view.common.widget.crosslist.CrossListAdapter;
import ctrip.android.flight.model.intl.FlightIntlOtherDateRecommendEnum;
import ctrip.base.component.CtripServiceFragment;
import ctrip.business.enumclass.IEnum;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * 推荐日历
 */

public class FlightIntlDirectRecommendCrossCalendar extends CtripServiceFragment {

    public static final String TAG = "tagFlightIntlDirectRecommendCrossCalendar";
    /*
            base data
    */
    public static final String KEY_DIRECTRECOMMEND_MODEL = "key_DirectRecommendModel";

    /**
     * 星期中文对应
     */
    private final String[] weekdayNames = {"", "周日", "周一", "周二", "周三", "周四", "周五", "周六",};

    /**
     * 出发时间范围
     */
    protected Calendar mGoStartDate = null;
    /**
     * Set by initDates to midnight of today plus mTotalMonth months; with mGoStartDate it fixes
     * the number of go days the adapter reports through getCount.
     */
    protected Calendar mGoEndDate = null;

    /**
     * 返回时间范围
     */
    protected Calendar mReturnStartDate = null;
    /**
     * Set the same way as the go end; with mReturnStartDate it fixes the number of return days
     * reported through getSectionCount.
     */
    protected Calendar mReturnEndDate = null;

    /**
     * 可选时间范围的月份数
     */
    protected int mTotalMonth = 12;

    /**
     * 单位像素
     */
    private int cellSizePx;

    /**
     * 辅助线宽度
     */
    private int lineWidthPx;

    /**
     * xy选择
     */
    protected Pair<Integer, Integer> mSelectedPos = null;

    /**
     * 外部传入参数
     */
    private String departCityName = "";
    /**
     * City names and the go/return date strings from the fragment arguments; buildCellStates
     * parses the two date strings to seed the initial selection.
     */
    private String arriveCityName = "";
    private String departDateText = "";
    private String backDateText = "";
    /**
     * Created lazily by getSpannableUtil and then reused for every header, footer and cell.
     */
    private CtripSpannableUtil spannableUtil = null;

    /**
     * Null until loadArguments reads it. Its roundTripInfoIncludeNoDirect list feeds all three
     * maps, and its noteContents supplies the direct-flight note text.
     */
    private IntFlightDirectFliRecommendModel recommendModel;
    /**
     * Keyed by packCell(return row, go column). Holds the real entries plus filler entries for
     * every other cell of the rectangle spanned by the recommended pairs. A missing key means no
     * data, and the cell then shows "查看".
     */
    private HashMap<Integer, IntFlightReturnAndGoInfoModel> pairInfoMap = new HashMap<>();
    /**
     * Keyed by go column offset. Holds true only for columns where some in-range real entry has
     * goFlag set; callers treat a missing key the same as false.
     */
    private HashMap<Integer, Boolean> goFlagMap = new HashMap<>();
    /**
     * Keyed by return row offset; holds true only for rows where some in-range real entry has
     * returnFlag set.
     */
    private HashMap<Integer, Boolean> returnFlagMap = new HashMap<>();
    /**
     * Derived from the selected cell's flags by selectedTypeOf. It decides whether headers,
     * footers and the row and column tints use the warm or the gray color. It is NULL for a
     * selection seeded from the arguments.
     */
    private SelectedItemType selectedType = SelectedItemType.NULL;

    /**
     * Within this class the constants are only compared by identity; toString joins value and
     * name, so GO_DIRECT prints as "1GO_DIRECT".
     */
    private enum SelectedItemType implements IEnum {
        /**
         * 无
         */
        NULL(-1),

        /**
         * 去程直飞
         */
        GO_DIRECT(1),

        /**
         * 返程直飞
         */
        BACK_DIRECT(2),

        /**
         * 往返直飞
         */
        ROUND_DIRECT(4);

        private int value = 0;

        SelectedItemType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Writes the value on the enum constant itself, so the change is seen by every holder of
         * that constant.
         */
        public void setValue(int value) {
            this.value = value;
        }

        @Override
        public String toString() {

            return value + name();
        }
    }

    /**
     * Puts the row in the upper 16 bits and the column in the lower bits: by=3, bx=5 gives
     * 3*65536+5 = 196613. Keys stay distinct while both values are non-negative and bx is below
     * 65536, which the one-year range and the range checks in buildCellStates keep.
     */
    private int packCell(int by, int bx) {
        return (by << 16) + bx;
    }

    /**
     * The smallest and largest go column and return row among the in-range recommended pairs. All
     * four stay 0 until buildCellStates finds at least one pair. They place the thick border lines
     * and corners, and they decide the white background of unselectable cells that lie inside the
     * rectangle.
     */
    private int goMinIndex = 0, goMaxIndex = 0, returnMinIndex = 0, returnMaxIndex = 0;

    /*
        views and listeners
    */
    /**
     * 回调监听
     */
    private CalendarListener calendarListener;

    private TextView tvDepartCity;
    private TextView tvArriveCity;
    private View btnBack;

    private View btnConfirm;
    private CrossList crossList = null;

    private TextView tvGoDate;
    private TextView tvGoNote;
    private TextView tvReturnDate;
    private TextView tvReturnNote;

    /**
     * Needs the fragment to be attached, because it is built from getActivity on first use.
     */
    private CtripSpannableUtil getSpannableUtil() {
        if (null == spannableUtil) {
            spannableUtil = new CtripSpannableUtil(getActivity());
        }
        return spannableUtil;
    }

    /**
     * May be left null; every callback site checks for null before calling it.
     */
    public void setFlightCrossCalendarListener(CalendarListener l) {
        calendarListener = l;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the layout_* attributes on the layout's root are not
        // applied here.
        View contentView = inflater.inflate(R.layout.f_flight_intl_recmmend_crosscalendar, null);

        tvDepartCity = contentView.findViewById(R.id.tv_depart_city);
        tvArriveCity = contentView.findViewById(R.id.tv_arrive_city);
        btnBack = contentView.findViewById(R.id.btn_back);
        btnBack.setOnClickListener(clickListener);
        btnConfirm = contentView.findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(clickListener);
        tvGoDate = contentView.findViewById(R.id.tv_go_date);
        tvGoNote = contentView.findViewById(R.id.tv_go_note);
        tvReturnDate = contentView.findViewById(R.id.tv_return_date);
        tvReturnNote = contentView.findViewById(R.id.tv_return_note);

        crossList = (CrossList) contentView.findViewById(R.id.cross_list);

        // Date range init

        loadArguments();
        // loadArguments must run first: it supplies these names and, through the dates and maps it
        // builds, the counts and content the adapter reports once it is set below.
        bindCityNames();
        refreshSelectionInfo();
        // The adapter is attached only after the dates and pair maps exist, so its first layout
        // pass already sees the full grid.
        crossList.setAdapter(mAdapter);
        crossList.setItemClickListener(itemClickListener);
        // The arguments are row then column, matching the (return, go) order stored in
        // mSelectedPos.
        if (null != mSelectedPos) {
            crossList.scrollTo(mSelectedPos.first, mSelectedPos.second);
        }
        return contentView;
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Entering slides in with the action-sheet animation; leaving uses the exit-to-bottom
        // animation.
        if (enter) {
            return loadAnimation(R.anim.common_actionsheet_main_in);
        } else {
            return loadAnimation(R.anim.train_public_exit_to_bottom);
        }
    }

    private Animation loadAnimation(int resId) {
        return AnimationUtils.loadAnimation(getContext(), resId);
    }

    private void loadArguments() {
        // Every header, footer and cell is measured to this exact square. lineWidthPx is the
        // thickness of the border around the recommended rectangle; ordinary lines are 1px.
        cellSizePx = DeviceInfoUtil.getPixelFromDip(56);
        lineWidthPx = DeviceInfoUtil.getPixelFromDip(3);

        // With no arguments or no model the dates stay null. daysBetween then returns -1, so both
        // adapter counts become 0 and the grid is empty.
        Bundle args = getArguments();
        if (null != args) {
            recommendModel = (IntFlightDirectFliRecommendModel) args.getSerializable(KEY_DIRECTRECOMMEND_MODEL);
            if (null != recommendModel) {
                departCityName = args.getString("departCityName");
                arriveCityName = args.getString("arriveCityName");
                departDateText = args.getString("departDate");
                backDateText = args.getString("backDate");
                // initDates must come before buildCellStates, because the day offsets and the
                // range checks through mAdapter's counts read the start and end dates.
                initDates();
                buildCellStates(recommendModel);
            }
        }
    }

    private void initDates() {
        // The start dates keep the current time of day; only the end dates are moved to midnight
        // before the month shift.
        mGoStartDate = DateUtil.getCurrentCalendar();
        mReturnStartDate = DateUtil.getCurrentCalendar();

        // Go end -> next12 month
        mGoEndDate = DateUtil.getCurrentCalendar();
        // The end becomes today at 00:00:00.000 and then moves mTotalMonth months ahead, for
        // example from the 10th of a month to the 10th twelve months later.
        alignToDay(mGoStartDate, mGoEndDate);
        mGoEndDate.add(Calendar.MONTH, mTotalMonth);

        // Return end -> next12 month
        mReturnEndDate = DateUtil.getCurrentCalendar();
        alignToDay(mReturnStartDate, mReturnEndDate);
        mReturnEndDate.add(Calendar.MONTH, mTotalMonth);
    }

    /**
     * 初始化数据结构
     */
    private void buildCellStates(IntFlightDirectFliRecommendModel recommendModel) {
        // Returns before the maps are cleared, so on an empty list the maps, the selection and the
        // bounds keep their earlier contents (empty on a first call).
        if (recommendModel == null || recommendModel.roundTripInfoIncludeNoDirect.size() <= 0)
            return;
        pairInfoMap.clear();
        goFlagMap.clear();
        returnFlagMap.clear();
        //选择出发返回
        Calendar goCalendar = DateUtil.getCalendarByDateStr(departDateText);
        // Both argument dates must parse for an initial selection to be set.
        Calendar returnCalendar = DateUtil.getCalendarByDateStr(backDateText);
        if (null != goCalendar && null != returnCalendar) {
            // The selection is stored as (return row, go column): a departure 3 days after today
            // and a return 10 days after gives Pair(10, 3). selectedType is set to NULL whatever
            // that cell holds, so the first tints are gray until a cell is clicked.
            int gx = daysBetween(mGoStartDate, goCalendar);
            int by = daysBetween(mReturnStartDate, returnCalendar);
            mSelectedPos = new Pair<>(by, gx);
            selectedType = SelectedItemType.NULL;
        }
        // These sets record which columns and rows have a direct leg in at least one in-range
        // pair; the filler pass uses them.
        HashSet<Integer> allGoNoteSet = new HashSet<>();
        HashSet<Integer> allReturnNoteSet = new HashSet<>();
        ArrayList<Integer> goList = new ArrayList<>();
        ArrayList<Integer> returnList = new ArrayList<>();
        for (IntFlightReturnAndGoInfoModel pairInfo : recommendModel.roundTripInfoIncludeNoDirect) {
            // A date that fails to parse makes daysBetween return -1. That entry, like any pair
            // before today or beyond the range, is skipped here and again in the second pass.
            int gx = daysBetween(mGoStartDate, DateUtil.getCalendarByDateStr(pairInfo.goDate));
            int by = daysBetween(mReturnStartDate, DateUtil.getCalendarByDateStr(pairInfo.returnDate));
            if (gx >= 0 && gx < mAdapter.getSectionCount() && by >= 0 && by < mAdapter.getCount()) {
                goList.add(gx);
                returnList.add(by);

                if (pairInfo.goFlag)
                    allGoNoteSet.add(gx);
                if (pairInfo.returnFlag)
                    allReturnNoteSet.add(by);
            }
        }
        //补全全区间
        if (goList.size() > 0 && returnList.size() > 0) {
            // After sorting, the first and last items are the bounds. For example, go offsets
            // [4,2] and return offsets [5,7] give columns 2..4 and rows 5..7.
            Collections.sort(goList);
            Collections.sort(returnList);
            goMinIndex = goList.get(0);
            goMaxIndex = goList.get(goList.size() - 1);
            returnMinIndex = returnList.get(0);
            returnMaxIndex = returnList.get(returnList.size() - 1);
            // Fills every cell of the rectangle with a filler model that carries only its column's
            // go flag and its row's return flag. In the 3x3 example that is 9 entries, and each
            // filler in column 2 shows go-direct if some real pair in column 2 did.
            for (int gx = goMinIndex; gx <= goMaxIndex; gx++) {
                for (int y = returnMinIndex; y <= returnMaxIndex; y++) {
                    IntFlightReturnAndGoInfoModel item = new IntFlightReturnAndGoInfoModel();
                    if (allGoNoteSet.contains(gx))
                        item.goFlag = true;
                    if (allReturnNoteSet.contains(y))
                        item.returnFlag = true;
                    pairInfoMap.put(packCell(y, gx), item);
                }
            }
        }
        //映射真实数据
        for (IntFlightReturnAndGoInfoModel pairInfo : recommendModel.roundTripInfoIncludeNoDirect) {
            // The second pass replaces the filler at each real pair's cell with the real model, so
            // real entries keep their own flags. The flag maps only ever receive true values.
            int gx = daysBetween(mGoStartDate, DateUtil.getCalendarByDateStr(pairInfo.goDate));
            int by = daysBetween(mReturnStartDate, DateUtil.getCalendarByDateStr(pairInfo.returnDate));
            if (gx >= 0 && gx < mAdapter.getSectionCount() && by >= 0 && by < mAdapter.getCount()) {
                pairInfoMap.put(packCell(by, gx), pairInfo);
                if (pairInfo.goFlag)
                    goFlagMap.put(gx, pairInfo.goFlag);
                if (pairInfo.returnFlag)
                    returnFlagMap.put(by, pairInfo.returnFlag);
            }
        }
    }

    /**
     * 绑定城市名称等初始化内容
     */
    private void bindCityNames() {
        tvDepartCity.setText(departCityName);
        tvArriveCity.setText(arriveCityName);
    }

    /**
     * Select item and refresh bottom info view
     *
     */
    private void refreshSelectionInfo() {

        // Everything is hidden first, so text and notes from an earlier selection never linger and
        // nothing shows without a selection.
        tvGoDate.setVisibility(View.GONE);
        tvReturnDate.setVisibility(View.GONE);
        tvGoNote.setVisibility(View.GONE);
        tvReturnNote.setVisibility(View.GONE);

        if (null != mSelectedPos) {
            tvGoDate.setVisibility(View.VISIBLE);
            tvReturnDate.setVisibility(View.VISIBLE);
            // second is the go column and first is the return row; shiftDays works on copies, so
            // the start dates stay unchanged.
            Calendar goDate = shiftDays(mGoStartDate, mSelectedPos.second);
            Calendar returnDate = shiftDays(mReturnStartDate, mSelectedPos.first);
            String goContent = "去: " + formatMonthDay(goDate) + " " + weekdayName(goDate);
            String returnContent = "返: " + formatMonthDay(returnDate) + " " + weekdayName(returnDate);
            tvGoDate.setText(goContent);
            tvReturnDate.setText(returnContent);
            // Filler cells also drive the notes. A selected cell outside the rectangle has no
            // entry and shows only the two dates.
            IntFlightReturnAndGoInfoModel tempModel = pairInfoMap.get(packCell(mSelectedPos.first, mSelectedPos.second));
            //判断是否显示直飞
            if (null != tempModel) {
                if (tempModel.goFlag) {
                    tvGoNote.setVisibility(View.VISIBLE);
                    if (null != recommendModel) {
                        // The note text is the model's NONSTOP_DISPLAY entry; the visibility is
                        // set even when the model is null.
                        tvGoNote.setText(recommendModel.noteContents.get(FlightIntlOtherDateRecommendEnum.NONSTOP_DISPLAY));
                    }
                }
                if (tempModel.returnFlag) {
                    tvReturnNote.setVisibility(View.VISIBLE);
                    if (null != recommendModel) {
                        tvReturnNote.setText(recommendModel.noteContents.get(FlightIntlOtherDateRecommendEnum.NONSTOP_DISPLAY));
                    }
                }
            }
        }
    }

    /*
        listeners
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_confirm:
                    CtripActionLogUtil.logCode("c_direct_calendar_confirm");
                    // Nothing happens without a listener or a selection. This branch does not
                    // dismiss the fragment; that is left to the listener.
                    if (null != calendarListener && null != mSelectedPos) {
                        calendarListener.onConfirm(shiftDays(mGoStartDate, mSelectedPos.second), shiftDays(mReturnStartDate, mSelectedPos.first));
                    }
                    break;
                case R.id.btn_back:
                    CtripActionLogUtil.logCode("c_direct_calendar_back");
                    // Back only logs and dismisses; no listener is called.
                    dismissSelf();
                    break;
            }
        }
    };

    // Section click
    private CrossListItemClickListener itemClickListener = new CrossListItemClickListener() {
        @Override
        public void onSectionHeaderClick(CrossList crossList, int sect) {

        }

        @Override
        public void onSectionFooterClick(CrossList crossList, int sect) {

        }

        // by is the return row and gx is the go column, in the same order as mSelectedPos.
        @Override
        public void onCellClick(CrossList crossList, int by, int gx) {
            // 已选择则不动
            if (null != mSelectedPos) {
                // Clicking the already selected cell is ignored: there is no redraw, callback or
                // log.
                if (mSelectedPos.first == by && mSelectedPos.second == gx)
                    return;
            }
            // 去程晚于返程不可选
            if (gx > by)
                return;

            // 清空原选中
            Pair<Integer, Integer> oldPos = mSelectedPos;
            // Only cells with gx <= by get here, which means departure no later than return.
            // oldPos keeps the previous selection so that its highlight can be redrawn away.
            mSelectedPos = new Pair<>(by, gx);
            // The type comes from that cell's model, real or filler; a cell without an entry gives
            // NULL.
            selectedType = selectedTypeOf((IntFlightReturnAndGoInfoModel) mAdapter.getPairInfo(by, gx));

            refreshSelectionInfo();

            // Notify update
            HashSet<Pair<Integer, Integer>> pairsUpdateSet = new HashSet<>();
            // colorCell tints, for a selection (r,c), column c in rows 0..r and row r in columns
            // 0..c-1. Both the old and the new sets are queued so stale tints clear. For example,
            // old (5,2) and new (6,3) give 8+10 = 18 distinct pairs; Pair equality by contents
            // removes any overlap.
            if (null != oldPos) {
                for (int i = 0; i <= oldPos.first; i++) {
                    pairsUpdateSet.add(new Pair<>(i, oldPos.second));
                }
                for (int j = 0; j < oldPos.second; j++) {
                    pairsUpdateSet.add(new Pair<>(oldPos.first, j));
                }
            }
            for (int i = 0; i <= by; i++) {
                pairsUpdateSet.add(new Pair<>(i, gx));
            }
            for (int j = 0; j < gx; j++) {
                pairsUpdateSet.add(new Pair<>(by, j));
            }

            ArrayList<Pair<Integer, Integer>> drawCells = new ArrayList<>();
            for (Pair<Integer, Integer> pair : pairsUpdateSet) {
                drawCells.add(pair);
            }
            // Only these cells are passed for redraw.
            mAdapter.notifyListeners(drawCells);
            // Fresh Calendar copies are handed to the listener, so it may keep or change them
            // without touching the start dates.
            Calendar goDate = shiftDays(mGoStartDate, mSelectedPos.second);
            Calendar returnDate = shiftDays(mReturnStartDate, mSelectedPos.first);
            if (calendarListener != null) {
                calendarListener.onDatesChanged(goDate, returnDate);
            }
            // Logs "go/return" in DateUtil format 6 under the key "date". Any exception here is
            // caught, and the selection and callback have already happened by then.
            try {
                String goStartDate = DateUtil.getCalendarStrBySimpleDateFormat(goDate, 6);
                String returnEndDate = DateUtil.getCalendarStrBySimpleDateFormat(returnDate, 6);
                Map<String, String> extendMap = new HashMap<String, String>();
                extendMap.put("date", goStartDate + "/" + returnEndDate);
                CtripActionLogUtil.logCode("c_direct_calendar_item", extendMap);
            } catch (Exception e) {

            }
        }
    };

    /*
        adapter and viewholder
     */
    protected class CalendarCrossAdapter extends CrossListAdapter {

        @Override
        public int getCount() {
            // Number of go days. For example, a 365-day span gives 366 columns; with null dates it
            // is -1+1 = 0.
            return daysBetween(mGoStartDate, mGoEndDate) + 1;
        }

        @Override
        public int getSectionCount() {
            // Number of return days, computed the same way from the return range.
            return daysBetween(mReturnStartDate, mReturnEndDate) + 1;
        }

        @Override
        public View getEmptyView() {
            // The container gets a transparent view at index 0 that fills it and, on every draw,
            // paints a light-gray diagonal from the top-left to the bottom-right.
            ViewGroup emptyContainer = (ViewGroup) ((LayoutInflater) getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.flight_intl_calendar_empty_item, null);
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
            emptyContainer.addView(emptyView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return emptyContainer;
        }

        /**
         * Header for go column sect. It shows that go date, replaces the weekday with the direct
         * note when the column's go flag is true, draws the rectangle's left and right border
         * lines, and takes its background from the selection.
         */
        @Override
        public View getSectionHeaderView(int sect, View convertView, ViewGroup parent) {
            HeaderViewHolder holder = null;
            View headerView = null;

            // Recycled headers keep their holder in the tag, so findViewById runs only once per
            // inflated view.
            if (null == convertView) {
                headerView = ((LayoutInflater) getContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.flight_intl_calendar_grid_item_header, null);

                holder = new HeaderViewHolder();
                holder.dateText = (TextView) headerView.findViewById(R.id.header_date);
                holder.weekdayText = (TextView) headerView.findViewById(R.id.header_weekday);
                holder.noteText = (TextView) headerView.findViewById(R.id.tv_recommend_note);
                holder.bottomLine = headerView.findViewById(R.id.sect_bottom_line);
                holder.topLine = headerView.findViewById(R.id.sect_top_line);
                holder.rightLine = headerView.findViewById(R.id.sect_right_line);
                holder.leftLine = headerView.findViewById(R.id.sect_left_line);
                headerView.setTag(holder);
            } else {
                headerView = convertView;
                holder = (HeaderViewHolder) headerView.getTag();
            }

            // Update date and weekday text
            Calendar goDate = shiftDays(mGoStartDate, sect);
            CtripSpannableUtil util = getSpannableUtil();
            SpannableStringBuilder dateText = util.getSpannableString(formatMonthDay(goDate), R.style.flight_calendar_large_date);
            SpannableStringBuilder weekday = util.getSpannableString(weekdayName(goDate), R.style.flight_calendar_small_note);
            holder.dateText.setText(dateText);
            holder.weekdayText.setText(weekday);
            //判断星期下是否显示直飞
            Object goFlagObject = getGoFlag(sect);
            // goFlagMap is filled only when recommendModel was loaded, so recommendModel is
            // non-null whenever this flag is true.
            if (null != goFlagObject) {
                boolean goFlag = (boolean) goFlagObject;
                if (goFlag) {
                    holder.noteText.setVisibility(View.VISIBLE);
                    holder.weekdayText.setVisibility(View.GONE);
                    SpannableStringBuilder noteSpannableString = util.getSpannableString(recommendModel.noteContents.get(FlightIntlOtherDateRecommendEnum.NONSTOP_DISPLAY), R.style.flight_calendar_small_date_green);
                    holder.noteText.setText(noteSpannableString);
                    holder.noteText.setBackgroundResource(R.drawable.flight_bg_eef9f8_round_border);
                } else {
                    holder.noteText.setVisibility(View.GONE);
                    holder.weekdayText.setVisibility(View.VISIBLE);
                }
            } else {
                holder.noteText.setVisibility(View.GONE);
                holder.weekdayText.setVisibility(View.VISIBLE);

            }
            // A thick left line appears only on the column just before the rectangle (goMinIndex 2
            // gives column 1). No such column exists when the rectangle starts at column 0. Other
            // columns are reset to 1px, because recycled views may still carry the thick width.
            ViewGroup.LayoutParams params_left = holder.leftLine.getLayoutParams();
            if (goMinIndex > 0 && sect == goMinIndex - 1) {
                params_left.width = lineWidthPx;
                holder.leftLine.setLayoutParams(params_left);
            } else {
                params_left.width = 1;
                holder.leftLine.setLayoutParams(params_left);
            }
            ViewGroup.LayoutParams params_right = holder.rightLine.getLayoutParams();
            // A thick right line is shown only on the column just after the rectangle (goMaxIndex
            // 4 gives column 5) and is hidden everywhere else.
            if (sect > 0 && goMaxIndex + 1 == sect) {
                holder.rightLine.setVisibility(View.VISIBLE);
                params_right.width = lineWidthPx;
                holder.rightLine.setLayoutParams(params_right);
            } else {
                params_right.width = 1;
                holder.rightLine.setLayoutParams(params_right);
                holder.rightLine.setVisibility(View.GONE);
            }
            // Measured as an exact cellSizePx square, the same size as footers and cells.
            headerView.measure(View.MeasureSpec.makeMeasureSpec(cellSizePx, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(cellSizePx, View.MeasureSpec.EXACTLY));

            // 选中背景
            if (null == mSelectedPos || mSelectedPos.second != sect) {
                // Unselected columns are gray. The selected column gets the warm tint when the
                // selected cell's go leg is direct (GO_DIRECT or ROUND_DIRECT), and light gray
                // otherwise.
                headerView.setBackgroundColor(0xFFF4F4F4);

            } else {

                if (selectedType == SelectedItemType.GO_DIRECT || selectedType == SelectedItemType.ROUND_DIRECT) {
                    headerView.setBackgroundColor(0xFFFFFBEC);
                } else {
                    headerView.setBackgroundColor(0xFFFBFBFB);

                }

            }

            return headerView;
        }

        /**
         * Footer for return row sect. It mirrors the header using the return date, the row's
         * return flag with a brown-styled note, the top and bottom border lines, and a warm
         * highlight for BACK_DIRECT or ROUND_DIRECT.
         */
        @Override
        public View getSectionFooterView(int sect, View convertView, ViewGroup parent) {
            // Reuses the header layout and HeaderViewHolder; here only topLine and bottomLine are
            // adjusted.
            HeaderViewHolder holder = null;
            View footerView = null;

            if (null == convertView) {
                footerView = ((LayoutInflater) getContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.flight_intl_calendar_grid_item_header, null);

                holder = new HeaderViewHolder();
                holder.dateText = (TextView) footerView.findViewById(R.id.header_date);
                holder.weekdayText = (TextView) footerView.findViewById(R.id.header_weekday);
                holder.noteText = (TextView) footerView.findViewById(R.id.tv_recommend_note);
                holder.bottomLine = footerView.findViewById(R.id.sect_bottom_line);
                holder.topLine = footerView.findViewById(R.id.sect_top_line);
                holder.rightLine = footerView.findViewById(R.id.sect_right_line);
                holder.leftLine = footerView.findViewById(R.id.sect_left_line);
                footerView.setTag(holder);
            } else {
                footerView = convertView;
                holder = (HeaderViewHolder) footerView.getTag();
            }

            // Update date and weekday text
            Calendar returnDate = shiftDays(mReturnStartDate, sect);
            CtripSpannableUtil util = getSpannableUtil();
            SpannableStringBuilder dateText = util.getSpannableString(formatMonthDay(returnDate), R.style.flight_calendar_large_date);
            SpannableStringBuilder weekday = util.getSpannableString(weekdayName(returnDate), R.style.flight_calendar_small_note);

            holder.dateText.setText(dateText);
            holder.weekdayText.setText(weekday);

            Object returnFlagObject = getReturnFlag(sect);
            if (null != returnFlagObject) {
                boolean returnFlag = (boolean) returnFlagObject;
                if (returnFlag) {
                    holder.noteText.setVisibility(View.VISIBLE);
                    holder.weekdayText.setVisibility(View.GONE);
                    // returnFlagMap, like goFlagMap, is filled only with a loaded recommendModel.
                    SpannableStringBuilder noteSpannableString = util.getSpannableString(recommendModel.noteContents.get(FlightIntlOtherDateRecommendEnum.NONSTOP_DISPLAY), R.style.flight_calendar_small_date_brown);
                    holder.noteText.setText(noteSpannableString);
                    holder.noteText.setBackgroundResource(R.drawable.flight_bg_fbefa1_round_border);
                } else {
                    holder.noteText.setVisibility(View.GONE);
                    holder.weekdayText.setVisibility(View.VISIBLE);
                }
            } else {
                holder.noteText.setVisibility(View.GONE);
                holder.weekdayText.setVisibility(View.VISIBLE);

            }

            // The thick top line marks the row just before the rectangle (returnMinIndex 5 gives
            // row 4); all other rows are reset to 1px.
            ViewGroup.LayoutParams params_top = holder.topLine.getLayoutParams();
            if (returnMinIndex > 0 && sect == returnMinIndex - 1) {
                params_top.height = lineWidthPx;
                holder.topLine.setLayoutParams(params_top);
            } else {
                params_top.height = 1;
                holder.topLine.setLayoutParams(params_top);
            }
            ViewGroup.LayoutParams params_bottom = holder.bottomLine.getLayoutParams();
            // The thick bottom line marks the row just after the rectangle (returnMaxIndex 7 gives
            // row 8) and is hidden elsewhere.
            if (sect > 0 && returnMaxIndex + 1 == sect) {
                holder.bottomLine.setVisibility(View.VISIBLE);
                params_bottom.height = lineWidthPx;
                holder.bottomLine.setLayoutParams(params_bottom);
            } else {
                params_bottom.height = 1;
                holder.bottomLine.setLayoutParams(params_bottom);
                holder.bottomLine.setVisibility(View.GONE);
            }

            footerView.measure(View.MeasureSpec.makeMeasureSpec(cellSizePx, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(cellSizePx, View.MeasureSpec.EXACTLY));

            // The row is compared with mSelectedPos.first, the return offset.
            if (null == mSelectedPos || mSelectedPos.first != sect) {
                footerView.setBackgroundColor(0xFFF4F4F4);
            } else {
                if (selectedType == SelectedItemType.BACK_DIRECT || selectedType == SelectedItemType.ROUND_DIRECT) {
                    footerView.setBackgroundColor(0xFFFFFBEC);
                } else {
                    footerView.setBackgroundColor(0xFFFBFBFB);

                }

            }

            return footerView;
        }

        /**
         * section is the return row and index is the go column.
         */
        @Override
        public View getCellView(int section, int index, View convertView, ViewGroup parent) {
            CellViewHolder holder = null;
            View cellView = null;

            if (null == convertView) {
                cellView = ((LayoutInflater) getContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.flight_intl_calendar_grid_item_cell, null);

                holder = new CellViewHolder();

                holder.cellText = (TextView) cellView.findViewById(R.id.tv_cellitem_price);
                holder.rightLine = cellView.findViewById(R.id.sect_right_line);
                holder.bottomLine = cellView.findViewById(R.id.sect_bottom_line);
                holder.topLine = cellView.findViewById(R.id.sect_top_line);
                holder.leftLine = cellView.findViewById(R.id.sect_left_line);
                holder.flagLayout = (LinearLayout) cellView.findViewById(R.id.ll_arrive_tag_container);
                holder.goFlagTag = cellView.findViewById(R.id.tv_go_tag);
                holder.returnFlagTag = cellView.findViewById(R.id.tv_return_tag);
                holder.bottomRightCorner = cellView.findViewById(R.id.cell_bottom_right);
                holder.bottomLeftCorner = cellView.findViewById(R.id.cell_bottom_left);
                holder.topRightCorner = cellView.findViewById(R.id.cell_top_right);
                holder.topLeftCorner = cellView.findViewById(R.id.cell_top_left);

                cellView.setTag(holder);
            } else {
                cellView = convertView;
                holder = (CellViewHolder) cellView.getTag();
            }

            // The direct tags are hidden first because a recycled view may still show a previous
            // cell's tags.
            holder.flagLayout.setVisibility(View.GONE);
            holder.goFlagTag.setVisibility(View.GONE);
            holder.returnFlagTag.setVisibility(View.GONE);

            boolean selected = false;
            // A cell counts as selected only when both its row and its column match the selection.
            if (null != mSelectedPos && mSelectedPos.first == section && mSelectedPos.second == index) {
                selected = true;
            }


            CtripSpannableUtil util = getSpannableUtil();

            SpannableStringBuilder cellText = null;
            // Unselectable part
            if (section < index) {
                // section < index means the return is earlier than the departure. Such cells show
                // "-" and cannot be selected, since onCellClick rejects them. They stay white
                // inside the rectangle and gray outside it.
                cellText = util.getSpannableString("-", R.style.flight_calendar_small_date_price);
                if (returnMinIndex <= section && section <= returnMaxIndex && goMinIndex <= index && index <= goMaxIndex) {
                    cellView.setBackgroundColor(0xFFFFFFFF);
                } else {
                    cellView.setBackgroundColor(0xFFF1F1F1);
                }
            } else {
                // A cell without an entry lies outside the rectangle or belongs to an empty model.
                // It shows "查看" on gray, in white text if selected, and colorCell below then gives
                // a selected cell the orange fill.
                Object object = getPairInfo(section, index);
                if (null == object) {
                    cellText = util.getSpannableString("查看", selected ? R.style.flight_calendar_small_date_white : R.style.flight_calendar_small_date_price);
                    cellView.setBackgroundColor(0xFFF1F1F1);
                } else {
                    IntFlightReturnAndGoInfoModel pair = (IntFlightReturnAndGoInfoModel) object;
                    String priceStr = "";
                    // The label and tags follow the flags: both, go only, return only, or neither
                    // ("无直飞"). The tag container is visible whenever at least one leg is direct.
                    if (pair.goFlag && pair.returnFlag) {
                        priceStr = "往返\n直飞";
                        holder.flagLayout.setVisibility(View.VISIBLE);
                        holder.goFlagTag.setVisibility(View.VISIBLE);
                        holder.returnFlagTag.setVisibility(View.VISIBLE);
                    } else if (pair.goFlag && !pair.returnFlag) {
                        priceStr = "去程\n直飞";
                        holder.flagLayout.setVisibility(View.VISIBLE);
                        holder.goFlagTag.setVisibility(View.VISIBLE);
                        holder.returnFlagTag.setVisibility(View.GONE);
                    } else if (pair.returnFlag && !pair.goFlag) {
                        priceStr = "返程\n直飞";
                        holder.flagLayout.setVisibility(View.VISIBLE);
                        holder.goFlagTag.setVisibility(View.GONE);
                        holder.returnFlagTag.setVisibility(View.VISIBLE);
                    } else {
                        priceStr = "无直飞";
                        holder.flagLayout.setVisibility(View.GONE);
                        holder.goFlagTag.setVisibility(View.GONE);
                        holder.returnFlagTag.setVisibility(View.GONE);
                    }
                    cellView.setBackgroundColor(0xFFFFFFFF);

                    cellText = selected ?
                            util.getSpannableString(priceStr, R.style.flight_calendar_small_date_white) :
                            util.getSpannableString(priceStr, R.style.flight_calendar_small_date_price);
                }
            }

            // Lines and corners are set before measuring. colorCell runs last so that its
            // selection and highlight colors override the background chosen above.
            holder.cellText.setText(cellText);
            updateGoLines(holder.bottomLine, holder.topLine, holder.rightLine, holder.leftLine, section, index);
            updateCornerLines(holder.bottomRightCorner, holder.topRightCorner, holder.bottomLeftCorner, holder.topLeftCorner, section, index);
            cellView.measure(View.MeasureSpec.makeMeasureSpec(cellSizePx, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(cellSizePx, View.MeasureSpec.EXACTLY));

            colorCell(selected, cellView, section, index);
            return cellView;
        }

        /**
         * Returns the column's Boolean as an Object, or null when the column has no direct entry;
         * callers cast it back to boolean.
         */
        public Object getGoFlag(int gx) {
            Boolean goFlag = goFlagMap.get(gx);
            if (null == goFlag) {
                return null;
            } else {
                return goFlag;
            }
        }

        public Object getReturnFlag(int by) {
            Boolean flag = returnFlagMap.get(by);
            if (null == flag) {
                return null;
            } else {
                return flag;
            }

        }

        /**
         * Returns null outside the rectangle or when nothing was loaded. The cast in onCellClick
         * relies on the map holding only IntFlightReturnAndGoInfoModel values.
         */
        public Object getPairInfo(int by, int gx) {
            IntFlightReturnAndGoInfoModel pair = pairInfoMap.get(packCell(by, gx));
            if (null == pair) {
                return null;
            } else {
                return pair;
            }
        }

        /**
         * Shared by headers and footers: headers use leftLine and rightLine, footers use topLine
         * and bottomLine.
         */
        private class HeaderViewHolder {
            TextView dateText;
            TextView weekdayText;
            TextView noteText;
            View bottomLine;
            View topLine;
            View leftLine;
            View rightLine;
        }

        private class CellViewHolder {
            View bottomLine;
            View topLine;
            View leftLine;
            View rightLine;
            TextView cellText;
            LinearLayout flagLayout;
            View goFlagTag;
            View returnFlagTag;
            View bottomRightCorner;
            View bottomLeftCorner;
            View topRightCorner;
            View topLeftCorner;
        }
    }

    /**
     * Created when the fragment is constructed, so buildCellStates can read its counts during
     * onCreateView.
     */
    protected CalendarCrossAdapter mAdapter = new CalendarCrossAdapter();

    /**
     * 日历回调监听
     */
    public interface CalendarListener {
        /**
         * Called after every accepted cell click with copies of the go and return dates.
         */
        void onDatesChanged(Calendar goDate, Calendar returnDate);

        /**
         * Called only when confirm is pressed while a selection exists.
         */
        void onConfirm(Calendar goDate, Calendar returnDate);
    }

    /*
        utils
     */
    private void alignToDay(Calendar from, Calendar to) {
        // If either argument is null, nothing is changed.
        if (null == to || null == from)
            return;
        to.set(from.get(Calendar.YEAR),
                from.get(Calendar.MONTH),
                from.get(Calendar.DAY_OF_MONTH),
                0, 0, 0);
        to.set(Calendar.DAY_OF_YEAR, from.get(Calendar.DAY_OF_YEAR));
        // The six-argument Calendar.set leaves MILLISECOND untouched, so it is cleared here to
        // give an exact midnight.
        to.set(Calendar.MILLISECOND, 0);
    }

    private int daysBetween(Calendar from, Calendar to) {
        // The result of compareCalendarByLevel(to, from, 2) is treated as milliseconds and divided
        // by 86,400,000, and the int cast truncates. For example, 259,200,000 gives 3 days. Either
        // null returns -1, which the range checks reject and getCount turns into 0.
        return (null == from || null == to) ? -1 : (int) (DateUtil.compareCalendarByLevel(to, from, 2) / 86400000L);
    }

    /**
     * 根据起始日期偏移天数获取日历
     */
    private Calendar shiftDays(Calendar fromDate, int days) {
        // Cloning keeps the shared start dates unchanged and returns a new object on each call;
        // for example, shiftDays(start, 3) is three days after start.
        Calendar result = (Calendar) fromDate.clone();
        result.add(Calendar.DAY_OF_MONTH, days);
        return result;
    }

    /**
     * Both flags give ROUND_DIRECT, go only gives GO_DIRECT, return only gives BACK_DIRECT, and no
     * flags or a null pair give NULL.
     */
    private SelectedItemType selectedTypeOf(IntFlightReturnAndGoInfoModel pair) {
        if (null != pair) {
            if (pair.goFlag && pair.returnFlag)
                return SelectedItemType.ROUND_DIRECT;
            else if (pair.goFlag && !pair.returnFlag)
                return SelectedItemType.GO_DIRECT;
            else if (!pair.goFlag && pair.returnFlag)
                return SelectedItemType.BACK_DIRECT;
        }

        return SelectedItemType.NULL;
    }

    private String formatMonthDay(Calendar calendar) {
        // Calendar.MONTH is zero-based, hence the +1; both parts are zero-padded, so January 5
        // becomes "01-05".
        return (null == calendar) ? "" : String.format("%1$02d-%2$02d", calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    private String weekdayName(Calendar calendar) {
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday) and indexes the array directly; the
        // empty entry at index 0 only pads the array.
        return (null == calendar) ? "" : weekdayNames[calendar.get(Calendar.DAY_OF_WEEK)];
    }

    /**
     * Draws the border in the cells just outside the rectangle. For columns 2..4 and rows 5..7,
     * thick left lines go on (5..7,1), right lines on (5..7,5), top lines on (4,2..4) and bottom
     * lines on (8,2..4). Every other cell is reset to 1px, and its right and bottom lines are
     * hidden.
     */
    private void updateGoLines(View bottomLine, View topLine, View rightLine, View leftLine, int section, int index) {
        if (null != leftLine) {

            ViewGroup.LayoutParams params_left = leftLine.getLayoutParams();
            // When goMinIndex is 0 there is no column before the rectangle, so no left border is
            // drawn.
            if (goMinIndex > 0 && index == goMinIndex - 1 && returnMinIndex <= section && returnMaxIndex >= section) {

                //小于等于最小的
                params_left.width = lineWidthPx;
                leftLine.setLayoutParams(params_left);

            } else {
                params_left.width = 1;
                leftLine.setLayoutParams(params_left);

            }

        }

        if (null != rightLine) {

            ViewGroup.LayoutParams params_right = rightLine.getLayoutParams();
            // The index > 0 guard keeps column 0 from ever carrying a right border.
            if (index > 0 && goMaxIndex + 1 == index && returnMinIndex <= section && returnMaxIndex >= section) {
                rightLine.setVisibility(View.VISIBLE);
                //大于等于最大的
                params_right.width = lineWidthPx;
                rightLine.setLayoutParams(params_right);
            } else {
                params_right.width = 1;
                rightLine.setLayoutParams(params_right);
                rightLine.setVisibility(View.GONE);
            }
        }
        if (null != topLine) {

            ViewGroup.LayoutParams params_top = topLine.getLayoutParams();
            // When returnMinIndex is 0 there is no row above the rectangle, so no top border is
            // drawn.
            if (returnMinIndex > 0 && section == returnMinIndex - 1 && goMinIndex <= index && goMaxIndex >= index) {

                //小于等于最小的
                params_top.height = lineWidthPx;
                topLine.setLayoutParams(params_top);
            } else {
                params_top.height = 1;
                topLine.setLayoutParams(params_top);
            }

        }
        if (null != bottomLine) {

            ViewGroup.LayoutParams params_bottom = bottomLine.getLayoutParams();
            if (section > 0 && returnMaxIndex + 1 == section && goMinIndex <= index && goMaxIndex >= index) {
                bottomLine.setVisibility(View.VISIBLE);
                //大于等于最大的
                params_bottom.height = lineWidthPx;
                bottomLine.setLayoutParams(params_bottom);
            } else {
                params_bottom.height = 1;
                bottomLine.setLayoutParams(params_bottom);
                bottomLine.setVisibility(View.GONE);
            }
        }

    }


    /**
     * Shows the corner pieces on the four diagonal neighbors of the rectangle; in the example
     * these are (8,5), (4,5), (8,1) and (4,1). When returnMinIndex or goMinIndex is 0, the -1
     * target matches no cell, so those corners stay hidden.
     */
    private void updateCornerLines(View bottomRightCorner, View topRightCorner, View bottomLeftCorner, View topLeftCorner, int section, int index) {
        if (null != bottomRightCorner) {
            if (section == returnMaxIndex + 1 && index == goMaxIndex + 1) {
                bottomRightCorner.setVisibility(View.VISIBLE);
            } else {
                bottomRightCorner.setVisibility(View.GONE);
            }
        }
        if (null != topRightCorner) {
            if (section == returnMinIndex - 1 && index == goMaxIndex + 1) {
                topRightCorner.setVisibility(View.VISIBLE);
            } else {
                topRightCorner.setVisibility(View.GONE);
            }
        }
        if (null != bottomLeftCorner) {
            if (section == returnMaxIndex + 1 && index == goMinIndex - 1) {
                bottomLeftCorner.setVisibility(View.VISIBLE);
            } else {
                bottomLeftCorner.setVisibility(View.GONE);
            }
        }
        if (null != topLeftCorner) {
            if (section == returnMinIndex - 1 && index == goMinIndex - 1) {
                topLeftCorner.setVisibility(View.VISIBLE);
            } else {
                topLeftCorner.setVisibility(View.GONE);
            }
        }

    }


    /**
     * The selected cell is filled orange. For the other cells, the tint depends on selectedType:
     * for a selection (6,3) with GO_DIRECT, cells (0..5,3) turn warm and (6,0..2) turn gray. Cells
     * outside that row and column keep the background getCellView set.
     */
    private void colorCell(boolean selected, View cellView, int section, int index) {
        if (selected) {
            cellView.setBackgroundColor(0xFFFF9A14);
        } else if (mSelectedPos != null) {
            if (selectedType == SelectedItemType.GO_DIRECT) {

                // The column above the selection reflects the go leg, so it is warm here and gray
                // under BACK_DIRECT.
                if (mSelectedPos.first > section && mSelectedPos.second == index) {
                    //列橘色选择
                    cellView.setBackgroundColor(0xFFFFFBEC);
                }
                if (mSelectedPos.first == section && mSelectedPos.second > index) {
                    //行灰色选择
                    cellView.setBackgroundColor(0xFFFBFBFB);
                }

            } else if (selectedType == SelectedItemType.BACK_DIRECT) {
                // The row to the left of the selection reflects the return leg, so it is warm here
                // and gray under GO_DIRECT.
                if (mSelectedPos.first == section && mSelectedPos.second > index) {
                    //行橘色选择
                    cellView.setBackgroundColor(0xFFFFFBEC);
                }
                if (mSelectedPos.first > section && mSelectedPos.second == index) {
                    //列灰色选择
                    cellView.setBackgroundColor(0xFFFBFBFB);
                }

            } else if (selectedType == SelectedItemType.ROUND_DIRECT) {

                // Both legs are direct, so the row and the column are both warm.
                if ((mSelectedPos.first == section && mSelectedPos.second > index)
                        ||
                        (mSelectedPos.first > section && mSelectedPos.second == index)
                        ) {
                    //行列橘色选择
                    cellView.setBackgroundColor(0xFFFFFBEC);
                }

            } else {

                // Neither leg is known to be direct, as with a selection seeded from the
                // arguments, so the row and the column are both gray.
                if ((mSelectedPos.first == section && mSelectedPos.second > index)
                        ||
                        (mSelectedPos.first > section && mSelectedPos.second == index)
                        ) {
                    //行列灰色选择
                    cellView.setBackgroundColor(0xFFFBFBFB);
                }

            }

        }


    }


}
