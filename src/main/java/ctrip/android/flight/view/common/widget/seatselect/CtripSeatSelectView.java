/*
 * Draws an aircraft seat map on a SurfaceView and reports taps on seats. setSeatData builds a
 * row-by-column grid from the seat list and sizes the content, and surface callbacks start and
 * stop a redraw loop that repeats every 25 ms. Seats are drawn through drawMatrix, which is
 * baseMatrix (fit content width to view width) followed by userMatrix (pinch and scroll from
 * ScaleTouchHelper). Every gesture re-clamps userMatrix so the map stays in view. A column-label
 * header of headerHeight pixels sits above the seats and pans horizontally with them. Taps are
 * mapped back through the inverted matrix to a seat, then passed to the listener.
 */
package ctrip.android.flight.view.common.widget.seatselect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import ctrip.android.flight.R;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选座视图
 * 加入了生命周期控制，在页面不可见时不占用手机资源
 */
public class CtripSeatSelectView extends SurfaceView implements SurfaceHolder.Callback, View.OnTouchListener, MapGestureListener {

    private ArrayList<Seat> seats; //所有座位列表
    private List<SeatRowItem> rowInfos;
    private List<ColumnLabel> columnLabels;
    /**
     * Indexed as [row][column]; cells with no seat stay null and are skipped when drawing and
     * return null from a tap.
     */
    private Seat[][] seatGrid;    // 生成的所有座位

    private int maxRow;//座位行数
    private int maxColumn;//座位列数

    SurfaceHolder holder;//SurfaceHolder

    private int viewWidth; //控件的宽度

    private float scaleRatio; //初始缩放比例

    private Bitmap seatNormalBitmap; //普通座位图标
    private Bitmap seatSelectedBitmap; //已选择座位图标
    private Bitmap seatDisabledBitmap; //不可选座位图标
    private Bitmap seatEmptyBitmap; //过道或无座位图标
    private Bitmap seatOtherBitmap; //已被他人选取的座位图标

    private Paint paint;
    private Rect contentRect;

    private int seatWidth;  //座位宽度

    /**
     * Scales the whole content uniformly so its width equals the view width; rebuilt by
     * updateLayout.
     */
    private final Matrix baseMatrix = new Matrix();

    /**
     * Result of baseMatrix followed by userMatrix, used for drawing, hit testing and label
     * placement; refresh it via getDrawMatrix after userMatrix changes.
     */
    private final Matrix drawMatrix = new Matrix();
    // 用户手势产生的变换
    final Matrix userMatrix = new Matrix();
    /**
     * Holds userMatrix while the surface is gone so the pan and zoom can be restored on the next
     * surfaceChanged.
     */
    private final Matrix savedMatrix = new Matrix();
    // Temporary RectF used for various calculations
    private final RectF mappedRect = new RectF();

    /**
     * Content size in unscaled pixels: seats plus a 20 px gap before each seat and one more after
     * the last.
     */
    private int contentWidth = 0;
    private int contentHeight = 0;

    /**
     * The getScale value right after the last fit or reset; releasing a gesture below it animates
     * back to it.
     */
    private float fitScale = 1f;

    private int viewHeight;

    private ScaleTouchHelper touchHelper;

    final Interpolator zoomInterpolator = new AccelerateDecelerateInterpolator();

    private GestureDetector gestureDetector;

    private OnSeatSelectListener2 seatSelectListener;

    /**
     * Passed unchanged to the listener with every tapped seat.
     */
    private String businessTag = "";

    private int headerHeight; //表头高度

    /**
     * 设置业务类型
     *
     * @param businessType 业务类型
     */
    public void setBusinessTag(String businessType) {
        businessTag = businessType;

    }

    public CtripSeatSelectView(Context context) {
        super(context);
        initView(context);
    }

    public CtripSeatSelectView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context);
    }

    private void initView(Context context) {
        holder = getHolder();
        holder.addCallback(this);
        holder.setFormat(PixelFormat.TRANSPARENT);
        setFocusable(true);
        setClickable(true);
        setLongClickable(false);
        setZOrderOnTop(false);
        setZOrderMediaOverlay(false);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(DeviceInfoUtil.getPixelFromDip(13));

        seatNormalBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.flight_ico_seat_normal);
        seatSelectedBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.flight_ico_seat_selected);
        seatDisabledBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.flight_ico_seat_disable);
        seatEmptyBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.flight_ico_seat_empty);
        seatOtherBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.flight_ico_seat_other);

        seatWidth = seatNormalBitmap.getWidth();

        // Leaves the surface on top with a transparent format, replacing the z-order set above.
        setZOrderOnTop(true);
        getHolder().setFormat(PixelFormat.TRANSPARENT);

        touchHelper = new ScaleTouchHelper(context);
        touchHelper.setGestureListener(this);

        setOnTouchListener(this);

        // A single tap, not a scroll or a pinch, selects a seat.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                setSeatIsSelect(e);
                return true;
            }
        });

        headerHeight = DeviceInfoUtil.getPixelFromDip(30);
    }

    private void drawView(Canvas canvas) {
        // Draws nothing until seat data exists and a canvas could be locked.
        if (holder == null || canvas == null || seatGrid == null) {
            return;
        }

        paint.setColor(0xffefefef);
        canvas.clipRect(0, 0, getWidth(), getHeight());
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);

        // viewWidth stays 0 until updateLayout or surfaceChanged sees a laid-out view, so only the
        // background is drawn before that.
        if (viewWidth > 0) {
            drawSeats(canvas);
            // Labels come after the seats so the white header covers any seat row scrolled up
            // under it, and they reuse the centered text alignment set in drawSeatRow.
            drawColumnLabels(canvas, columnLabels);
        }

    }

    private void drawSeats(Canvas canvas) {
        canvas.save();
        // Seats start below the header; touch y values must therefore have headerHeight subtracted
        // before the inverse mapping.
        canvas.translate(0, headerHeight);
        canvas.concat(drawMatrix);

        if (rowInfos != null && seatGrid != null) {
            final Seat[][] seats = this.seatGrid;
            // Only rows listed in rowInfos are drawn, and each rowIndex must lie in 0..maxRow or
            // the grid lookup throws.
            for (SeatRowItem rowInfo : rowInfos) {
                paint.setColor(Color.BLACK);
                drawSeatRow(canvas, seats[rowInfo.rowIndex]);
            }
        }
        canvas.restore();
    }

    private void drawColumnLabels(Canvas canvas, List<ColumnLabel> columnLabels) {
        canvas.save();
        paint.setColor(Color.WHITE);
        canvas.drawRect(0, 0, getWidth(), headerHeight, paint);
        canvas.clipRect(0, 0, getWidth(), headerHeight);
        Matrix matrix = new Matrix();
        float[] values = new float[9];
        drawMatrix.getValues(values);
        // Clearing vertical translation and forcing vertical scale to 1 keeps labels fixed in the
        // header while they follow horizontal pan and zoom.
        values[5] = 0; //不上下移动
        values[4] = 1;
        matrix.setValues(values);
        RectF rectF = new RectF(0, 0, seatNormalBitmap.getWidth(), seatNormalBitmap.getHeight());
        matrix.mapRect(rectF);
        // step is one seat width after the horizontal zoom, and gap is the 20 px spacing scaled by
        // that same factor.
        float step = rectF.right - rectF.left;

        float gap = 20 * ((rectF.right - rectF.left) / seatNormalBitmap.getWidth());


        Paint.FontMetrics fm = paint.getFontMetrics();
        // Baseline that centers the font box vertically in the header: half the spare height,
        // minus the ascent (which is negative).
        float y = (headerHeight - (fm.bottom - fm.top)) / 2 - fm.ascent;
        for (ColumnLabel columnLabel : columnLabels) {
            // Empty labels and the label "TD" produce no text.
            if (StringUtil.emptyOrNull(columnLabel.label) || "TD".equals(columnLabel.label)) {
                continue;
            }
            paint.setColor(Color.BLACK);
            String text = columnLabel.label;
            // Center of column columnIndex: all earlier seats, one gap per column up to this one,
            // then half a seat. Example: left 0, step 30, gap 15, column 2 gives 60 + 45 + 15 =
            // 120.
            float x = rectF.left + columnLabel.columnIndex * step + (columnLabel.columnIndex + 1) * gap + step / 2;
            canvas.drawText(text, x, y, paint);
        }
        canvas.restore();
    }

    private void drawSeatRow(Canvas canvas, Seat[] seats) {
        if (seats == null) {
            return;
        }

        paint.setTextAlign(Paint.Align.CENTER);
        for (Seat seat : seats) {
            if (seat == null) {
                continue;
            }
            // Each seat has a 20 px gap before it in both directions, so seat (row 1, column 2)
            // with 40 px seats starts at x = 80 + 60 = 140, y = 40 + 40 = 80.
            int offsetX = (seat.column + 1) * 20;
            int offsetY = (seat.row + 1) * 20;

            int x = seat.column * seatWidth + offsetX;
            int y = seat.row * seatNormalBitmap.getHeight() + offsetY;

            // Statuses not listed here draw nothing, leaving an empty cell.
            switch (seat.status) {
                case SEAT_CAN_BOOK:    //可选座位
                    canvas.drawBitmap(seatNormalBitmap, x, y, paint);
                    break;
                case SEAT_SELF_BOOK:    //已选择的座位
                    canvas.drawBitmap(seatSelectedBitmap, x, y, paint);
                    break;
                case SEAT_NOT_BOOK:    //不可选座位
                    canvas.drawBitmap(seatDisabledBitmap, x, y, paint);
                    break;
                case SEAT_NO_SEAT:    //无座，有字
                    canvas.drawBitmap(seatEmptyBitmap, x, y, paint);
                    if (seat.hasText) {
                        // With CENTER alignment the text is centered horizontally on the cell, and
                        // its baseline sits at the cell's vertical middle.
                        canvas.drawText(seat.text, x + (seatEmptyBitmap.getWidth() >> 1), y + (seatEmptyBitmap.getHeight() >> 1), paint);
                    }
                    break;
                case SEAT_ALREADY_BOOK:    //已被他人选取的座位
                    canvas.drawBitmap(seatOtherBitmap, x, y, paint);
                    break;
            }

        }
    }

    /**
     * 使选定座位呈现出被选择状态
     */
    final void setSeatIsSelect(MotionEvent e) {
        // Taps on the label header never select a seat.
        Rect headerRect = new Rect(0, 0, getWidth(), headerHeight);
        if (headerRect.contains((int) e.getX(), (int) e.getY())) {
            return;
        }
        float x = e.getX();
        float rawX = e.getRawX();
        float y = e.getY();
        float rawY = e.getRawY();
        // The header offset is removed because seats are drawn below it.
        Seat seat = findSeatAt(e.getX(), e.getY() - headerHeight);   //找到被点击到的座位
        if (null != seat) {
            // 计算座位中心在屏幕上的位置
            float[] pointF = new float[2];
            Matrix matrix = new Matrix(drawMatrix);
            // Seat center in content pixels, 20 + (width + 20) × column + width / 2, which matches
            // the drawing offset in drawSeatRow; width / 2 uses integer division.
            float x1 = 20 + (seatNormalBitmap.getWidth() + 20) * seat.column + seatNormalBitmap.getWidth() / 2;
            float y1 = 20 + (seatNormalBitmap.getHeight() + 20) * seat.row + seatNormalBitmap.getHeight() / 2;
            float[] points = new float[]{
                    20 + (seatNormalBitmap.getWidth() + 20) * seat.column + seatNormalBitmap.getWidth() / 2, 20 + (seatNormalBitmap.getHeight() + 20) * seat.row + seatNormalBitmap.getHeight() / 2,
            };
            // Maps the center into view coordinates, as drawn before the header shift.
            matrix.mapPoints(pointF, points);
            if (null != seatSelectListener) {
                // The x stays in view coordinates, while y gets headerHeight added back plus rawY
                // − y, the distance from the screen top to the view top, so y is a screen
                // position.
                seatSelectListener.onSeatSelect(seat, (int) pointF[0], (int) (pointF[1] + headerHeight + rawY - y), businessTag);
            }
        }


    }

    /**
     * 通过触屏坐标找到对应的seat
     */
    private Seat findSeatAt(float x, float y) {
        float[] pointF = new float[2];
        Matrix matrix = new Matrix(drawMatrix);
        // Inverts in place, turning view-space touch points into unscaled content coordinates.
        matrix.invert(matrix);
        float[] points = new float[]{x, y};
        matrix.mapPoints(pointF, points);
        Seat selectedHandle = null;
        // contentRect exists only after a successful updateLayout; before that every tap returns
        // null.
        if (contentRect != null && contentRect.contains((int) pointF[0], (int) pointF[1])) {
            // Each cell is treated as one seat plus one 20 px gap. Example: 40 px seats and
            // content x 150 give 150 / 60 = 2, column 2, which occupies 140–180.
            int seatRow = (int) (pointF[1] / (seatNormalBitmap.getHeight() + 20));
            int seatCol = (int) (pointF[0] / (seatNormalBitmap.getWidth() + 20));
            if (seatRow >= 0 && seatRow <= maxRow
                    && seatCol >= 0 && seatCol <= maxColumn) {
                // May be null for an aisle or an unused grid cell.
                selectedHandle = seatGrid[seatRow][seatCol];
            }
        }
        return selectedHandle;
    }


    public void setSeatData(ArrayList<Seat> seats, List<SeatRowItem> rowInfos, List<ColumnLabel> columnLabels) {
        this.rowInfos = rowInfos;
        this.seats = seats;
        this.columnLabels = columnLabels;
        // Builds the grid before layout because updateLayout needs maxRow and maxColumn.
        getMaxXY();
        updateLayout();
        // If the view has not been measured yet, the matrix is fitted later by surfaceChanged.
        if (viewWidth > 0) {
            userMatrix.reset();
            refreshMatrix();
            // fitScale must be read after refreshMatrix so it reflects the clamped matrix.
            fitScale = getScale();
        }
    }

    /**
     * 根据座位列表计算行列数
     */
    public void getMaxXY() {
        // The maxima are counted afresh for each seat list. Every row and column index must be
        // non-negative.
        maxRow = 0;
        maxColumn = 0;
        for (Seat seat : seats) {
            if (seat.row > maxRow) {
                maxRow = seat.row;
            }

            if (seat.column > maxColumn) {
                maxColumn = seat.column;
            }
        }
        seatGrid = new Seat[maxRow + 1][maxColumn + 1];
        for (Seat seat : seats) {
            // When two seats share a row and column, the later one in the list replaces the
            // earlier one.
            seatGrid[seat.row][seat.column] = seat;
        }
    }

    public void updateLayout() {
        // A map whose highest row or column index is 0 returns here, leaving contentRect and
        // baseMatrix from any earlier layout.
        if (seatNormalBitmap == null || maxRow <= 0 || maxColumn <= 0) {
            return;
        }
        viewWidth = getWidth();
        viewHeight = getHeight();

        if (viewWidth <= 0) {
            return;
        }

        int seatH = seatNormalBitmap.getWidth();
        int seatV = seatNormalBitmap.getHeight();
        // Example: 40 px seats with maxColumn 3 give 4 × 40 + 5 × 20 = 260 px of content.
        contentWidth = seatH * (maxColumn + 1) + (maxColumn + 2) * 20;
        contentHeight = seatV * (maxRow + 1) + (maxRow + 2) * 20;

        // Fitting width only means a tall map can be taller than the view; clampToBounds then
        // keeps it edge to edge vertically.
        scaleRatio = (float) viewWidth / contentWidth;
        baseMatrix.reset();
        baseMatrix.preScale(scaleRatio, scaleRatio);

        contentRect = new Rect(0, 0, contentWidth, contentHeight);
    }

    protected Matrix getDrawMatrix() {
        drawMatrix.set(baseMatrix);

        // Apply the user's matrix
        drawMatrix.postConcat(userMatrix);
        return drawMatrix;
    }

    /**
     * 刷新matrix时调用，保证matrix不越界
     *
     * @return 是否已调整
     */
    private boolean clampToBounds() {
        // The content rectangle as it would appear on screen with the current matrices, excluding
        // the header offset.
        RectF rect = mapContentRect(getDrawMatrix());
        if (null == rect) {
            return false;
        }

        float deltaX = 0, deltaY = 0;
        float height = rect.height();
        float width = rect.width();
        // Seats are laid out in the area below the header, so bounds use the reduced height.
        int viewHeight = this.viewHeight - headerHeight;

        // 座位图至少有一边不小于视图时，较小的一边居中，较大的一边贴边
        if (height >= viewHeight || width >= viewWidth) {
            if (height < viewHeight) {
                // Example: content 300 px tall in a 500 px area at top 40 gives deltaY = 100 − 40
                // = 60, which centers it.
                deltaY = (viewHeight - height) / 2 - rect.top;
                if (rect.left > 0) {
                    deltaX = -rect.left;
                } else if (rect.right < viewWidth) {
                    deltaX = viewWidth - rect.right;
                }
            } else if (width < viewWidth) {
                deltaX = (viewWidth - width) / 2 - rect.left;
                if (rect.top > 0) {
                    deltaY = -rect.top;
                } else if (rect.bottom < viewHeight) {
                    deltaY = viewHeight - rect.bottom;
                }
            } else {
                // Both sides fill the view, so any side that leaves a gap is pushed back to the
                // edge.
                if (rect.top > 0) {
                    deltaY = -rect.top;
                } else if (rect.bottom < viewHeight) {
                    deltaY = viewHeight - rect.bottom;
                }
                if (rect.left > 0) {
                    deltaX = -rect.left;
                } else if (rect.right < viewWidth) {
                    deltaX = viewWidth - rect.right;
                }
            }
        } else {
            // 座位图小于视图时居中显示
            if (height <= viewHeight) {
                deltaY = (viewHeight - height) / 2 - rect.top;
            } else if (rect.top > 0) {
                deltaY = -rect.top;
            } else if (rect.bottom < viewHeight) {
                deltaY = viewHeight - rect.bottom;
            }
            if (width <= viewWidth) {
                deltaX = (viewWidth - width) / 2 - rect.left;
            } else if (rect.left > 0) {
                deltaX = -rect.left;
            } else if (rect.right < viewWidth) {
                deltaX = viewWidth - rect.right;
            }
        }

        // The correction goes into userMatrix, so callers must rebuild drawMatrix afterward to see
        // it.
        userMatrix.postTranslate(deltaX, deltaY);
        return true;
    }

    private void resetMatrix() {
        userMatrix.reset();
        // Fits the unzoomed content before fitScale and scaleRatio are read from the rebuilt
        // drawMatrix.
        clampToBounds();
        getDrawMatrix();

        fitScale = getScale();
        scaleRatio = getXScale();

        // After the first layout the pan and zoom saved at surfaceDestroyed are restored instead
        // of the fitted default.
        if (!firstLayout) {
            userMatrix.set(savedMatrix);
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(userMatrix);
        }

    }


    final void refreshMatrix() {
        if (clampToBounds()) {
            getDrawMatrix();
        }
    }

    private boolean firstLayout = true;

    private void relayout() {
        updateLayout();
        resetMatrix();
    }

    public Runnable drawRunnable = new Runnable() {
        @Override
        public void run() {
            // Draws on the UI thread, and each run re-posts itself; removeCallbacks first keeps at
            // most one pending frame.
            synchronized (holder) {
                Canvas canvas = holder.lockCanvas();
                drawView(canvas);
                removeCallbacks(this);
                postDelayed(this, 25);
                // A null canvas (surface not ready) skips unlocking; drawView already returned
                // early for it.
                if (canvas != null)
                    holder.unlockCanvasAndPost(canvas);
            }
        }
    };

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        postDelayed(drawRunnable, 25);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        // Size comes from the surface, but updateLayout rereads getWidth and getHeight.
        viewHeight = h;
        viewWidth = w;
        relayout();
        // Cleared only after the first relayout, so the initial fit is not replaced by an empty
        // savedMatrix.
        firstLayout = false;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        removeCallbacks(drawRunnable);
        // Keeps the user's zoom and pan across the surface being recreated.
        savedMatrix.set(userMatrix);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean handled = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ViewParent ancestorParent = v.getParent();
                if (ancestorParent != null) {
                    // Keeps scrolling parents from taking the gesture while the seat map is being
                    // dragged or zoomed.
                    ancestorParent.requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float deltaScale = getScale();
                // A release below the fit scale starts an animated zoom back to fitScale around
                // the content center.
                if (deltaScale < fitScale) {

                    clampToBounds();
                    RectF rectF = mapContentRect(getDrawMatrix());
                    if (null != rectF) {
                        v.post(new ZoomAnimation(this, getScale(), fitScale, rectF.centerX(), rectF.centerY()));
                        handled = true;
                    }
                }
                break;
        }

        if (gestureDetector != null) {
            boolean onTapEvent = gestureDetector.onTouchEvent(event);
            // A tap result overrides the zoom-back result only when the tap detector consumed the
            // event.
            handled = onTapEvent ? onTapEvent : handled;
        }

        // Control goes back to the parent when a gesture ends and neither the tap nor the zoom-back
        // used the event.
        // This runs before touchHelper, so scale gestures do not affect it.
        if (!handled && (event.getActionMasked() == MotionEvent.ACTION_UP
                || event.getActionMasked() == MotionEvent.ACTION_CANCEL)) {
            ViewParent ancestorParent = v.getParent();
            if (ancestorParent != null) {
                ancestorParent.requestDisallowInterceptTouchEvent(false);
            }
        }

        if (null != touchHelper) {
            // Every event still reaches the scale helper, which drives onScale and onScroll.
            boolean isScaleEvent = touchHelper.onTouchEvent(event);
            if (isScaleEvent) {
                handled = isScaleEvent;
            }
        }

        return handled;
    }

    private RectF mapContentRect(Matrix matrix) {
        mappedRect.set(0, 0, contentWidth, contentHeight);
        matrix.mapRect(mappedRect);
        // Returns the shared mappedRect, so a later call overwrites any rectangle a caller still
        // holds.
        return mappedRect;
    }

    final float getScale() {
        float shortScale;

        float[] matrixValues = new float[9];
        drawMatrix.getValues(matrixValues);
        // Combines the x and y scale entries as √(sx² + sy²); with equal scale s this is s√2, for
        // example 0.5 gives about 0.707, so fitScale and the limit of 5 use this same measure.
        shortScale = (float) Math.sqrt(
                (float) Math.pow(matrixValues[0], 2) + (float) Math.pow(matrixValues[4], 2));
        return shortScale;
    }

    private float getYTrans() {
        float value = 0;
        float[] matrixValues = new float[9];
        drawMatrix.getValues(matrixValues);
        value = matrixValues[Matrix.MTRANS_Y];
        return value;
    }

    private float getXScale() {
        float value = 0;
        float[] matrixValues = new float[9];
        drawMatrix.getValues(matrixValues);
        value = matrixValues[0];
        return value;
    }

    @Override
    public void onScale(float scaleFactor, float focusX, float focusY) {
        float scale = getScale();
        // Zooming in stops once the measured scale reaches 5, while zooming out is always applied;
        // refreshMatrix then re-clamps.
        if (scale < 5 || scaleFactor < 1f) {
            userMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
            refreshMatrix();
        }

    }

    @Override
    public void onFling(float startX, float startY, float velocityX, float velocityY) {

    }

    @Override
    public void onScroll(float dx, float dy) {
        // Translation in view pixels, applied after scaling, followed by clamping to the bounds.
        userMatrix.postTranslate(dx, dy);
        refreshMatrix();
    }

    public void setOnSeatSelectListener(OnSeatSelectListener2 listener) {
        this.seatSelectListener = listener;
    }

}
