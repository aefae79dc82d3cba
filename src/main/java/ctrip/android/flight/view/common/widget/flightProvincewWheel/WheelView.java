/*
 * A vertical picker wheel that draws a WheelViewAdapter's item views with the current item in the
 * middle row. Each measure and draw rebuilds the rows around currentItem into a LinearLayout that
 * is never attached, then draws it through a translated canvas, with lines around the middle row
 * and shadows at both ends. Finger moves go straight to doScroll, which shifts scrollingOffset and
 * moves currentItem row by row. Flings and taps start the Scroller, whose deltas computeScroll
 * passes to doScroll; when a run ends, justify scrolls away the leftover offset and
 * finishScrolling tells the scrolling listeners. An adapter change clears the cached row height
 * and forces a new layout.
 */
package ctrip.android.flight.view.common.widget.flightProvincewWheel;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;

import ctrip.android.flight.view.common.widget.provincewheel.adapter.WheelViewAdapter;

import java.util.LinkedList;
import java.util.List;

/**
 * A vertical wheel. The adapter's item views are stacked in a LinearLayout and drawn so that the
 * current item sits in the middle row of visibleItems rows. Dragging or flinging moves the items;
 * when the motion stops the wheel settles on the nearest item, and a tap on a row scrolls to it.
 */
public class WheelView extends View {

    /**
     * With 5 rows, rebuildItems builds currentItem-3 through currentItem+3: seven rows, so a
     * part-shown row exists at each edge while moving.
     */
    private static final int DEF_VISIBLE_ITEMS = 5;
    /**
     * Milliseconds for a tap scroll and for the settling scroll in justify.
     */
    private static final int SCROLLING_DURATION = 400;

    /** Top and bottom shadows: dark at the edge, clear toward the middle. */
    private static final int[] SHADOWS_COLORS = new int[] { 0xFF111111, 0x00AAAAAA, 0x00AAAAAA };

    /**
     * Adapter index of the row drawn in the middle.
     */
    private int currentItem = 0;
    private int visibleItems = DEF_VISIBLE_ITEMS;
    /**
     * Cached row height; 0 means unknown, so getItemHeight measures it again. invalidateWheel and
     * onMeasure clear it.
     */
    private int itemHeight = 0;

    protected GradientDrawable topShadow;
    protected GradientDrawable bottomShadow;
    private Paint centerPaint;

    private WheelViewAdapter viewAdapter;
    private LinearLayout itemsLayout;
    /**
     * Adapter index of the first child in itemsLayout; negative when the top rows are empty items.
     * drawItems uses it to find the current row, and rebuildItems uses it to sort the old
     * children.
     */
    private int firstItem;
    /**
     * Real and empty views are kept in separate lists, so getItem only gets back views it made and
     * getEmptyItem only empty ones.
     */
    private final List<View> recycledItems = new LinkedList<View>();
    private final List<View> recycledEmptyItems = new LinkedList<View>();

    // offset of the items from their rest position, in pixels; positive moves them down
    private int scrollingOffset;
    /**
     * True from startScrolling to finishScrolling, so each listener call happens once per motion;
     * on ACTION_UP, false means the touch was a tap.
     */
    private boolean isScrollingPerformed;
    private GestureDetector gestureDetector;
    private Scroller scroller;
    /**
     * computeScroll reads the scroller only while this is set.
     */
    private boolean scrollerActive;
    /**
     * Marks the running scroller as the settle from justify, so its end calls finishScrolling
     * instead of justify again.
     */
    private boolean justifying;
    /**
     * Scroller Y already passed to doScroll. Every scroller run starts at 0, so this is reset
     * before each one.
     */
    private int lastScrollY;
    private float lastTouchedY;

    private final List<WheelChangeListener> changingListeners = new LinkedList<WheelChangeListener>();
    private final List<OnWheelScrollListener> scrollingListeners = new LinkedList<OnWheelScrollListener>();

    /**
     * Any adapter change clears the row height and asks for a new measure and draw.
     */
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            invalidateWheel();
        }

        @Override
        public void onInvalidated() {
            invalidateWheel();
        }
    };

    private final GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        // Claiming the down lets the detector follow the gesture and report a fling.
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            lastScrollY = 0;
            // The fling starts at y 0 with near-infinite bounds, so friction alone sets where it
            // ends. A downward fling gives positive Y, which moves items down toward lower
            // indices.
            scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -0x7FFFFFFF, 0x7FFFFFFF);
            // Not a settle, so when the fling ends computeScroll calls justify.
            justifying = false;
            scrollerActive = true;
            invalidate();
            return true;
        }
    };

    public WheelView(Context context) {
        super(context);
        initData(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData(context);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initData(context);
    }

    private void initData(Context context) {
        gestureDetector = new GestureDetector(context, gestureListener);
        // Long press is off; the detector is used only for downs and flings.
        gestureDetector.setIsLongpressEnabled(false);
        scroller = new Scroller(context);
    }

    /**
     * Must be positive: getItemHeight divides the view height by it before any row is measured.
     */
    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
        invalidate();
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        if (this.viewAdapter != null) {
            // Unregistered first so the old adapter no longer reaches invalidateWheel.
            this.viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        if (this.viewAdapter != viewAdapter) {
            // views made by another adapter are not handed to this one
            recycledItems.clear();
            recycledEmptyItems.clear();
            // Before the first measure there is no layout to clear.
            if (itemsLayout != null) {
                itemsLayout.removeAllViews();
            }
        }
        this.viewAdapter = viewAdapter;
        if (this.viewAdapter != null) {
            this.viewAdapter.registerDataSetObserver(dataObserver);
        }
        invalidateWheel();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Moves to the given item at once; an index outside the adapter is ignored. The changing
     * listeners are told when the item differs from the current one.
     */
    public void setCurrentItem(int index) {
        // No adapter or an out-of-range index changes nothing and calls no listener.
        if (viewAdapter == null || index < 0 || index >= viewAdapter.getItemsCount()) {
            return;
        }
        if (index != currentItem) {
            // The new item is drawn exactly in the middle, with no leftover drag offset.
            scrollingOffset = 0;
            changeCurrentItem(index);
        }
    }

    /**
     * Called by setCurrentItem and by doScroll during a drag or fling, so listeners see every row
     * passed, each with its old and new index.
     */
    private void changeCurrentItem(int index) {
        int old = currentItem;
        currentItem = index;
        for (WheelChangeListener listener : changingListeners) {
            listener.onChanged(this, old, currentItem);
        }
        invalidate();
    }

    public void addChangingListener(WheelChangeListener listener) {
        changingListeners.add(listener);
    }

    public void removeChangingListener(WheelChangeListener listener) {
        changingListeners.remove(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void removeScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.remove(listener);
    }

    private void invalidateWheel() {
        itemHeight = 0;
        requestLayout();
        invalidate();
    }

    /**
     * Creates the shadows and the center band's paint the first time the wheel is measured.
     */
    protected void initResourcesIfNecessary() {
        if (topShadow == null) {
            topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, SHADOWS_COLORS);
        }
        if (bottomShadow == null) {
            bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, SHADOWS_COLORS);
        }
        if (centerPaint == null) {
            centerPaint = new Paint();
            centerPaint.setColor(0xFFCCCCCC);
            centerPaint.setStrokeWidth(2);
        }
    }

    /**
     * Falls back to the view height over visibleItems without caching it; for example, 500 px and
     * 5 rows give 100.
     */
    protected int getItemHeight() {
        if (itemHeight != 0) {
            return itemHeight;
        }
        if (itemsLayout != null && itemsLayout.getChildAt(0) != null) {
            itemHeight = itemsLayout.getChildAt(0).getMeasuredHeight();
            if (itemHeight != 0) {
                return itemHeight;
            }
        }
        return getHeight() / visibleItems;
    }

    /**
     * Fills the items layout with the rows around the current item, one more on each side for the
     * rows that show in part while the wheel moves. Rows outside the adapter take its empty item.
     */
    private void rebuildItems() {
        if (itemsLayout == null) {
            // Built lazily and never added to the view tree; drawItems draws it by hand.
            itemsLayout = new LinearLayout(getContext());
            itemsLayout.setOrientation(LinearLayout.VERTICAL);
        }
        for (int i = 0; i < itemsLayout.getChildCount(); i++) {
            int index = firstItem + i;
            if (viewAdapter != null && index >= 0 && index < viewAdapter.getItemsCount()) {
                recycledItems.add(itemsLayout.getChildAt(i));
            } else {
                recycledEmptyItems.add(itemsLayout.getChildAt(i));
            }
        }
        itemsLayout.removeAllViews();
        if (viewAdapter == null) {
            return;
        }
        // visibleItems 5 and currentItem 1 give half 3 and indices -2 to 4; -2 and -1 get empty
        // items.
        int half = visibleItems / 2 + 1;
        int count = viewAdapter.getItemsCount();
        firstItem = currentItem - half;
        boolean first = true;
        for (int index = currentItem - half; index <= currentItem + half; index++) {
            View view;
            if (index >= 0 && index < count) {
                view = viewAdapter.getItem(index, recycledItems.isEmpty() ? null : recycledItems.remove(0), itemsLayout);
            } else {
                view = viewAdapter.getEmptyItem(recycledEmptyItems.isEmpty() ? null : recycledEmptyItems.remove(0), itemsLayout);
            }
            // A null view adds no row.
            if (view == null) {
                continue;
            }
            if (first) {
                // firstItem becomes the index of the first row actually added.
                firstItem = index;
                first = false;
            }
            itemsLayout.addView(view);
        }
    }

    private void measureItems(int widthSpec) {
        // Unspecified height lets the layout take the full height of all rows.
        itemsLayout.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        initResourcesIfNecessary();
        rebuildItems();
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // An unspecified width takes the widest row; otherwise rows are forced to the given width.
        if (widthMode == MeasureSpec.UNSPECIFIED) {
            measureItems(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            width = itemsLayout.getMeasuredWidth();
        } else {
            measureItems(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY));
        }
        // Cleared so getItemHeight reads the first row just measured, not an older value.
        itemHeight = 0;
        int desiredHeight = getItemHeight() * visibleItems;
        setMeasuredDimension(width, resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        initResourcesIfNecessary();
        if (viewAdapter != null && viewAdapter.getItemsCount() > 0) {
            // Rows are rebuilt on each frame because doScroll can change currentItem without any
            // layout pass.
            rebuildItems();
            measureItems(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY));
            itemsLayout.layout(0, 0, getWidth(), itemsLayout.getMeasuredHeight());
            drawItems(canvas);
            drawCenterRect(canvas);
        }
        drawShadows(canvas);
    }

    private void drawItems(Canvas canvas) {
        canvas.save();
        // Example: row height 100, view height 500, currentItem 10, firstItem 7 gives 300 + (-200)
        // = 100. Translating by -100 puts row 10 at 200–300, the middle of 500; scrollingOffset
        // then moves it down.
        int top = (currentItem - firstItem) * getItemHeight() + (getItemHeight() - getHeight()) / 2;
        canvas.translate(0, -top + scrollingOffset);
        itemsLayout.draw(canvas);
        canvas.restore();
    }

    /**
     * Draws a line above and below the middle row.
     */
    protected void drawCenterRect(Canvas canvas) {
        int center = getHeight() / 2;
        int offset = getItemHeight() / 2;
        canvas.drawLine(0, center - offset, getWidth(), center - offset, centerPaint);
        canvas.drawLine(0, center + offset, getWidth(), center + offset, centerPaint);
    }

    protected void drawShadows(Canvas canvas) {
        // Each shadow spans three rows; the gradient is clear from its midpoint, so where the two
        // overlap on the middle row both are clear.
        int height = getItemHeight() * 3;
        topShadow.setBounds(0, 0, getWidth(), height);
        topShadow.draw(canvas);

        bottomShadow.setBounds(0, getHeight() - height, getWidth(), getHeight());
        bottomShadow.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With nothing to scroll, the event is still consumed but ignored.
        if (!isEnabled() || viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchedY = event.getY();
                // A new touch stops any fling or settle, so the finger takes over at the current
                // offset.
                scroller.forceFinished(true);
                scrollerActive = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (getParent() != null) {
                    // Once dragging, the parent may no longer take the gesture.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Positive when the finger moves down, which moves the items down.
                int distance = (int) (event.getY() - lastTouchedY);
                if (distance != 0) {
                    startScrolling();
                    doScroll(distance);
                    lastTouchedY = event.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!isScrollingPerformed) {
                    // a tap: scroll to the row under the finger
                    int distanceFromCenter = (int) event.getY() - getHeight() / 2;
                    // Rounds to the nearest row: with rows of 100 and a 500 px view, y 420 gives
                    // (170+50)/100 = 2 and y 80 gives -2. Any y in the middle row gives 0 and no
                    // scroll.
                    int items = (distanceFromCenter > 0 ? distanceFromCenter + getItemHeight() / 2
                            : distanceFromCenter - getItemHeight() / 2) / getItemHeight();
                    if (items != 0 && currentItem + items >= 0 && currentItem + items < viewAdapter.getItemsCount()) {
                        startScrolling();
                        lastScrollY = 0;
                        // A negative distance moves the items up, bringing higher indices to the
                        // middle; for 2 rows of 100 this is -200.
                        scroller.startScroll(0, 0, 0, -items * getItemHeight(), SCROLLING_DURATION);
                        justifying = false;
                        scrollerActive = true;
                        invalidate();
                        // Returns before the detector so the tap is not also treated as a fling or
                        // settled at once.
                        return true;
                    }
                }
                break;
        }
        // The detector returns true for a fling, which settles when its scroller ends; any other
        // release settles now.
        if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
            justify();
        }
        return true;
    }

    /**
     * Moves the items by delta pixels; the current item becomes the one nearest the middle row.
     * At either end of the adapter the items move on, but the current item stays.
     */
    private void doScroll(int delta) {
        int height = getItemHeight();
        // Before any measure the height is 0, so motion is dropped.
        if (height == 0) {
            return;
        }
        scrollingOffset += delta;
        // Integer division counts whole rows passed, truncating toward zero. Rows 100, currentItem
        // 10, offset 230: count 2, pos 8, fixPos 30 is at most 50 so it becomes 0, and the offset
        // left is 30.
        int count = scrollingOffset / height;
        int pos = currentItem - count;
        int itemCount = viewAdapter.getItemsCount();
        int fixPos = scrollingOffset % height;
        if (Math.abs(fixPos) <= height / 2) {
            fixPos = 0;
        }
        // At the ends only the rows that exist are counted. currentItem 1, offset 350: count 1,
        // pos 0, offset 250, so the items move past the first row.
        if (pos < 0) {
            count = currentItem;
            pos = 0;
        } else if (pos >= itemCount) {
            count = currentItem - itemCount + 1;
            pos = itemCount - 1;
        } else if (pos > 0 && fixPos > 0) {
            pos--;
            count++;
        } else if (pos < itemCount - 1 && fixPos < 0) {
            pos++;
            count--;
        }
        // Read before the listeners run, so the new offset comes from it even if a listener resets
        // scrollingOffset through setCurrentItem.
        int offset = scrollingOffset;
        if (pos != currentItem) {
            changeCurrentItem(pos);
        } else {
            invalidate();
        }
        scrollingOffset = offset - count * height;
        if (getHeight() > 0 && scrollingOffset > getHeight()) {
            // Only the downward side is capped: a view height of 500 and offset 1200 give 700.
            scrollingOffset = scrollingOffset % getHeight() + getHeight();
        }
    }

    @Override
    public void computeScroll() {
        if (!scrollerActive) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            int currY = scroller.getCurrY();
            // The scroller reports Y from the start of its run; doScroll needs the change since
            // the last frame.
            int delta = currY - lastScrollY;
            lastScrollY = currY;
            if (delta != 0) {
                doScroll(delta);
            }
            // a fling stops once the items have run a row past either end
            if (Math.abs(scrollingOffset) > getItemHeight()) {
                scroller.forceFinished(true);
            }
            // Asks for another frame, which calls computeScroll again while the scroller runs.
            postInvalidate();
        }
        // A finished fling or tap run goes to justify; a finished settle ends the motion.
        if (scroller.isFinished()) {
            scrollerActive = false;
            if (justifying) {
                finishScrolling();
            } else {
                justify();
            }
        }
    }

    /**
     * Settles the wheel on the current item: scrolls away what is left of the offset.
     */
    private void justify() {
        if (viewAdapter == null) {
            return;
        }
        if (scrollingOffset != 0) {
            lastScrollY = 0;
            // Scrolls the leftover offset back to 0; for example, 30 px gives a scroll of -30.
            scroller.startScroll(0, 0, 0, -scrollingOffset, SCROLLING_DURATION);
            justifying = true;
            scrollerActive = true;
            invalidate();
        } else {
            // Already at rest, so the motion ends now.
            finishScrolling();
        }
    }

    private void startScrolling() {
        if (!isScrollingPerformed) {
            isScrollingPerformed = true;
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingStarted(this);
            }
        }
    }

    private void finishScrolling() {
        if (isScrollingPerformed) {
            isScrollingPerformed = false;
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingFinished(this);
            }
        }
        invalidate();
    }
}
