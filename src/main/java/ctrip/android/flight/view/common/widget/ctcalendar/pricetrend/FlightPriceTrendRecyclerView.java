/*
 * A horizontally scrolling RecyclerView of price bars that draws dashed lowest-price lines, with
 * labels, for up to three month ranges over the bars, and lets the user pull out left and right
 * edge panels. The adapter holds the bar models. A mediator supplies line Y values, month start
 * positions and label texts, and receives selection, edge, loading and refresh callbacks. Each
 * scroll runs calcLowPriceLinePoints, which turns the laid-out item positions into X bounds in
 * barXBounds, and dispatchDraw then paints them. setMediator must come before setInitAdapter,
 * since line data is read from the mediator only when one is set.
 */
package ctrip.android.flight.view.common.widget.ctcalendar.pricetrend;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ctrip.android.flight.util.FlightCheckDoubleClick;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 机票价格日历价格走势
 */

public class FlightPriceTrendRecyclerView extends RecyclerView {

    /**
     * Assigned only by setInitAdapter, and only when the list has at least one bar; while it is
     * null, the height, selection and reset methods return early.
     */
    private RecyclerAdapter adapter;
    private Paint linePaint;//最低价方案画笔
    private Paint textPaint;//最低价方案文案
    /**
     * Set by RecyclerAdapter.setAllDatas to true when there are seven or more bars; the right edge
     * panel can only be pulled when this is true.
     */
    private boolean multiBars = false;//是否为多根bar
    /**
     * The first calcLowPriceLinePoints pass that finds the first bar at the left edge only sets
     * this flag, so onScrollToLeftEdge fires only on a later pass that finds the edge again.
     */
    private boolean leftEdgeReached = false;//是否已到达最左端
    /**
     * Recomputed on each scroll state change and cleared when a released left panel is animated
     * back.
     */
    private boolean canDragLeft = false;//是否允许向左拉出边胶
    /**
     * Recomputed on each scroll state change and cleared when a released right panel is animated
     * back.
     */
    private boolean canDragRight = false;//是否允许向右拉出边胶
    /**
     * Three start/end pairs, one per month line (indices 0-1, 2-3, 4-5); a pair is drawn only when
     * start >= 0 and end > start, so a pair of 0,0 hides that line.
     */
    private int[] barXBounds = {0, 0, 0, 0, 0, 0};//最低价方案连接线起讫点的X值
    /**
     * One Y per month line, taken from the mediator; a line whose Y is not positive is not drawn.
     */
    private int[] lowPriceLineY = {0, 0, 0};//最低价连接线的Y值
    /**
     * Adapter positions where months begin; month k spans positions pos[k] to pos[k+1]-1, so four
     * entries bound three months.
     */
    private int[] lowPriceMonthPos = {0,0,0,0};//各月份起始位置
    /**
     * Raw screen X of the last seen touch event; each MOVE measures its delta from here and then
     * moves it forward, so deltas are incremental.
     */
    private int touchX = 0;//手指触摸框的X值
    private int dragDeltaX = 0;//拉动边胶的钜离
    /**
     * Fetched from the mediator on each ACTION_DOWN; the widths are changed in place while
     * dragging and handed back through setLeftLayoutParams and setRightLayoutParams.
     */
    private ViewGroup.LayoutParams leftViewParams = null;//左滑动画屏层的参数
    private ViewGroup.LayoutParams rightViewParams = null;//右滑动画屏层的参数
    /**
     * Compared with the visible range in resetChooseTipsVisible to decide where the choose tip
     * shows.
     */
    private int selectedPosition = 0;//选中的位置
    /**
     * Zero until onSizeChanged runs, so adapter setup before the first layout skips applying
     * heights.
     */
    private int viewHeight = 0;//View的高度
    private FlightPriceTrendMediator mediator = null;

    public FlightPriceTrendRecyclerView(Context context) {
        super(context);
        initPaints(context);
    }


    public FlightPriceTrendRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    public FlightPriceTrendRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context);
    }

    /**
     * 初始化画笔
     * @param context
     */
    private void initPaints(Context context) {
        // Overscroll glow is turned off; pulling past either end is shown through the mediator's
        // side panels instead.
        setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        addOnScrollListener(new ScrollListener());
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2.f);
        linePaint.setColor(Color.parseColor("#FFFF7528"));
        // Dashes of 15 px drawn, 10 px gap, in the same orange as the label text.
        linePaint.setPathEffect(new DashPathEffect(new float[] { 15f, 10f }, 0));
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(DeviceUtil.getPixelFromDip(11f));
        textPaint.setColor(Color.parseColor("#FFFF7528"));
    }

    public void setInitAdapter(RecyclerAdapter adapter, int selectedPosition, final int position) {
        // A null or empty list is ignored entirely, leaving any earlier adapter and its line data
        // in place.
        if(adapter != null && adapter.barModels != null && adapter.barModels.size() > 0) {
            this.adapter = adapter;
            // Heights go into the models without notify, because setAdapter below binds every bar
            // afresh anyway.
            if(this.viewHeight != 0) {
                applyTotalHeight(viewHeight, true);
                updateTotalHeight(viewHeight);
            }
            setAdapter(this.adapter);
            this.selectedPosition = selectedPosition;
            // The two posted runnables run in queue order after the current layout: first the
            // scroll to position, then the loading removal. A negative position skips both, so
            // loading is not removed here.
            if(position >= 0) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        LayoutManager layoutManager = getLayoutManager();
                        if(layoutManager instanceof LinearLayoutManager) {
                            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, 0);
                        }
                    }
                });
                post(new Runnable() {
                    @Override
                    public void run() {
                        if(mediator!=null){
                            mediator.removeLoading();
                        }
                    }
                });
            }
            // Only Y values and month positions are read here; the X bounds are filled later, when
            // calcLowPriceLinePoints runs from onScrolled or resetAdapter.
            if(mediator != null) {
                lowPriceLineY = mediator.getLowPriceLineY();
                lowPriceMonthPos = mediator.getLowPriceMonthPos();
            }
        }
    }

    /**
     * 重置adapter
     */
    public void resetAdapter(int selectedPosition) {
        // An empty or missing list makes this a no-op, including the loading removal.
        if(adapter != null && adapter.barModels != null && adapter.barModels.size() > 0) {
            this.selectedPosition = selectedPosition;
            // notify only schedules a rebind, so the heights written just after it still reach the
            // bars in the next layout.
            adapter.notifyDataSetChanged();
            if(this.viewHeight != 0) {
                applyTotalHeight(viewHeight, true);
                updateTotalHeight(viewHeight);
            }
            post(new Runnable() {
                @Override
                public void run() {
                    if(mediator!=null){
                        mediator.removeLoading();
                    }
                }
            });
            if(mediator != null) {
                lowPriceLineY = mediator.getLowPriceLineY();
                lowPriceMonthPos = mediator.getLowPriceMonthPos();
                int barCount = mediator.getBarCount();
                // Lines and the tip are recomputed here only when the list has no more bars than
                // the mediator's bar count; otherwise they wait for the next scroll callback.
                if(adapter.barModels.size() <= barCount) {
                    calcLowPriceLinePoints();
                    resetChooseTipsVisible();
                }
            }
        }
    }

    /**
     * 设置mediator
     * @param mediator
     */
    public void setMediator(FlightPriceTrendMediator mediator) {
        this.mediator = mediator;
    }

    /**
     * 清除选中
     */
    private void clearSelection() {
        // Only selected models whose type is one of the two Selected types are reverted; the
        // selected flag of any other type is left as it is.
        if(adapter != null && adapter.barModels != null && adapter.barModels.size() > 0) {
            for(int i = 0; i < adapter.barModels.size(); i++) {
                FlightPriceBarParamModel barParamModel = adapter.barModels.get(i);
                if(barParamModel != null && barParamModel.isSelected()) {
                    if(barParamModel.getType() == FlightPriceBarParamModel.StatusType.Normal_Selected) {
                        barParamModel.setType(FlightPriceBarParamModel.StatusType.Normal);
                        barParamModel.setSelected(false);
                    } else if(barParamModel.getType() == FlightPriceBarParamModel.StatusType.NoPrice_Selected) {
                        barParamModel.setType(FlightPriceBarParamModel.StatusType.NoPrice);
                        barParamModel.setSelected(false);
                    }
                }
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Touch X is recorded here because a RecyclerView can intercept a drag, and then
        // onTouchEvent may see the drag only from MOVE events. On DOWN the position and the panel
        // params are only taken when a mediator is set.
        switch(e.getAction()) {
            case MotionEvent.ACTION_DOWN :
                if (mediator != null) {
                    touchX = (int)e.getRawX();
                    leftViewParams = mediator.getAniViewLayoutParams(true);
                    rightViewParams = mediator.getAniViewLayoutParams(false);
                }
                break;
            case MotionEvent.ACTION_MOVE :
                touchX = (int)e.getRawX();
                break;
            default :
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            // On release an open panel is animated shut and its drag flag cleared, so a new pull
            // needs another scroll state change to re-enable it. A right panel wider than 22 dp
            // also asks the mediator to refresh.
            case MotionEvent.ACTION_UP :
                if(mediator != null) {
                    if(isLeftViewShown()) {
                        mediator.resetLeftViewAnimator(leftViewParams, leftViewParams.width);
                        resetLeftState();
                    } else if(isRightViewShown()) {
                        mediator.resetRightViewAnimator(rightViewParams, rightViewParams.width);
                        resetRightState();
                        if(isRightViewWide()) {
                            mediator.refreshCallBack();
                        }
                    }
                }
                touchX = 0;
                dragDeltaX = 0;
                break;
            case MotionEvent.ACTION_MOVE :
                // Delta since the previous event, not since DOWN.
                dragDeltaX = (int)e.getRawX() - touchX;
                // Needs leftViewParams, which only exists after a DOWN seen with a mediator; the
                // left panel is checked first, so only one panel moves per event.
                if(mediator != null && leftViewParams != null) {
                    if(canPullLeft(dragDeltaX)) {
                        if(dragDeltaX > 0) {
                            // Example: width 30 px and delta +20 gives 50, then clamped to 44 dp
                            // (132 px at density 3).
                            leftViewParams.width += dragDeltaX;
                            if(leftViewParams.width > DeviceInfoUtil.getPixelFromDip(44)) {
                                leftViewParams.width = DeviceInfoUtil.getPixelFromDip(44);
                            }
                        } else if(dragDeltaX < 0) {
                            leftViewParams.width += dragDeltaX ;
                            if(leftViewParams.width < 0) {
                                leftViewParams.width = 0;
                            }
                        }
                        mediator.setLeftLayoutParams(leftViewParams);
                    } else if(canPullRight(dragDeltaX)) {
                        if(dragDeltaX < 0) {
                            // The right panel grows on a leftward drag: width 0 and delta -30
                            // gives 30, capped at 44 dp; a rightward drag shrinks it, down to 0.
                            rightViewParams.width -= dragDeltaX;
                            if(rightViewParams.width > DeviceInfoUtil.getPixelFromDip(44)) {
                                rightViewParams.width = DeviceInfoUtil.getPixelFromDip(44);
                            }
                        } else if(dragDeltaX > 0){
                            rightViewParams.width -= dragDeltaX;
                            if(rightViewParams.width < 0) {
                                rightViewParams.width = 0;
                            }
                        }
                        mediator.setRightLayoutParams(rightViewParams);
                    }
                }
                // Moves the reference point so the next MOVE adds only the new movement.
                touchX = (int)e.getRawX();
                break;
            default:
                break;
        }
        return super.onTouchEvent(e);
    }

    /**
     * 是否可允许向左拉出边胶
     * @param dragDelta
     * @return
     */
    private boolean canPullLeft(int dragDelta) {
        // Opening needs the list at its left end and the right panel closed; closing only needs
        // the left panel open. A zero delta takes the closing branch.
        if(dragDelta > 0) {//向右滑
            return canDragLeft && !canScrollHorizontally(-1) && rightViewParams != null && rightViewParams.width <= 0;
        } else {//向左滑
            return canDragLeft && leftViewParams != null && leftViewParams.width > 0;
        }
    }

    /**
     * 左侧边胶是否已展开
     * @return
     */
    private boolean isLeftViewShown() {
        // Same test as the closing branch of canPullLeft.
        return canDragLeft && leftViewParams != null && leftViewParams.width > 0;
    }

    /**
     * 重置
     */
    private void resetLeftState() {
        canDragLeft = false;
    }

    /**
     * 是否可允许向右拉出边胶
     * @param dragDelta
     * @return
     */
    private boolean canPullRight(int dragDelta) {
        // Mirror of canPullLeft: opening needs the list at its right end and the left panel
        // closed.
        if(dragDelta < 0) {//向左滑
            return canDragRight && !canScrollHorizontally(1) && leftViewParams != null && leftViewParams.width <= 0;
        } else {//向右滑
            return canDragRight && rightViewParams != null && rightViewParams.width > 0;
        }
    }

    /**
     * 右侧边胶是否已展开
     * @return
     */
    private boolean isRightViewShown() {
        return canDragRight && rightViewParams != null && rightViewParams.width > 0;
    }

    /**
     * 右侧边胶展开宽度是否超过22dp
     * @return
     */
    private boolean isRightViewWide() {
        // The 22 dp threshold is half of the 44 dp maximum width allowed while dragging.
        return rightViewParams != null && rightViewParams.width > DeviceInfoUtil.getPixelFromDip(22);
    }

    /**
     * 重置
     */
    private void resetRightState() {
        canDragRight = false;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Lines are drawn after the children, so they lie on top of the bars.
        super.dispatchDraw(canvas);
        drawLowPriceLine(canvas);
    }

    /**
     * For each month k it draws a dashed line at lowPriceLineY[k] from barXBounds[2k] to
     * barXBounds[2k+1]. Labels are drawn only when the mediator gives at least three texts and
     * that month's text is not empty.
     */
    public void drawLowPriceLine(Canvas canvas) {
        if (null != canvas) {
            List<String> lowPriceText=new ArrayList<>();
            if(mediator!=null){
                lowPriceText=mediator.getLowPriceText();
            }
            if(barXBounds[0] >= 0 && barXBounds[1] > barXBounds[0] && lowPriceLineY[0] > 0) {
                Path path = new Path();
                path.moveTo(barXBounds[0], lowPriceLineY[0]);
                path.lineTo(barXBounds[1], lowPriceLineY[0]);
                canvas.drawPath(path, linePaint);
                if(lowPriceText.size()>=3&&!StringUtil.emptyOrNull(lowPriceText.get(0))){
                    Rect textBounds = new Rect();
                    textPaint.getTextBounds(lowPriceText.get(0), 0, lowPriceText.get(0).length(), textBounds);
                    // The text starts 8 px right of the line start. Example: line Y 100 and text
                    // height 30 put the price baseline at 134 and "最低" one text height lower, at
                    // 164.
                    canvas.drawText(lowPriceText.get(0), barXBounds[0] + 8, lowPriceLineY[0] + 4 + textBounds.height(), textPaint);
                    canvas.drawText("最低", barXBounds[0] + 8, lowPriceLineY[0] + 4 + textBounds.height() * 2, textPaint);
                }

            }
            if(barXBounds[2] >= 0 && barXBounds[3] > barXBounds[2] && lowPriceLineY[1] > 0) {
                Path path = new Path();
                path.moveTo(barXBounds[2], lowPriceLineY[1]);
                path.lineTo(barXBounds[3], lowPriceLineY[1]);
                canvas.drawPath(path, linePaint);
                if(lowPriceText.size()>=3&&!StringUtil.emptyOrNull(lowPriceText.get(1))){
                    Rect textBounds = new Rect();
                    textPaint.getTextBounds(lowPriceText.get(1), 0, lowPriceText.get(1).length(), textBounds);
                    canvas.drawText(lowPriceText.get(1), barXBounds[2] + 8, lowPriceLineY[1] + 4 + textBounds.height(), textPaint);
                    canvas.drawText("最低", barXBounds[2] + 8, lowPriceLineY[1] + 4 + textBounds.height() * 2, textPaint);
                }

            }
            if(barXBounds[4] >= 0 && barXBounds[5] > barXBounds[4] && lowPriceLineY[2] > 0) {
                Path path = new Path();
                path.moveTo(barXBounds[4], lowPriceLineY[2]);
                path.lineTo(barXBounds[5], lowPriceLineY[2]);
                canvas.drawPath(path, linePaint);
                if(lowPriceText.size()>=3&&!StringUtil.emptyOrNull(lowPriceText.get(2))){
                    Rect textBounds = new Rect();
                    textPaint.getTextBounds(lowPriceText.get(2), 0, lowPriceText.get(2).length(), textBounds);
                    canvas.drawText(lowPriceText.get(2), barXBounds[4] + 8, lowPriceLineY[2] + 4 + textBounds.height(), textPaint);
                    canvas.drawText("最低", barXBounds[4] + 8, lowPriceLineY[2] + 4 + textBounds.height() * 2, textPaint);
                }
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Stored so a later setInitAdapter or resetAdapter can apply it; the mediator's line
        // heights are recalculated before the bars are notified.
        viewHeight = h;
        updateTotalHeight(h);
        applyTotalHeight(h, false);
    }

    /**
     * 重设totalHeight
     * @param totalHeight
     * @param noNotify true 不要notify; false notify
     */
    private void applyTotalHeight(int totalHeight, boolean noNotify) {
        // Heights of 1 or less are skipped, as the stored height is one pixel less than the view
        // height and would not be positive.
        if(totalHeight <= 1 || adapter == null || adapter.barModels == null || adapter.barModels.size() <= 0) {
            return;
        }
        for(int i = 0; i < adapter.barModels.size(); i++) {
            FlightPriceBarParamModel barParamModel = adapter.barModels.get(i);
            if(barParamModel != null) {
                // Every model gets the same height, the view height less one pixel.
                barParamModel.setTotalHeight(totalHeight - 1);
            }
        }
        if(!noNotify) {
            adapter.notifyDataSetChanged();
        }
    }

    private void updateTotalHeight(int totalHeight) {
        // The mediator recalculates line heights from the new height, and the refreshed Y values
        // are read back straight away.
        if(totalHeight <= 1 || mediator == null) {
            return;
        }
        mediator.resetTotalHeight(totalHeight - 1);
        mediator.reCalcLowPriceLineHeight();
        lowPriceLineY = mediator.getLowPriceLineY();
    }


    /**
     * For each month it finds, among laid-out bars, the month's first and last bar. If the first
     * bar is found, the line runs from its left (clamped at 0) to the right of the last visible
     * bar. If the last bar is found, the end becomes its right, and the start is 0 when the first
     * bar was absent. If the window lies wholly inside the month, the line spans 0 to that right
     * edge. Example: months at 0, 31, 59, 90 with items 25 to 40 visible give month one 0 to the
     * right of bar 30, month two from the left of bar 31 to the visible right, month three 0,0.
     */
    public void calcLowPriceLinePoints() {
        try {
            int count = 0;
            int left=-1;
            int right = 0;
            int firstPos = -1;
            int lastPos = -1;
            LayoutManager layoutManager = getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                firstPos = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                lastPos = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                ViewHolder firstHolder = findViewHolderForAdapterPosition(firstPos);
                ViewHolder lastHolder = findViewHolderForAdapterPosition(lastPos);
                if(firstHolder instanceof PriceBarViewHolder) {
                    left = ((PriceBarViewHolder) firstHolder).barView.getLeft();
                }
                if (lastHolder instanceof PriceBarViewHolder) {
                    right = ((PriceBarViewHolder) lastHolder).barView.getRight();
                }
            }
            // findViewHolderForAdapterPosition only returns holders that are laid out, so a bar
            // scrolled away fails the instanceof check.
            ViewHolder firstMonthStartHolder = findViewHolderForAdapterPosition(lowPriceMonthPos[0]);
            if(firstMonthStartHolder instanceof PriceBarViewHolder) {
                int barLeft = ((PriceBarViewHolder) firstMonthStartHolder).barView.getLeft();
                int barRight = ((PriceBarViewHolder) firstMonthStartHolder).barView.getRight();
                barXBounds[0] = (barLeft <= 0) ? 0 : barLeft;
                barXBounds[1] = right;
                count++;
            }
            ViewHolder firstMonthEndHolder = findViewHolderForAdapterPosition(lowPriceMonthPos[1]-1);
            if(firstMonthEndHolder instanceof PriceBarViewHolder) {
                int barLeft = ((PriceBarViewHolder) firstMonthEndHolder).barView.getLeft();
                int barRight = ((PriceBarViewHolder) firstMonthEndHolder).barView.getRight();
                if (count == 0) {
                    barXBounds[0] = 0;
                }
                barXBounds[1] = barRight;
                count++;
            }

            // The comparisons are strict, so this case also needs at least two visible items, with
            // the window between the month's first and last bars.
            if (lowPriceMonthPos[0] < firstPos && firstPos < lastPos && lastPos < lowPriceMonthPos[1]-1) {
                barXBounds[0] = 0;
                barXBounds[1] = right;
                count++;
            }

            // Neither end visible and no containment means the month is off screen; 0,0 hides its
            // line.
            if(count == 0) {
                barXBounds[0] = 0;
                barXBounds[1] = 0;
            }

            count = 0;
            ViewHolder secondMonthStartHolder = findViewHolderForAdapterPosition(lowPriceMonthPos[1]);
            if(secondMonthStartHolder instanceof PriceBarViewHolder) {
                int barLeft = ((PriceBarViewHolder) secondMonthStartHolder).barView.getLeft();
                int barRight = ((PriceBarViewHolder) secondMonthStartHolder).barView.getRight();
                barXBounds[2] = (barLeft <= 0) ? 0 : barLeft;
                barXBounds[3] = right;
                count++;
            }
            ViewHolder secondMonthEndHolder = findViewHolderForAdapterPosition(lowPriceMonthPos[2]-1);
            if(secondMonthEndHolder instanceof PriceBarViewHolder) {
                int barLeft = ((PriceBarViewHolder) secondMonthEndHolder).barView.getLeft();
                int barRight = ((PriceBarViewHolder) secondMonthEndHolder).barView.getRight();
                if (count == 0) {
                    barXBounds[2] = 0;
                }
                barXBounds[3] = barRight;
                count++;
            }

            if (lowPriceMonthPos[1] < firstPos && firstPos < lastPos && lastPos < lowPriceMonthPos[2]-1) {
                barXBounds[2] = 0;
                barXBounds[3] = right;
                count++;
            }

            if(count == 0) {
                barXBounds[2] = 0;
                barXBounds[3] = 0;
            }

            count = 0;
            ViewHolder thirdMonthStartHolder = findViewHolderForAdapterPosition(lowPriceMonthPos[2]);
            if(thirdMonthStartHolder instanceof PriceBarViewHolder) {
                int barLeft = ((PriceBarViewHolder) thirdMonthStartHolder).barView.getLeft();
                int barRight = ((PriceBarViewHolder) thirdMonthStartHolder).barView.getRight();
                barXBounds[4] = (barLeft <= 0) ? 0 : barLeft;
                barXBounds[5] = right;
                count++;
            }
            ViewHolder thirdMonthEndHolder = findViewHolderForAdapterPosition(lowPriceMonthPos[3]-1);
            if(thirdMonthEndHolder instanceof PriceBarViewHolder) {
                int barLeft = ((PriceBarViewHolder) thirdMonthEndHolder).barView.getLeft();
                int barRight = ((PriceBarViewHolder) thirdMonthEndHolder).barView.getRight();
                if (count == 0) {
                    barXBounds[4] = 0;
                }
                barXBounds[5] = barRight;
                count++;
            }

            if (lowPriceMonthPos[2] < firstPos && firstPos < lastPos && lastPos < lowPriceMonthPos[3]-1) {
                barXBounds[4] = 0;
                barXBounds[5] = right;
                count++;
            }

            if(count == 0) {
                barXBounds[4] = 0;
                barXBounds[5] = 0;
            }
            // The left edge counts as reached when position 0 is first visible and its left is
            // within 4 px of zero.
            if(firstPos == 0 && mediator != null) {
                if(Math.abs(left) <= 4) {
                    if(leftEdgeReached) {
                        mediator.onScrollToLeftEdge();
                    } else {
                        leftEdgeReached = true;
                    }
                }
            }
            // Fires on every pass in which the final item is visible and its right is within 4 px
            // of the screen width.
            if(adapter != null && lastPos == adapter.getItemCount() - 1 && mediator != null && Math.abs(DeviceUtil.getScreenWidth() - right) <= 4) {
                mediator.onScrollToRightEdge();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Tells the mediator whether the selected bar is visible and, if not, on which side. With no
     * items both positions are -1, so selectedPosition 0 is past lastPos and the tip is hidden
     * with side false.
     */
    public void resetChooseTipsVisible() {
        try {
            LayoutManager layoutManager = getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                int firstPos = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                int lastPos = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                if (mediator != null) {
                    if (selectedPosition < firstPos) {//在左边看不见
                        mediator.resetChoseTipsView(false, true);
                    } else if (selectedPosition > lastPos) {
                        mediator.resetChoseTipsView(false, false);
                    } else {
                        mediator.resetChoseTipsView(true, true);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The drag flags are recomputed only when the scroll state changes, while the line geometry is
     * recomputed on every scrolled step.
     */
    private class ScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            int firstPos = -1;
            int lastPos = -1;
            int left = -1;
            int lastLeft = 0;
            int right = 0;
            int width = 0;
            if (recyclerView != null) {
                LayoutManager layoutManager = recyclerView.getLayoutManager();
                if(layoutManager instanceof LinearLayoutManager) {
                    firstPos = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    lastPos = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    ViewHolder firstHolder = findViewHolderForAdapterPosition(firstPos);
                    ViewHolder lastHolder = findViewHolderForAdapterPosition(lastPos);
                    if(firstHolder instanceof PriceBarViewHolder) {
                        left = ((PriceBarViewHolder) firstHolder).barView.getLeft();
                    }
                    if (lastHolder instanceof PriceBarViewHolder) {
                        right = ((PriceBarViewHolder) lastHolder).barView.getRight();
                        lastLeft = ((PriceBarViewHolder) lastHolder).barView.getLeft();
                        width = ((PriceBarViewHolder) lastHolder).barView.getWidth();
                    }
                    // A first holder that is not a bar leaves left at -1, which also blocks the
                    // left pull.
                    if(firstPos > 0 || left < 0) {
                        canDragLeft = false;
                    } else {
                        canDragLeft = true;
                    }
                    Adapter adap = recyclerView.getAdapter();
                    int screenW=DeviceUtil.getScreenWidth();
                    // The right pull needs seven or more bars, the final item visible and the last
                    // bar fully on screen. Example: a screen of 1080 and a bar width of 100 allow
                    // a left of 980 but not 990.
                    if(multiBars && adap != null && lastPos >= adap.getItemCount() - 1 && lastLeft <= screenW - width) {
                        canDragRight = true;
                    } else {
                        canDragRight = false;
                    }
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Runs for each scroll step, so the lines and tip follow the scroll before the next
            // draw.
            calcLowPriceLinePoints();
            resetChooseTipsVisible();
        }
    }

    /**
     * An inner class, so setAllDatas can set multiBars on the enclosing view.
     */
    public class RecyclerAdapter extends RecyclerView.Adapter<PriceBarViewHolder> {
        private List<FlightPriceBarParamModel> barModels = new ArrayList<>();

        public void setAllDatas(List<FlightPriceBarParamModel> barModels) {
            // A null or empty list is stored but leaves multiBars as it was.
            this.barModels = barModels;
            if(this.barModels != null && this.barModels.size() > 0) {
                if(this.barModels.size() >= 7) {
                    multiBars = true;
                } else {
                    multiBars = false;
                }
            }
        }

        @Override
        public PriceBarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every item is a new FlightSinglePriceBarView; viewType is not used.
            FlightSinglePriceBarView priceBar = new FlightSinglePriceBarView(getContext());
            return new PriceBarViewHolder(priceBar);
        }

        @Override
        public void onBindViewHolder(PriceBarViewHolder holder, int position) {
            // Binding is skipped when the position is beyond the list.
            if(holder != null && barModels != null && barModels.size() > position && holder.barView != null) {
                holder.barView.setPriceBarParamModel(barModels.get(position));
                // A fresh listener per bind captures the model and position currently shown.
                holder.barView.setOnClickListener(new BarClickListener(barModels.get(position), position));
            }
        }

        @Override
        public int getItemCount() {
            return barModels != null ? barModels.size() : 0;
        }
    }

    /**
     * Holds a typed reference to the bar view, so callers can read its bounds without casting
     * itemView.
     */
    static class PriceBarViewHolder extends RecyclerView.ViewHolder {
        FlightSinglePriceBarView barView;
        private PriceBarViewHolder(FlightSinglePriceBarView itemView) {
            super(itemView);
            this.barView = itemView;
        }
    }

    /**
     * Carries the model and position bound to one bar view.
     */
    private class BarClickListener implements OnClickListener {

        FlightPriceBarParamModel model;
        int position = 0;

        BarClickListener(FlightPriceBarParamModel model, int position) {
            this.model = model;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // A fast repeat click is dropped before any state changes.
            if(FlightCheckDoubleClick.isFastDoubleClick()){
                return;
            }
            if(mediator != null && model != null) {
                if(view instanceof FlightSinglePriceBarView) {
                    // Clearing first keeps at most one bar selected; clicking the bar that is
                    // already selected reverts it to Normal and then re-selects it.
                    clearSelection();
                    if(model.getType() == FlightPriceBarParamModel.StatusType.Normal) {
                        model.setType(FlightPriceBarParamModel.StatusType.Normal_Selected);
                        model.setSelected(true);
                    } else if(model.getType() == FlightPriceBarParamModel.StatusType.NoPrice) {
                        model.setType(FlightPriceBarParamModel.StatusType.NoPrice_Selected);
                        model.setSelected(true);
                    }
                    // The whole list is rebound, so the bar that was deselected redraws too.
                    if(adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
                // The position and mediator calls still run when the view is not a bar view, in
                // the order: refresh trend, single selection, double selection.
                selectedPosition = position;
                mediator.refreshTrendModel(model, position);
                mediator.onCalendarSingleSelected(model.getDepCalendar(),model.isMonthMinPrice());
                mediator.onCalendarDoubleSelected(model.getDepCalendar(), model.getRetCalendar(), model.getPrice(),model.isMonthMinPrice());
            }
        }
    }
}
