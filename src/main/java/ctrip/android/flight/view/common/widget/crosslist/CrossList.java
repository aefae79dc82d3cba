/*
 * A ViewGroup that lays out every child itself. The header row and the left column are each one
 * cell thick, so the grid origin sits one cell in from both edges and offsetX/offsetY are pixel
 * scroll positions inside it. The cell size is probed once from the first cell. onLayout works out
 * the visible rows and columns from the offsets, detaches views that left the screen into per-type
 * pools, and gets each visible view through obtain: already attached first, then a pooled view as
 * convertView, then the adapter. Touch drags change the offsets directly; flings and spring-backs
 * run on an OverScroller whose position computeScroll copies back into the offsets.
 */
package ctrip.android.flight.view.common.widget.crosslist;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

import java.util.ArrayList;

/**
 * A two-way scrolling grid. The adapter's section headers run along the top (one per column,
 * getCount() columns), its section footers down the left side (one per row, getSectionCount()
 * rows) and its cells fill the grid: getCellView(row, column). The empty view sits in the corner.
 * Headers scroll with the columns and footers with the rows. Only the views on screen are
 * attached; views that scroll off are kept for reuse as convertView.
 * <p>
 * Past the last column (index 0, the depart axis) or the last row (index 1, the return axis) the
 * grid can be pulled further to reveal an over-scroll view; the listener hears how far (ratio 1 =
 * the over-scroll view's full size) while dragging and on release.
 */
public class CrossList extends ViewGroup implements CrossListAdapter.SelectionListener {

    /**
     * A header click passes the column index and a footer click the row index, as worked out in
     * performItemClick.
     */
    public interface CrossListItemClickListener {
        void onSectionHeaderClick(CrossList crossList, int sect);

        void onSectionFooterClick(CrossList crossList, int sect);

        void onCellClick(CrossList crossList, int row, int column);
    }

    /**
     * onOverScroll fires on every drag move while some axis is past its end with an over-scroll
     * view set; onOverScrollRelease fires once when that finger lifts.
     */
    public interface CrossListOverScrollListener {
        void onOverScroll(CrossList crossList, ArrayList<CrossListItemInfo> info);

        void onOverScrollRelease(CrossList crossList, ArrayList<CrossListItemInfo> info);
    }

    /**
     * index: 0 = the column (depart) axis, 1 = the row (return) axis; ratio: pulled distance over
     * the over-scroll view's size.
     */
    public static class CrossListItemInfo {
        public int index;
        public float ratio;

        CrossListItemInfo(int index, float ratio) {
            this.index = index;
            this.ratio = ratio;
        }
    }

    /**
     * The type chooses which attached map and which pool obtain uses.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_FOOTER = 1;
    private static final int TYPE_CELL = 2;

    private CrossListAdapter adapter;
    private CrossListItemClickListener itemClickListener;
    private CrossListOverScrollListener overScrollListener;

    /**
     * 0 means not measured yet; layout and click handling do nothing until ensureCellSize sets it.
     * The header row and footer column use the same size as a cell.
     */
    private int cellWidth;
    private int cellHeight;
    /** scroll offsets of the grid, in pixels; beyond the maximum while over-scrolled */
    private int offsetX;
    private int offsetY;

    private View emptyView;
    /**
     * Headers are keyed by column, footers by row, and cells by cellKey(row, column).
     */
    private final SparseArray<View> headers = new SparseArray<>();
    private final SparseArray<View> footers = new SparseArray<>();
    private final SparseArray<View> cells = new SparseArray<>();
    /**
     * Detached views wait here to be reused as convertView; the pools have no size limit.
     */
    private final ArrayList<View> recycledHeaders = new ArrayList<>();
    private final ArrayList<View> recycledFooters = new ArrayList<>();
    private final ArrayList<View> recycledCells = new ArrayList<>();

    /**
     * Index 0 is the column end and index 1 the row end. overScrollShown marks an axis held open
     * by showOverScrollView, which makes springBack stop at the over-scroll view's far edge
     * instead of the grid's end.
     */
    private final View[] overScrollViews = new View[2];
    private final boolean[] overScrollShown = new boolean[2];

    private final OverScroller scroller;
    /**
     * Obtained on the first touch event and recycled on up or cancel.
     */
    private VelocityTracker velocityTracker;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean dragging;
    /**
     * While false, moves are consumed without scrolling, a release neither flings nor springs
     * back, and the view never intercepts touches.
     */
    private boolean touchEnabled = true;
    /** a scrollTo asked before the first layout (no size yet), done at the layout */
    private int pendingRow = -1;
    /**
     * pendingRow -1 means no scroll is waiting; only the latest request is kept.
     */
    private int pendingColumn = -1;

    public CrossList(Context context) {
        this(context, null);
    }

    public CrossList(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        setClipChildren(true);
        // Needed so getChildDrawingOrder below controls which children draw on top.
        setChildrenDrawingOrderEnabled(true);
    }

    /**
     * The old adapter is unhooked so its selection changes stop reaching this view. resetViews
     * then drops every view and the cell size, so everything is rebuilt from the new adapter.
     */
    public void setAdapter(CrossListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.removeListener(this);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.addListener(this);
        }
        resetViews();
    }

    public void setItemClickListener(CrossListItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOverScrollListener(CrossListOverScrollListener listener) {
        overScrollListener = listener;
    }

    /**
     * index 0 shows the view past the last column, index 1 past the last row.
     */
    public void setOverScrollView(View view, int index) {
        // Any previous view for the index is removed first. The new one starts invisible and
        // appears only once the grid is pulled past that end.
        if (overScrollViews[index] != null) {
            removeView(overScrollViews[index]);
        }
        overScrollViews[index] = view;
        if (view != null) {
            addView(view);
            view.setVisibility(INVISIBLE);
        }
        requestLayout();
    }

    /** Keeps the over-scroll view of the axis fully in view (e.g. while it loads). */
    public void showOverScrollView(int index) {
        // Sets the offset to the grid's end plus the view's full measured size, so the view is
        // fully revealed. Before the first measure that size is 0 and the offset only reaches the
        // end.
        overScrollShown[index] = true;
        View view = overScrollViews[index];
        if (view != null) {
            view.setVisibility(VISIBLE);
            if (index == 0) {
                offsetX = maxOffsetX() + view.getMeasuredWidth();
            } else {
                offsetY = maxOffsetY() + view.getMeasuredHeight();
            }
        }
        requestLayout();
    }

    /** Lets the axis spring back from the over-scroll view. */
    public void hideOverScrollView(int index) {
        overScrollShown[index] = false;
        if (overScrollViews[index] != null) {
            overScrollViews[index].setVisibility(INVISIBLE);
        }
        // With the flag cleared, springBack now targets the plain end of the grid.
        springBack();
    }

    public void disableScrollAndBounce() {
        // Also ends the current drag. A fling or spring already running keeps going; stopFling is
        // separate.
        touchEnabled = false;
        dragging = false;
    }

    public void enableTouchAndBounce() {
        touchEnabled = true;
        // Springs back any over-scroll left from while touch was off.
        springBack();
    }

    public void stopFling() {
        scroller.forceFinished(true);
    }

    /** Rebinds every view on screen, after the adapter's data or counts changed. */
    public void refreshView() {
        resetViews();
    }

    /**
     * Moves the grid so the cell (row, column) is in view, about in the middle where the grid
     * allows. (Overrides View.scrollTo: the grid keeps its own offsets.)
     */
    @Override
    public void scrollTo(int row, int column) {
        if (adapter == null) {
            return;
        }
        stopFling();
        // Before the first layout or cell probe the target is stored, and onLayout applies it once
        // the size is known.
        if (getWidth() == 0 || cellWidth == 0) {
            pendingRow = row;
            pendingColumn = column;
            return;
        }
        centerOn(row, column);
        requestLayout();
        invalidate();
    }

    private void centerOn(int row, int column) {
        // The visible grid area excludes the one-cell header row and footer column.
        int gridWidth = getWidth() - cellWidth;
        int gridHeight = getHeight() - cellHeight;
        // Example: cellWidth 100 and width 500 give a grid width of 400 and a margin of
        // (400-100)/2 = 150. Column 5 then gives offsetX 500-150 = 350, so that cell sits at grid
        // x 150..250, the middle of 0..400, before clamping.
        offsetX = column * cellWidth - Math.max(0, (gridWidth - cellWidth) / 2);
        offsetY = row * cellHeight - Math.max(0, (gridHeight - cellHeight) / 2);
        // Clamping keeps the target inside the grid and also drops any over-scroll.
        clampOffsets();
    }

    @Override
    public void onSelectionChanged(ArrayList<Pair<Integer, Integer>> positions) {
        for (Pair<Integer, Integer> position : positions) {
            int key = cellKey(position.first, position.second);
            View cell = cells.get(key);
            if (cell != null) {
                View bound = adapter.getCellView(position.first, position.second, cell, this);
                // When the adapter returns a different view, it replaces the old one at the same
                // key so recycling keeps tracking the view actually shown.
                if (bound != cell) {
                    removeView(cell);
                    cells.put(key, bound);
                    addView(bound);
                }
            }
        }
        requestLayout();
        invalidate();
    }

    /**
     * Removes every attached view and empties the pools, so every view is created again from the
     * adapter. The offsets are kept.
     */
    private void resetViews() {
        for (int i = 0; i < headers.size(); i++) removeView(headers.valueAt(i));
        for (int i = 0; i < footers.size(); i++) removeView(footers.valueAt(i));
        for (int i = 0; i < cells.size(); i++) removeView(cells.valueAt(i));
        headers.clear();
        footers.clear();
        cells.clear();
        recycledHeaders.clear();
        recycledFooters.clear();
        recycledCells.clear();
        if (emptyView != null) {
            removeView(emptyView);
            emptyView = null;
        }
        // Zero sizes make the next measure probe the first cell again.
        cellWidth = 0;
        cellHeight = 0;
        if (adapter != null) {
            emptyView = adapter.getEmptyView();
            if (emptyView != null) {
                addView(emptyView);
            }
        }
        requestLayout();
        invalidate();
    }

    private int columnCount() {
        return adapter == null ? 0 : adapter.getCount();
    }

    private int rowCount() {
        return adapter == null ? 0 : adapter.getSectionCount();
    }

    private int maxOffsetX() {
        // The content width minus the visible grid width. For example, 10 columns of 100 px in a
        // 500 px view give 1000 - 400 = 600.
        return Math.max(0, columnCount() * cellWidth - (getWidth() - cellWidth));
    }

    private int maxOffsetY() {
        return Math.max(0, rowCount() * cellHeight - (getHeight() - cellHeight));
    }

    private void clampOffsets() {
        offsetX = Math.max(0, Math.min(offsetX, maxOffsetX()));
        offsetY = Math.max(0, Math.min(offsetY, maxOffsetY()));
    }

    private static int cellKey(int row, int column) {
        // Packs row and column into one key; recycleOutside splits it back with / and %, which
        // holds while column stays below 10000.
        return row * 10000 + column;
    }

    /** Cell size: the measured size of the first cell, at least 1 px. */
    private void ensureCellSize() {
        // Probes only once per reset. An adapter with no rows or no columns leaves the size at 0,
        // so nothing is laid out.
        if (cellWidth > 0 || adapter == null || columnCount() == 0 || rowCount() == 0) {
            return;
        }
        // The probe is bound with no convertView and then pooled, so the first obtain for a cell
        // reuses it.
        View probe = adapter.getCellView(0, 0, null, this);
        probe.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        float density = getResources().getDisplayMetrics().density;
        // Falls back to 56 dp when the probe measures 0; at density 2 that is 112 px.
        cellWidth = probe.getMeasuredWidth() > 0 ? probe.getMeasuredWidth() : Math.max(1, (int) (56 * density));
        cellHeight = probe.getMeasuredHeight() > 0 ? probe.getMeasuredHeight() : Math.max(1, (int) (56 * density));
        recycledCells.add(probe);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The view's own size comes from the parent's spec alone; children are measured later in
        // place.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
        ensureCellSize();
        for (View view : overScrollViews) {
            if (view != null) {
                // Measured unconstrained so their natural size sets how far each axis can be
                // pulled.
                view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (adapter == null || cellWidth == 0) {
            return;
        }
        int width = r - l;
        int height = b - t;
        // The scroll requested before layout is applied here, now that the size is known.
        if (pendingRow >= 0) {
            centerOn(pendingRow, pendingColumn);
            pendingRow = -1;
        }
        // Example: offsetX 350, cellWidth 100, width 500 give first column 3 and last
        // (350+500-100)/100 = 7. Column 3 starts at x 50, partly under the footer column. When
        // over-scrolled the last index can fall below the first, and the loops then draw nothing.
        int firstColumn = Math.max(0, offsetX / cellWidth);
        int lastColumn = Math.min(columnCount() - 1, (offsetX + width - cellWidth) / cellWidth);
        int firstRow = Math.max(0, offsetY / cellHeight);
        int lastRow = Math.min(rowCount() - 1, (offsetY + height - cellHeight) / cellHeight);

        // Recycling before obtaining lets views freed in this pass feed the newly visible ones at
        // once.
        recycleOutside(headers, recycledHeaders, firstColumn, lastColumn, -1, -1);
        recycleOutside(footers, recycledFooters, firstRow, lastRow, -1, -1);
        recycleOutside(cells, recycledCells, firstRow, lastRow, firstColumn, lastColumn);

        for (int row = firstRow; row <= lastRow; row++) {
            for (int column = firstColumn; column <= lastColumn; column++) {
                View cell = obtain(TYPE_CELL, row, column);
                // The extra cellWidth and cellHeight shift every cell past the footer column and
                // the header row.
                int left = cellWidth + column * cellWidth - offsetX;
                int top = cellHeight + row * cellHeight - offsetY;
                place(cell, left, top);
            }
        }
        for (int column = firstColumn; column <= lastColumn; column++) {
            View header = obtain(TYPE_HEADER, column, 0);
            place(header, cellWidth + column * cellWidth - offsetX, 0);
        }
        for (int row = firstRow; row <= lastRow; row++) {
            View footer = obtain(TYPE_FOOTER, row, 0);
            place(footer, 0, cellHeight + row * cellHeight - offsetY);
        }
        // The empty view is fixed in the top-left corner at one cell's size and never scrolls.
        if (emptyView != null) {
            place(emptyView, 0, 0);
        }
        View columnEnd = overScrollViews[0];
        if (columnEnd != null) {
            // The column-end view starts right after the last column and runs from below the
            // header row to the bottom.
            int left = cellWidth + columnCount() * cellWidth - offsetX;
            columnEnd.layout(left, cellHeight, left + columnEnd.getMeasuredWidth(), height);
        }
        View rowEnd = overScrollViews[1];
        if (rowEnd != null) {
            int top = cellHeight + rowCount() * cellHeight - offsetY;
            // The row-end view starts below the last row and runs from the footer column's right
            // edge across the full width.
            rowEnd.layout(cellWidth, top, width, top + rowEnd.getMeasuredHeight());
        }
    }

    private void place(View view, int left, int top) {
        // Every child, header and footer included, is forced to exactly one cell's size.
        view.measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY));
        view.layout(left, top, left + cellWidth, top + cellHeight);
    }

    /** Detaches the views outside [first..last] (cells: rows first..last, columns first2..last2). */
    private void recycleOutside(SparseArray<View> attached, ArrayList<View> pool, int first, int last, int first2, int last2) {
        // Walks backwards so removeAt does not shift indices still to be visited.
        for (int i = attached.size() - 1; i >= 0; i--) {
            int key = attached.keyAt(i);
            boolean inside;
            // A negative first2 marks the header and footer maps, whose keys are plain indices.
            if (first2 < 0) {
                inside = key >= first && key <= last;
            } else {
                int row = key / 10000;
                int column = key % 10000;
                inside = row >= first && row <= last && column >= first2 && column <= last2;
            }
            if (!inside) {
                View view = attached.valueAt(i);
                // The in-layout variant does not request another layout while onLayout is running.
                removeViewInLayout(view);
                attached.removeAt(i);
                pool.add(view);
            }
        }
    }

    private View obtain(int type, int a, int b) {
        SparseArray<View> attached = type == TYPE_HEADER ? headers : type == TYPE_FOOTER ? footers : cells;
        // Headers and footers are keyed by their index a alone, so b is ignored for them.
        int key = type == TYPE_CELL ? cellKey(a, b) : a;
        View view = attached.get(key);
        if (view != null) {
            return view;
        }
        ArrayList<View> pool = type == TYPE_HEADER ? recycledHeaders : type == TYPE_FOOTER ? recycledFooters : recycledCells;
        View convertView = pool.isEmpty() ? null : pool.remove(pool.size() - 1);
        if (type == TYPE_HEADER) {
            view = adapter.getSectionHeaderView(a, convertView, this);
        } else if (type == TYPE_FOOTER) {
            view = adapter.getSectionFooterView(a, convertView, this);
        } else {
            view = adapter.getCellView(a, b, convertView, this);
        }
        attached.put(key, view);
        // The true argument avoids a layout request while already inside onLayout.
        addViewInLayout(view, -1, generateDefaultLayoutParams(), true);
        return view;
    }

    /** Cells first, then the over-scroll views, the headers and footers, and the corner on top. */
    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        // Returns the i-th child in layer order, keeping index order within a layer. For example,
        // children [header, cell, empty] draw as cell, header, empty.
        int drawn = 0;
        for (int layer = 0; layer < 4; layer++) {
            for (int index = 0; index < childCount; index++) {
                if (layerOf(getChildAt(index)) == layer) {
                    if (drawn == i) {
                        return index;
                    }
                    drawn++;
                }
            }
        }
        return i;
    }

    private int layerOf(View child) {
        if (child == emptyView) {
            return 3;
        }
        // Over-scroll views sit above cells but below headers and footers, which cover them as
        // they slide in.
        if (child == overScrollViews[0] || child == overScrollViews[1]) {
            return 1;
        }
        if (headers.indexOfValue(child) >= 0 || footers.indexOfValue(child) >= 0) {
            return 2;
        }
        return 0;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // ACTION_DOWN is recorded but not taken, so children still receive taps; a move past the
        // touch slop then takes the gesture.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = lastX = ev.getX();
            downY = lastY = ev.getY();
            dragging = false;
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && touchEnabled
                && (Math.abs(ev.getX() - downX) > touchSlop || Math.abs(ev.getY() - downY) > touchSlop)) {
            dragging = true;
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without an adapter touches are not consumed.
        if (adapter == null) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch stops a running fling, so a tap can catch the grid.
                stopFling();
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!touchEnabled) {
                    return true;
                }
                if (!dragging && (Math.abs(event.getX() - downX) > touchSlop || Math.abs(event.getY() - downY) > touchSlop)) {
                    dragging = true;
                }
                if (dragging) {
                    // dx is the previous x minus the current x. A finger moving left gives a
                    // positive dx, which moves toward later columns.
                    dragBy((int) (lastX - event.getX()), (int) (lastY - event.getY()));
                    lastX = event.getX();
                    lastY = event.getY();
                    ArrayList<CrossListItemInfo> info = overScrollInfo();
                    if (!info.isEmpty() && overScrollListener != null) {
                        overScrollListener.onOverScroll(this, info);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                // A touch that never passed the slop counts as a tap on whatever lies under it.
                if (!dragging) {
                    performItemClick(event.getX(), event.getY());
                } else if (touchEnabled) {
                    ArrayList<CrossListItemInfo> info = overScrollInfo();
                    if (!info.isEmpty()) {
                        if (overScrollListener != null) {
                            overScrollListener.onOverScrollRelease(this, info);
                        }
                        // Checked again because the release callback may have turned touch off;
                        // the grid then stays where it was released.
                        if (touchEnabled) {
                            springBack();
                        }
                    } else {
                        // Velocity is in pixels per second, capped at the maximum. It is negated
                        // because the offsets move opposite to the finger.
                        velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                        int vx = (int) velocityTracker.getXVelocity();
                        int vy = (int) velocityTracker.getYVelocity();
                        if (Math.abs(vx) > minFlingVelocity || Math.abs(vy) > minFlingVelocity) {
                            // The fling bounds are 0 to the end of the grid, so a fling never
                            // enters the over-scroll area.
                            scroller.fling(offsetX, offsetY, -vx, -vy, 0, maxOffsetX(), 0, maxOffsetY());
                            postInvalidateOnAnimation();
                        }
                    }
                }
                releaseTracker();
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                releaseTracker();
                dragging = false;
                if (touchEnabled) {
                    springBack();
                }
                return true;
            default:
                return true;
        }
    }

    private void releaseTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /** Past the ends the grid follows the finger at half speed, only where an over-scroll view is set. */
    private void dragBy(int dx, int dy) {
        int maxX = maxOffsetX();
        int maxY = maxOffsetY();
        // Past the end each step moves half as far. For example, at the end 600 a dx of 20 moves
        // to 610.
        offsetX += offsetX + dx > maxX ? dx / 2 : dx;
        offsetY += offsetY + dy > maxY ? dy / 2 : dy;
        // The start of an axis never over-scrolls. The far end allows up to twice the over-scroll
        // view's size when a view is set, otherwise nothing past the end.
        offsetX = Math.max(0, Math.min(offsetX, overScrollViews[0] != null ? maxX + overScrollSize(0) * 2 : maxX));
        offsetY = Math.max(0, Math.min(offsetY, overScrollViews[1] != null ? maxY + overScrollSize(1) * 2 : maxY));
        for (int i = 0; i < 2; i++) {
            if (overScrollViews[i] != null) {
                // The view is visible only while its axis is actually past the end.
                overScrollViews[i].setVisibility(overScrolled(i) > 0 ? VISIBLE : INVISIBLE);
            }
        }
        requestLayout();
        invalidate();
    }

    private int overScrollSize(int index) {
        View view = overScrollViews[index];
        int size = view == null ? 0 : index == 0 ? view.getMeasuredWidth() : view.getMeasuredHeight();
        // At least 1, so the ratio never divides by zero.
        return Math.max(size, 1);
    }

    private int overScrolled(int index) {
        return index == 0 ? offsetX - maxOffsetX() : offsetY - maxOffsetY();
    }

    private ArrayList<CrossListItemInfo> overScrollInfo() {
        ArrayList<CrossListItemInfo> info = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            if (overScrollViews[i] != null && overScrolled(i) > 0) {
                // Example: 60 px past the end with a view 120 px wide gives 0.5. Because the drag
                // cap is twice the size, the ratio reaches at most 2.
                info.add(new CrossListItemInfo(i, overScrolled(i) / (float) overScrollSize(i)));
            }
        }
        return info;
    }

    private void springBack() {
        // Only pulls back, never forward: the target is the grid's end, or its end plus the view's
        // size when the view is held open. Offsets already inside are left as they are.
        int targetX = overScrollShown[0] ? Math.min(offsetX, maxOffsetX() + overScrollSize(0)) : Math.min(offsetX, maxOffsetX());
        int targetY = overScrollShown[1] ? Math.min(offsetY, maxOffsetY() + overScrollSize(1)) : Math.min(offsetY, maxOffsetY());
        if (targetX != offsetX || targetY != offsetY) {
            // Springs back over 250 ms, driven by computeScroll.
            scroller.startScroll(offsetX, offsetY, targetX - offsetX, targetY - offsetY, 250);
            postInvalidateOnAnimation();
        }
    }

    @Override
    public void computeScroll() {
        // While the scroller runs, each frame copies its position into the offsets and lays out
        // again.
        if (scroller.computeScrollOffset()) {
            offsetX = scroller.getCurrX();
            offsetY = scroller.getCurrY();
            requestLayout();
            postInvalidateOnAnimation();
        }
    }

    private void performItemClick(float x, float y) {
        if (itemClickListener == null || cellWidth == 0) {
            return;
        }
        // Taps on the corner over the empty view are ignored.
        if (x < cellWidth && y < cellHeight) {
            return;
        }
        // Screen position to grid index. For example, x 260 with cellWidth 100 and offsetX 350
        // gives (260-100+350)/100 = column 5.
        int column = (int) ((x - cellWidth + offsetX) / cellWidth);
        int row = (int) ((y - cellHeight + offsetY) / cellHeight);
        // The header row is checked before the footer column, so a tap at the top edge counts as a
        // header tap.
        if (y < cellHeight) {
            if (column >= 0 && column < columnCount()) {
                itemClickListener.onSectionHeaderClick(this, column);
            }
        } else if (x < cellWidth) {
            if (row >= 0 && row < rowCount()) {
                itemClickListener.onSectionFooterClick(this, row);
            }
        } else if (row >= 0 && row < rowCount() && column >= 0 && column < columnCount()) {
            itemClickListener.onCellClick(this, row, column);
        }
    }
}
