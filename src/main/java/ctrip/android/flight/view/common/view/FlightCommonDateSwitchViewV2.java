/*
 * A horizontal date strip for choosing a departure day, with one cell per day from startDate to
 * endDate and an arrow that opens a fuller calendar. initData fixes the day range and fills
 * dateCells; setLowestPriceList and setCurrentPriceAlone then write prices into those cells.
 * DateAdapter reads the shared dateCells and selectedIndex to draw each cell, and
 * DividerDecoration reads selectedIndex to paint the gaps between cells. A tap on a cell updates
 * selectedIndex and currentDate, tells the date listener, and scrolls the strip. initData must run
 * before the price and selection calls, because they rely on startDate and on a filled dateCells.
 */
package ctrip.android.flight.view.common.view;

import ctrip.android.flight.R;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.flight.business.common.model.FlightIntlAndInlandLowestPriceModel;
import ctrip.business.handle.PriceType;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class FlightCommonDateSwitchViewV2 extends LinearLayout implements FlightDateSwitchViewOperateInterface
{
    private RecyclerView recyclerView;
    private DateAdapter adapter;
    private LinearLayout rightArrowView;
    /**
     * Starts at 10dp and is replaced by padding plus margins only when computeHorizontalMargin
     * finds layout params.
     */
    private int horizontalMargin = DeviceUtil.getPixelFromDip(10);

    private Calendar startDate;
    private Calendar endDate;
    /**
     * The selected day, which is also handed to the popup listener when the arrow is tapped.
     */
    private Calendar currentDate;

    /**
     * rebuildDateCells replaces this list as a whole; the adapter reads the field on every call,
     * so it always sees the current list.
     */
    private List<DateItem> dateCells;
    private FlightCommonDateSwitchView.OnDateClickListener dateClickListener;
    private FlightCommonDateSwitchView.OnPopUpDateClickListener popUpDateClickListener;

    /**
     * Index into dateCells of the highlighted day. Every day index here counts whole days from
     * startDate, so startDate itself is index 0.
     */
    private int selectedIndex = 0;
    /**
     * When false, touches on the strip are intercepted so no drag or cell tap gets through, and
     * the arrow does nothing.
     */
    private boolean switchViewEnabled = true;

    public FlightCommonDateSwitchViewV2(Context context)
    {
        this(context, null);
    }

    public FlightCommonDateSwitchViewV2(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public FlightCommonDateSwitchViewV2(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        // The list starts empty so that getItemCount returns 0 until initData has run.
        dateCells = new ArrayList();
        initView();
    }

    protected void initView() {
        View root = View.inflate(getContext(), R.layout.flight_common_datecell_layout, null);
        recyclerView = (RecyclerView) root.findViewById(R.id.dates_holder);
        rightArrowView = (LinearLayout) root.findViewById(R.id.right_arrow_view);
        // This runs from the constructor, before the view is added to a parent, so getLayoutParams
        // normally returns null and the 10dp default stays.
        computeHorizontalMargin();

        ScrollSlowLinearLayoutManger manger = new ScrollSlowLinearLayoutManger(getContext());
        manger.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manger);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new DateAdapter();
        recyclerView.setAdapter(adapter);
        // The decoration gives every cell a 2px right offset and paints inside that gap.
        recyclerView.addItemDecoration(new DividerDecoration());
        setupListeners();
        addView(root);
    }

    /**
     * Adds left and right padding to the left and right margins of LinearLayout or RelativeLayout
     * params; any other params type adds only padding. The field is written only when params
     * exist, and any exception keeps the previous value.
     */
    private void computeHorizontalMargin() {
        try {
            int horizontalMargin = 0;
            horizontalMargin += getPaddingLeft() + getPaddingRight();

            ViewGroup.LayoutParams params = getLayoutParams();
            if (params != null) {
                if (params instanceof LinearLayout.LayoutParams) {
                    horizontalMargin += ((LinearLayout.LayoutParams) params).leftMargin + ((LinearLayout.LayoutParams) params).rightMargin;
                } else if (params instanceof RelativeLayout.LayoutParams) {
                    horizontalMargin += ((RelativeLayout.LayoutParams) params).leftMargin + ((RelativeLayout.LayoutParams) params).rightMargin;
                }
                this.horizontalMargin = horizontalMargin;
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Callback the adapter invokes with the cell's layout position at click time.
     */
    public static interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    private void setupListeners() {
        FlightCommonDateSwitchViewV2.OnItemClickLitener litener = new FlightCommonDateSwitchViewV2.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {

                // Without a date listener a tap changes no state and only scrolls. Tapping the
                // cell that is already selected also only scrolls.
                if (dateClickListener != null) {
                    if (position != selectedIndex) {
                        CtripActionLogUtil.logCode("c_lowprice_left");
                        selectedIndex = position;
                        // A full refresh is needed because the old cell, the new cell and the
                        // dividers around both change how they look.
                        getAdapter(recyclerView).notifyDataSetChanged();
                        FlightCommonDateSwitchViewV2.DateItem item = dateCells.get(position);
                        // currentDate is re-parsed from the cell's date string, not taken from the
                        // cell's Calendar.
                        currentDate = DateUtil.getCalendarByDateStr(item.dateString);
                        dateClickListener.onDateSelected(item.dateString, false);
                    }
                }

                scrollToItem(position);

            }
        };

        adapter.setOnItemClickListener(litener);

        // 禁止拖动
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // Returning true routes the gesture to onTouchEvent, which ignores it, so a
                // disabled strip neither scrolls nor passes clicks to its cells.
                return !switchViewEnabled;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });

        // 如果在滚动、印象分析
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Fires on every scroll step, including the scrolls that scrollToItem starts.
                CtripActionLogUtil.logCode("c_lowprice_scroll");
            }
        });

        // 斜右剪头，打开多日历
        rightArrowView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popUpDateClickListener != null) {
                    if(switchViewEnabled){
                        CtripActionLogUtil.logCode("c_lowprice_right");
                        int dateCount = DateUtil.getCalenderMonthDuration(startDate, endDate) + 1;
                        // Sends the whole strip range, the selected day and a fixed label.
                        popUpDateClickListener.onPopUpDateSelected(startDate, endDate, dateCount, currentDate, "出发");
                    }
                }
            }
        });
    }

    /**
     * Tries to leave two cells visible before the target. dataPosition is position minus two,
     * clamped at 0: position 7 gives 5, and position 1 gives 0. If that cell is off screen, the
     * strip first jumps with no animation and then smooth-scrolls dataPosition to the left edge.
     */
    private void scrollToItem(int position) {
        int dataPosition = position - 2 > 0 ? position - 2 : 0;
        int firstPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        int lastPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        // 滑动到数据的两边
        if (dataPosition < firstPosition || dataPosition > lastPosition) {
            if (position == 0) {
                position = 1;
            } else if (position == dateCells.size() - 1) {
                position = position - 1;
            }
            // The instant jump brings the target area into range so the smooth scroll below covers
            // only a short distance. The first and last cells are moved one step inward first.
            recyclerView.getLayoutManager().scrollToPosition(position);
        }

        // Goes through ScrollSlowLinearLayoutManger, whose scroller snaps the target to the start
        // edge.
        recyclerView.smoothScrollToPosition(dataPosition);
    }

    protected DateAdapter getAdapter(RecyclerView view) {
        return (DateAdapter) view.getAdapter();
    }

    @Override
    public void setLowestPriceList(ArrayList<FlightIntlAndInlandLowestPriceModel> priceList) {
        setLowestPriceList(priceList, false);
    }

    @Override
    public void setLowestPriceList(ArrayList<FlightIntlAndInlandLowestPriceModel> priceList, boolean isPrefetch) {
        // priceList must be non-null. Each model's departDate becomes a day index from startDate,
        // and prices that fall outside the strip are skipped.
        for (FlightIntlAndInlandLowestPriceModel oneDataPrice : priceList) {
            PriceType price = oneDataPrice.price;
            Calendar obj = DateUtil.getCalendarByDateStr(oneDataPrice.departDate);
            // The difference is divided by the milliseconds in a day. For example, two days after
            // startDate gives 172,800,000 / 86,400,000 = 2, which is the third cell.
            int index = (int) (DateUtil.compareCalendarByLevel(obj, startDate, 2) / (24 * 3600 * 1000));
            if (index < 0 || index >= dateCells.size()) {
                continue;
            }
            FlightCommonDateSwitchViewV2.DateItem item = dateCells.get(index);
            // Passed as lowest-price data; isPrefetch suppresses the price-change log inside
            // updatePrice.
            item.updatePrice(price, true, isPrefetch);
        }
        getAdapter(recyclerView).notifyDataSetChanged();
    }

    @Override
    public void onCurrentCalendarChanged(Calendar calendar) {
        currentDate = calendar;
        // No range check is done here: a date outside the strip gives an index that matches no
        // cell, so no cell is highlighted.
        selectedIndex = (int) (DateUtil.compareCalendarByLevel(currentDate, startDate, 2) / (24 * 3600 * 1000));
        getAdapter(recyclerView).notifyDataSetChanged();
        scrollToItem(selectedIndex);
    }

    @Override
    public void onCurrentCalendarChanged(Calendar calendar, Calendar toAddCalendar) {
        currentDate = calendar;
        selectedIndex = (int) (DateUtil.compareCalendarByLevel(currentDate, startDate, 2) / (24 * 3600 * 1000));
        // If the new date is after endDate, the strip is extended to end on that date and its
        // cells are rebuilt, which clears every stored price. toAddCalendar is not read.
        if (((int) (DateUtil.compareCalendarByLevel(currentDate, endDate, 2) / (24 * 3600 * 1000))) > 0) {
            endDate = (Calendar) currentDate.clone();
            rebuildDateCells();
        }
        getAdapter(recyclerView).notifyDataSetChanged();
        scrollToItem(selectedIndex);
    }

    @Override
    public void setCurrentPriceAlone(PriceType price) {
        // Null or non-positive prices are ignored, so this call never returns a cell to its blank
        // state.
        if (price == null || price.priceValue <= 0) {
            return;
        }
        FlightCommonDateSwitchViewV2.DateItem item = dateCells.get(selectedIndex);
        // The comparison is made before updatePrice overwrites the value, so only a real change
        // redraws the single selected cell.
        boolean changed = item.getPrice().priceValue != price.priceValue;
        item.updatePrice(price, false, false);
        if (changed) {
            getAdapter(recyclerView).notifyItemChanged(selectedIndex);
        }
    }

    @Override
    public Calendar getEndDate() {
        return endDate;
    }

    @Override
    public void initData(String beginDate) {
        initData(beginDate, "", "");
    }

    @Override
    public void initData(String beginDate, String referDate, String referSceneid) {
        initData(beginDate, referDate, referSceneid, true);
    }

    /**
     * beginDate is the selected day. referDate, when given, is the first day of the strip;
     * otherwise the strip starts today. referSceneid and needMove are not read. An empty beginDate
     * leaves everything unchanged.
     */
    @Override
    public void initData(String beginDate, String referDate, String referSceneid, boolean needMove) {
        if (StringUtil.emptyOrNull(beginDate)) {
            return;
        }

        currentDate = DateUtil.getCalendarByDateStr(beginDate);

        if (StringUtil.emptyOrNull(referDate)) {
            startDate = DateUtil.getCurrentCalendar();
        } else {
            startDate = DateUtil.getCalendarByDateStr(referDate);
        }
        // Keeps the selected day inside the strip: if it falls before the start, the strip starts
        // on that day.
        if (DateUtil.compareCalendarByLevel(currentDate, startDate, 2) < 0) {
            startDate = (Calendar) currentDate.clone();
        }

        // The strip spans one year with both ends included, so a span of 365 days gives 366 cells.
        endDate = DateUtil.calculateCalendar(startDate, Calendar.YEAR, 1);

        // rebuild date cells
        rebuildDateCells();

        int selectedIndex = (int) (DateUtil.compareCalendarByLevel(currentDate, startDate, 2) / (24 * 3600 * 1000));
        this.selectedIndex = selectedIndex;

        getAdapter(recyclerView).notifyDataSetChanged();

        // Puts the selected cell third from the left when possible; a selection of 0 or 1 shows
        // the strip from cell 0.
        int moveCellIndex = selectedIndex - 2 > 0 ? selectedIndex - 2 : 0;
        recyclerView.scrollToPosition(moveCellIndex);
    }

    @Override
    public void setOnPopUpDateClickListener(FlightCommonDateSwitchView.OnPopUpDateClickListener listener) {
        this.popUpDateClickListener = listener;
    }

    @Override
    public void setSwitchViewEnabled(boolean enabled) {
        this.switchViewEnabled = enabled;
    }

    @Override
    public void setOnDateClickListener(FlightCommonDateSwitchView.OnDateClickListener listener) {
        this.dateClickListener = listener;
    }

    /**
     * Creates a new DateItem for each day from startDate to endDate inclusive; for example, the
     * 1st to the 3rd gives 3 cells. Because the list is replaced, every price resets to -1. The
     * caller must notify the adapter afterwards.
     */
    private void rebuildDateCells() {
        int dateCount = (int) (DateUtil.compareCalendarByLevel(endDate, startDate, 2) / (24 * 3600 * 1000)) + 1;
        List<DateItem> newItems = new ArrayList<>();
        for (int i = 0; i < dateCount; i++) {
            Calendar cal = DateUtil.calculateCalendar(startDate, Calendar.DATE, i);
            newItems.add(new DateItem(cal));
        }
        dateCells = newItems;
    }

    private class DateAdapter extends RecyclerView.Adapter<DateViewHolder> {
        private OnItemClickLitener itemClickListener;

        public DateViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            RelativeLayout root = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.flight_common_datecell_item_v2, parent, false);
            // Each cell's width is set so that 4.5 cells fill the space beside the arrow.
            root.getLayoutParams().width = (int) getItemWidth();
            return new FlightCommonDateSwitchViewV2.DateViewHolder(root);
        }

        public float getItemWidth() {
            // Screen width minus the margins and the arrow's measured width, divided by 4.5. For
            // example, a 1080px screen with 30px of margin and a 150px arrow gives 900 / 4.5 =
            // 200px per cell. An arrow that has not been measured yet counts as 0.
            return (DeviceUtil.getScreenWidth() - horizontalMargin - rightArrowView.getMeasuredWidth()) / 4.5f;
        }

        public void bindItemViewHolder(final FlightCommonDateSwitchViewV2.DateViewHolder holder, final int position) {
            boolean isChecked = false;
            if (position == selectedIndex) {
                isChecked = true;
                recyclerView.getLayoutManager();
                holder.selectedIndicator.setVisibility(VISIBLE);
                // The selected cell gets a transparent background and shows its indicator; every
                // other cell gets the solid blue fill.
                holder.background.setBackgroundColor(Color.parseColor("#00000000"));
            } else {
                holder.selectedIndicator.setVisibility(INVISIBLE);
                holder.background.setBackgroundColor(Color.parseColor("#0086cd"));
            }


            FlightCommonDateSwitchViewV2.DateItem item = dateCells.get(position);
            holder.dateText.setText(item.getDateText());
            holder.holidayText.setText(item.getSubtitle());
            SpannableStringBuilder span = item.buildPriceText(isChecked);
            holder.priceText.setText(span);

            // If the text is longer than one character, both tags are hidden. Otherwise the tag
            // variant that matches the selection state is shown.
            if (span.length() > 1) {
                updateBadges(holder, false, isChecked);
            } else {
                updateBadges(holder, true, isChecked);
            }

            holder.itemView.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured at bind time, so it
                    // stays correct if items shift without a rebind.
                    int p = holder.getLayoutPosition();
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(holder.itemView, p);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return dateCells.size();
        }

        public void setOnItemClickListener(FlightCommonDateSwitchViewV2.OnItemClickLitener onItemClickListener) {
            this.itemClickListener = onItemClickListener;
        }

        /**
         * Shows at most one of the two tags: isHasLowPrice decides whether a tag appears, and
         * isSelected decides which one.
         */
        private void updateBadges(FlightCommonDateSwitchViewV2.DateViewHolder holder, boolean isHasLowPrice, boolean isSelected) {
            if (isHasLowPrice && isSelected) {
                holder.lowestTag.setVisibility(View.GONE);
                holder.lowestTagSelected.setVisibility(View.VISIBLE);
            } else if (isHasLowPrice && !isSelected) {
                holder.lowestTag.setVisibility(View.VISIBLE);
                holder.lowestTagSelected.setVisibility(View.GONE);
            } else {
                holder.lowestTag.setVisibility(View.GONE);
                holder.lowestTagSelected.setVisibility(View.GONE);
            }
        }

        @Override
        public void onBindViewHolder(FlightCommonDateSwitchViewV2.DateViewHolder viewHolder, int i) {
            bindItemViewHolder(viewHolder, i);
        }

        @Override
        public FlightCommonDateSwitchViewV2.DateViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return createItemViewHolder(viewGroup, i);
        }
    }

    private class DateItem {
        private String dateString = "";
        /**
         * -1 means the cell has no price yet; buildPriceText then shows only the currency mark.
         */
        private PriceType price = new PriceType(-1);
        private boolean lowestPrice = false;
        private Calendar calendar;

        public DateItem(Calendar calendar) {
            this.calendar = calendar;
            this.dateString = DateUtil.getDateString(calendar);
        }

        public String getDateText() {
            return DateUtil.getMonth(calendar) + "/" + DateUtil.getDay(calendar);
        }

        /**
         * The subtitle is chosen in this order: the today label, then a holiday name, then the
         * weekday.
         */
        public String getSubtitle() {
            String result = DateUtil.getHolidayString(dateString);
            if (DateUtil.dateStringEqulsToday(dateString, 2)) {
                result = "今天";
            } else if (StringUtil.isEmpty(result)) {
                result = DateUtil.getShowWeekByCalendar2(calendar);
            }
            return result;
        }

        public SpannableStringBuilder buildPriceText(boolean checked) {
            SpannableStringBuilder result = new SpannableStringBuilder();

            SpannableStringBuilder priceValueSpan = new SpannableStringBuilder();
            String priceMark = getResources().getString(R.string.flight_rmb_mark);
            // A non-positive price adds no digits, leaving only the mark.
            if (price.priceValue > 0) {
                priceValueSpan.append(price.getPriceValueForDisplay());
            }

            result.append(priceMark);
            // The mark is drawn at 11dp; the digits after it are bold when the cell is selected
            // and normal otherwise.
            result.setSpan(new AbsoluteSizeSpan(DeviceUtil.getPixelFromDip(11)), 0, priceMark.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            result.append(priceValueSpan);
            Object priceValueStyleSpan = checked ? new StyleSpan(Typeface.BOLD) : new StyleSpan(Typeface.NORMAL);
            result.setSpan(priceValueStyleSpan, priceMark.length(), result.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return result;
        }

        /**
         * Non-positive prices are dropped. When not prefetching, if the cell already holds a price
         * and its stored flag equals the incoming one, the price difference is logged. The method
         * stops if both flags are true; otherwise it stores the price.
         */
        public void updatePrice(PriceType price, boolean lowestPrice, boolean isPrefetch) {
            if (price.priceValue <= 0) {
                return;
            }

            // log the price change when the lowest-price flag stays the same
            if (!isPrefetch && this.price.priceValue > 0) {
                boolean lowestPriceOld = isLowestPrice();
                if (lowestPriceOld == lowestPrice) {
                    HashMap<String, Object> tags = new HashMap<>();
                    // The difference is old minus new. For example, old 800 and new 750 gives 50,
                    // which is logged as 50 when the stored flag is set and -50 when it is not.
                    long priceDiff = this.price.priceValue - price.priceValue;
                    tags.put("priceDiff", (isLowestPrice() ? 1 : -1) * priceDiff);
                    CtripActionLogUtil.logCode("c_lowprice_fresh", tags);
                }
            }

            // While the stored flag is set, later updates with lowestPrice true leave the cell
            // untouched; only updates with lowestPrice false can change it.
            if (isLowestPrice() && lowestPrice) {
                return;
            }

            // A new PriceType holding only the value, so the caller's object is not kept.
            this.price = new PriceType(price.priceValue);
            this.lowestPrice = lowestPrice ? false : true;
        }

        public PriceType getPrice() {
            return price;
        }

        public boolean isLowestPrice() {
            return lowestPrice;
        }
    }

    private class DateViewHolder extends RecyclerView.ViewHolder {
        View background;
        View selectedIndicator;
        TextView dateText;
        TextView holidayText;
        TextView priceText;
        View lowestTag;
        View lowestTagSelected;

        public DateViewHolder(View root) {
            super(root);

            background = root.findViewById(R.id.view_content);
            selectedIndicator = root.findViewById(R.id.indicator);
            dateText = (TextView) root.findViewById(R.id.date_view);
            holidayText = (TextView) root.findViewById(R.id.week_view);
            priceText = (TextView) root.findViewById(R.id.price_view);
            lowestTag = root.findViewById(R.id.lowprice_v2);
            lowestTagSelected = root.findViewById(R.id.lowprice_v2_selected);
        }
    }

    /**
     * Paints each gap blue at full height, then draws a gray line inset 15dp at top and bottom.
     * The gray line is skipped at the two gaps that touch the selected cell.
     */
    private class DividerDecoration extends RecyclerView.ItemDecoration {

        /**
         * Gap width in pixels; the same value is given as every item's right offset.
         */
        private int spacing = 2;
        private Paint paint;

        public DividerDecoration() {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
        }

        private void useBlueColor() {
            paint.setColor(Color.parseColor("#ff0086cd"));
        }

        private void useGrayColor() {
            paint.setColor(Color.parseColor("#66f7f7f7"));
        }

        @Override
        public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
            outRect.set(0, 0, spacing, 0);
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent) {
            super.onDraw(c, parent);
            drawDividers(c, parent);
        }

        private void drawDividers(Canvas c, RecyclerView parent) {
            final int childCount = parent.getChildCount();
            // 最后一个节点不画divider
            for (int i = 0; i < childCount - 1; i++) {
                final View child = parent.getChildAt(i);
                long position = parent.getChildAdapterPosition(child);

                final int startY = child.getTop() + DeviceUtil.getPixelFromDip(15);
                final int endY = child.getBottom() - DeviceUtil.getPixelFromDip(15);
                final int left = child.getRight();
                final int right = left + spacing;

                if (paint != null) {
                    useBlueColor();
                    c.drawRect(left, child.getTop(), right, child.getBottom(), paint);
                    // The gap at position selectedIndex - 1 lies to the left of the selected cell,
                    // and the gap at selectedIndex lies to its right.
                    if (selectedIndex - 1 == position || selectedIndex == position) {
                        continue;
                    }
                    useGrayColor();
                    c.drawRect(left, startY, right, endY, paint);
                }

            }
        }
    }

    public class ScrollSlowLinearLayoutManger extends LinearLayoutManager {

        private float speedFactor = 1.5f;

        public ScrollSlowLinearLayoutManger(Context context) {
            super(context);
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
            LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
                @Override
                public PointF computeScrollVectorForPosition(int targetPosition) {
                    return ScrollSlowLinearLayoutManger.this.computeScrollVectorForPosition(targetPosition);
                }

                @Override
                protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    // Returns milliseconds per pixel, computed as 1.5 / density. For example,
                    // density 3 gives 0.5 ms per pixel, so a 600px scroll takes about 300ms.
                    return speedFactor / displayMetrics.density;
                }

                @Override
                protected int getHorizontalSnapPreference() {
                    // Aligns the target cell's left edge with the list's left edge when the scroll
                    // ends.
                    return SNAP_TO_START;
                }
            };
            smoothScroller.setTargetPosition(position);
            startSmoothScroll(smoothScroller);
        }

    }

}
