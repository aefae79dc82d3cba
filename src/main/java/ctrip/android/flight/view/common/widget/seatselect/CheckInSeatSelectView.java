/*
 * Draws an aircraft seat map on a SurfaceView and lets the user pan, pinch-zoom and tap seats.
 * setSeatData takes a flat seat list and finds the largest row and column indices. It fills a
 * row-by-column grid and gives every row a top and every column a left in unscaled content pixels.
 * A base matrix scales the content width to fit beside the row-label strip, and a user matrix
 * holds pan and zoom. drawMatrix is the base matrix followed by the user matrix, and it is rebuilt
 * and clamped after each gesture. Once the surface exists, a runnable redraws the whole frame
 * every 25 ms, and taps are mapped back through the inverse matrix to a seat.
 */
package ctrip.android.flight.view.common.widget.seatselect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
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
import ctrip.android.flight.business.enumclass.FlightSeatStatusEnum;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CheckInSeatSelectView extends SurfaceView implements SurfaceHolder.Callback, View.OnTouchListener, MapGestureListener {

    /**
     * Registered with this view as its MapGestureListener, so its pinch and drag callbacks arrive
     * in onScale, onScroll and onFling.
     */
    private ScaleTouchHelper zoomHelper;
    /**
     * Used only to confirm single taps, which then go to setSeatIsSelect.
     */
    private GestureDetector gestureDetector;

    private Paint paint;
    /**
     * Every row and column is sized from the normal seat bitmap's height and width, whatever
     * bitmap a seat is drawn with.
     */
    private Bitmap seatNormalBitmap;
    private Bitmap seatSelectedBitmap;
    private Bitmap seatDisabledBitmap;
    private Bitmap seatEmptyBitmap;
    //已预定座位
    private Bitmap seatAlreadyBookBitmap;
    /**
     * Both exit icons are decoded downsampled so they end up near 19dp tall; see initView.
     */
    private Bitmap leftExitBitmap;
    private Bitmap rightExitBitmap;

    /**
     * Pixel sizes converted from dip in initView; headerHeight is the top column-label strip and
     * leftWidth the left row-label strip.
     */
    private int headerHeight;
    private int leftWidth;
    private int aisleWidth;
    private int exitRowHeight;
    private int rowGap;
    private int exitRowGap;
    private int seatGap;
    private int aisleGap;
    private int edgePadding;
    private int seatWidth;

    private int iconTextGap;
    private int textColor;

    /**
     * One entry per grid index (maxColumn + 1 and maxRow + 1), built by initRowsAndColumns and
     * holding the aisle and exit-row flags plus left and top in content pixels.
     */
    private SeatColumn[] columns;
    private SeatRow[] rows;

    private ArrayList<Seat> seats;
    /**
     * Indexed [row][column]; cells with no seat stay null.
     */
    private Seat[][] seatGrid;
    private List<SeatRowItem> rowLabels;
    private List<ColumnLabel> columnLabels;
    private OnSeatSelectListener seatSelectListener;

    /**
     * Largest row and column index found among the seats by getMaxXY.
     */
    private int maxRow;
    private int maxColumn;

    private int viewWidth;
    private int viewHeight;

    /**
     * Unscaled content size, including edge padding, computed in rebuildLayout.
     */
    private int contentWidth;
    private int contentHeight;

    /**
     * getScale() measured right after centering from an identity user matrix; a gesture released
     * below it animates back to it.
     */
    private float fitScale;

    /**
     * drawMatrix is always rebuilt as baseMatrix then userMatrix by getDrawMatrix; drawing and hit
     * testing read drawMatrix directly.
     */
    private final Matrix baseMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    final Matrix userMatrix = new Matrix();

    /**
     * Keeps the user pan and zoom while the surface is destroyed so resetView can restore it.
     */
    private final Matrix savedMatrix = new Matrix();
    /**
     * Reused by mapContentBounds, so each call overwrites the rectangle returned by the previous
     * one.
     */
    private final RectF contentBounds = new RectF();

    /**
     * Hit-test bounds in content pixels, set together with the content size.
     */
    private Rect contentRect;
    private float xScale;

    final Interpolator interpolator;
    SurfaceHolder surfaceHolder;
    private String businessTag;
    private boolean firstLayout;
    /**
     * seat.index of the self-booked seat that bounces; blinkCount counts bounce frames already
     * drawn, up to blinkFrames.
     */
    private int currentSeatIndex;
    private int blinkCount;
    private final int blinkFrames = 6;

    /**
     * Both constructors set the same defaults before initView. viewWidth starts at 0, so frames
     * drawn before layout paint only the background.
     */
    public CheckInSeatSelectView(Context context) {
        super(context);
        interpolator = new AccelerateDecelerateInterpolator();
        contentWidth = 0;
        contentHeight = 0;
        fitScale = 1;
        seats = new ArrayList<>();
        seatGrid = new Seat[0][0];
        rowLabels = new ArrayList<>();
        columnLabels = new ArrayList<>();
        contentRect = new Rect();
        businessTag = "";
        firstLayout = true;
        blinkCount = 0;
        initView(context);
    }

    /**
     * Inflation constructor; the same defaults as the one above.
     */
    public CheckInSeatSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        interpolator = new AccelerateDecelerateInterpolator();
        contentWidth = 0;
        contentHeight = 0;
        fitScale = 1;
        seats = new ArrayList<>();
        seatGrid = new Seat[0][0];
        rowLabels = new ArrayList<>();
        columnLabels = new ArrayList<>();
        contentRect = new Rect();
        businessTag = "";
        firstLayout = true;
        blinkCount = 0;
        initView(context);
    }

    /**
     * Passed unchanged to the listener with every onSeatSelect call.
     */
    public void setBusinessTag(String businessTag) {
        this.businessTag = businessTag;
    }

    /**
     * Restarts the bounce: with blinkCount at 0, the next six frames that draw this seat shift it
     * 5 px down and up in turn.
     */
    public void setCurrentIndex(int currentIndex) {
        currentSeatIndex = currentIndex;
        blinkCount = 0;
    }

    /**
     * Registers the surface callback, decodes the bitmaps, wires the gesture handling and converts
     * the layout sizes. It must run before any layout, because rebuildLayout does nothing while
     * seatNormalBitmap is null.
     */
    private void initView(Context context) {
        surfaceHolder = getHolder();
        surfaceHolder.addCallback(this);
        surfaceHolder.setFormat(PixelFormat.TRANSPARENT);//透明
        setFocusable(true);
        setClickable(true);
        setLongClickable(false);
        setZOrderOnTop(false);
        setZOrderMediaOverlay(false);

        // Packed ARGB colour used for every label and seat number.
        textColor = -11640975;


        paint = new Paint();
        paint.setAntiAlias(true);
        // One 15dp text size serves row and column labels, seat numbers, exit labels and aisle
        // text.
        paint.setTextSize(DeviceInfoUtil.getPixelFromDip(15));

        seatNormalBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.flight_ico_seat_normal);
        seatSelectedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.flight_ico_seat_selected);

        seatDisabledBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.flight_ico_seat_disable);
        seatEmptyBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.flight_ico_seat_empty);
        seatAlreadyBookBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.flight_ico_seat_disable);


        leftExitBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.flight_ico_checkin_leftout);
        // Integer ratio of the decoded icon height to 19dp. For example, a 76 px icon with 19dp =
        // 38 px gives 2, so the reload decodes at half size. A ratio of 0 or 1 leaves the size
        // unchanged.
        int scaleSize = (leftExitBitmap.getHeight()) / DeviceInfoUtil.getPixelFromDip(19);
        BitmapFactory.Options option = new BitmapFactory.Options();
        option.inSampleSize = scaleSize;
        leftExitBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.flight_ico_checkin_leftout, option);
        // The right icon reuses the sample size computed from the left one.
        rightExitBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.flight_ico_checkin_rightout, option);
        seatWidth = seatNormalBitmap.getWidth();

        // Overrides the false set above, so the surface is placed on top of the window, with its
        // format set to transparent again.
        setZOrderOnTop(true);
        getHolder().setFormat(PixelFormat.TRANSPARENT);
        zoomHelper = new ScaleTouchHelper(context);
        zoomHelper.setGestureListener(this);
        setOnTouchListener(this);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onSingleTapConfirmed(MotionEvent ev) {
                // Taps fire only once the double-tap timeout has passed, so a double tap never
                // selects a seat.
                setSeatIsSelect(ev);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return super.onDoubleTap(e);
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                return super.onDoubleTapEvent(e);
            }
        });
        // All gaps and strip sizes are given in dip and stored in pixels.
        headerHeight = DeviceInfoUtil.getPixelFromDip(34);
        leftWidth = DeviceInfoUtil.getPixelFromDip(29);
        aisleWidth = DeviceInfoUtil.getPixelFromDip(24);
        exitRowHeight = DeviceInfoUtil.getPixelFromDip(24);
        exitRowGap = DeviceInfoUtil.getPixelFromDip(12);
        rowGap = DeviceInfoUtil.getPixelFromDip(22);
        seatGap = DeviceInfoUtil.getPixelFromDip(12);
        aisleGap = DeviceInfoUtil.getPixelFromDip(12);
        edgePadding = DeviceInfoUtil.getPixelFromDip(18);
        iconTextGap = DeviceInfoUtil.getPixelFromDip(8);
    }

    /**
     * Paints one full frame. The background comes first, then the seats under the pan and zoom
     * transform, then exit and aisle marks. The label strips are drawn last so their filled
     * backgrounds cover any content panned underneath them.
     */
    private void drawContent(Canvas canvas) {
        if (surfaceHolder == null || canvas == null || seatGrid == null)
            return;

        paint.setColor(-1052684); // 背景颜色
        canvas.clipRect(0, 0, getWidth(), getHeight());
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);

        // The view has not been measured yet, so there is no layout to draw.
        if (viewWidth <= 0)
            return;

        this.drawSeatGrid(canvas);

        this.drawExitAndAisleMarks(canvas, this.rowLabels, columnLabels);
        this.drawRowLabels(canvas, this.rowLabels);
        this.drawColumnLabels(canvas, columnLabels);
    }

    /**
     * Shifts past both label strips and applies drawMatrix, so seats are drawn at their content
     * coordinates. It walks rowLabels rather than the grid: each label's rowIndex picks a grid
     * row, and rows that have no label are not drawn.
     */
    private void drawSeatGrid(Canvas canvas) {
        canvas.save();
        canvas.translate(leftWidth, headerHeight);
        canvas.concat(drawMatrix);

        if (rowLabels != null && seatGrid != null) {
            Seat[][] seats = seatGrid;
            Iterator iterator = rowLabels.iterator();

            do {
                if (!iterator.hasNext()) {
                    break;
                }

                SeatRowItem rowLabel = (SeatRowItem) iterator.next();

                // This stops at the first label whose index is past the grid, so later labels are
                // skipped too; labels are expected in ascending rowIndex order.
                if (rowLabel.rowIndex >= seats.length) {
                    break;
                }

                drawSeatRow(canvas, seats[rowLabel.rowIndex]);
            } while (true);
        }

        canvas.restore();
    }

    /**
     * Draws the header strip with column letters. They follow horizontal pan and zoom but stay
     * fixed vertically, because the copied matrix has its y translation zeroed and y scale reset
     * to 1.
     */
    private void drawColumnLabels(Canvas canvas, List<ColumnLabel> labels) {
        canvas.save();

        paint.setColor(-657929);
        canvas.drawRect(-leftWidth, 0, getWidth(), headerHeight, paint);

        canvas.translate(leftWidth, 0);
        canvas.clipRect(-leftWidth, 0, getWidth(), headerHeight);

        Matrix matrix = new Matrix();
        float M[] = new float[9];
        drawMatrix.getValues(M);
        M[Matrix.MTRANS_Y] = 0f;
        M[Matrix.MSCALE_Y] = 1f;
        matrix.setValues(M);

        userMatrix.getValues(M);

        // Holds the whole seat bitmap width; halving it at use reaches the seat's horizontal
        // centre, where the paint's centre alignment (left set by drawSeatRow) places the text.
        float halfwidth = seatNormalBitmap.getWidth();

        Paint.FontMetrics fm = paint.getFontMetrics();
        // Centres the text box in the header; ascent is negative, so subtracting it moves down to
        // the baseline. For example, header 102, top -42, bottom 11 and ascent -40 give (102 - 53)
        // / 2 + 40 = 64.5.
        float baseline = (headerHeight - (fm.bottom - fm.top)) / 2 - fm.ascent;

        paint.setColor(textColor);

        for (ColumnLabel columnLabel : labels) {
            // Empty labels, "TD" labels and labels whose column index is outside columns are
            // skipped.
            if (StringUtil.emptyOrNull(columnLabel.label) || "TD".equals(columnLabel.label) || columnLabel.columnIndex < 0 || columnLabel.columnIndex >= columns.length)
                continue;

            float columnLeft = (float) columns[columnLabel.columnIndex].left;
            float[] pts = new float[2];
            matrix.mapPoints(pts, new float[]{columnLeft + halfwidth / 2, 0f});

            canvas.drawText(columnLabel.label, pts[0], baseline, paint);
        }

        canvas.restore();
    }

    /**
     * Draws the left strip with row numbers. They follow vertical pan and zoom only, because the
     * copied matrix has its x translation zeroed and x scale reset to 1, and every number is drawn
     * at the strip's centre x.
     */
    private void drawRowLabels(Canvas canvas, List<SeatRowItem> labels) {
        canvas.save();

        paint.setColor(2147483647);
        canvas.drawRect(0, 0, leftWidth, contentHeight, paint);

        canvas.translate(0, headerHeight);
        canvas.clipRect(0, 0, leftWidth, getHeight());

        float M[] = new float[9];
        Matrix matrix = new Matrix();
        drawMatrix.getValues(M);
        M[Matrix.MTRANS_X] = 0f;
        M[Matrix.MSCALE_X] = 1f;
        matrix.setValues(M);

        // Integer division happens before the float conversion, so an odd leftWidth loses its half
        // pixel.
        float halfLeftWidth = leftWidth / 2;
        Paint.FontMetrics fm = paint.getFontMetrics();

        // Centres the number within the unscaled seat height; adding the row top before mapping
        // keeps it level with that row's seats.
        float baseline = (seatNormalBitmap.getHeight() - (fm.bottom - fm.top)) / 2 - fm.ascent;

        paint.setColor(textColor);

        for (SeatRowItem rowLabel : labels) {
            if (StringUtil.emptyOrNull(rowLabel.rowNo) || "TD".equals(rowLabel.rowNo) || rowLabel.rowIndex < 0 || rowLabel.rowIndex >= rows.length)
                continue;

            float rowTop = (float) rows[rowLabel.rowIndex].top;
            float[] pts = new float[2];
            matrix.mapPoints(pts, new float[]{0f, baseline + rowTop});

            canvas.drawText(rowLabel.rowNo, halfLeftWidth, pts[1], paint);
        }

        canvas.restore();
    }

    /**
     * Four passes in content coordinates: exit-row backgrounds, aisle backgrounds, exit markers,
     * then aisle text. All backgrounds go down first, so no marker or aisle text is covered where
     * an aisle crosses an exit row.
     */
    private void drawExitAndAisleMarks(Canvas canvas, List<SeatRowItem> labels, List<ColumnLabel> columnlabels) {
        canvas.save();
        canvas.translate(leftWidth, headerHeight);
        canvas.concat(drawMatrix);

        for (int i = 0; i < rows.length; i++) {
            SeatRow seatRow = rows[i];
            if (seatRow.isExitRow)
                drawExitRowBackground(canvas, seatRow);
        }

        for (int i = 0; i < columns.length; i++) {
            SeatColumn column = columns[i];
            if (column.isAisle)
                drawAisleBackground(canvas, column);
        }

        for (int i = 0; i < rows.length; i++) {
            SeatRow row = rows[i];
            if (row.isExitRow)
                drawExitMarkers(canvas, row);
        }

        for (int i = 0; i < columns.length; i++) {
            SeatColumn column = columns[i];
            if (column.isAisle)
                drawAisleText(canvas, column);
        }

        canvas.restore();
    }

    /**
     * Spans from under the row-label strip to the content's right edge, exitRowHeight tall, filled
     * in the paint's current colour.
     */
    private void drawExitRowBackground(Canvas canvas, SeatRow row) {
        Rect rect = new Rect(-leftWidth - aisleGap, row.top, contentWidth, row.top + exitRowHeight);

        int oldColor = paint.getColor();
        canvas.drawRect(rect, paint);

        paint.setColor(oldColor);
    }


    /**
     * Covers the aisle column for the full content height.
     */
    private void drawAisleBackground(Canvas canvas, SeatColumn column) {
        Rect rect = new Rect(column.left, 0, column.left + aisleWidth, contentHeight);
        int oldColor = paint.getColor();

        canvas.drawRect(rect, paint);
        paint.setColor(oldColor);
    }

    /**
     * The left marker starts seatGap from the content's left edge. The right marker starts where
     * its icon, gap and text end seatGap before the right edge. Type 0 selects the left icon and
     * type 1 the right icon.
     */
    private void drawExitMarkers(Canvas canvas, SeatRow row) {
        int i = seatGap;
        int j = contentWidth - seatGap - measureExitLabel("紧急出口");
        drawExitIcon(canvas, i, row.top, 0, "紧急出口");
        drawExitIcon(canvas, j, row.top, 1, "紧急出口");
    }

    /**
     * Width is icon, then gap, then the text's tight bounds; 0 when there is no icon or no text.
     */
    private int measureExitLabel(String text) {
        if (leftExitBitmap == null || StringUtil.emptyOrNull(text))
            return 0;
        else
            return leftExitBitmap.getWidth() + iconTextGap + measureText(text);
    }

    /**
     * Centres the icon vertically in the exit row, using the left icon's height for both sides.
     * The whole marker is skipped if icon, gap and text would pass contentWidth. The text is drawn
     * left-aligned after the icon, then the earlier alignment is restored.
     */
    private void drawExitIcon(Canvas canvas, float left, float top, int type, String text) {
        Bitmap bitmap = null;
        switch (type) {
            case 0:
                bitmap = leftExitBitmap;
                break;
            case 1:
                bitmap = rightExitBitmap;
                break;
        }

        float exitIconTop = top + ((exitRowHeight - leftExitBitmap.getHeight()) / 2);
        float exitIconTextGap = iconTextGap;
        float exitIconSeatWidth = bitmap.getWidth();

        // 图标和文字超出内容宽度时不绘制
        float requiredRight = (float) bitmap.getWidth() + paint.measureText(text) + exitIconTextGap + left;
        if (requiredRight > contentWidth)
            return;

        if (bitmap != null)
            canvas.drawBitmap(bitmap, left, exitIconTop, paint);

        if (StringUtil.emptyOrNull(text))
            return;

        Paint.Align align = paint.getTextAlign();
        paint.setColor(textColor);
        paint.setTextAlign(Paint.Align.LEFT);

        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Centres the text box inside the exit row the same way the header baseline is centred.
        float baseline = ((exitRowHeight - (fontMetrics.bottom - fontMetrics.top)) / 2) - fontMetrics.ascent;
        float textX = left + exitIconSeatWidth + exitIconTextGap;
        float textY = top + baseline;
        canvas.drawText(text, textX, textY, paint);

        paint.setTextAlign(align);
        return;
    }

    /**
     * Writes the aisle label down each aisle column at the first non-exit row and then every
     * fourth row after it. The counter cycles from 0 to 3, and at 0 it waits past exit rows. For
     * example, with ten seat rows the labels land on rows 0, 4 and 8; if row 4 were an exit row
     * they would land on 0, 5 and 9.
     */
    private void drawAisleText(Canvas canvas, SeatColumn column) {
        int i = 0;
        for (int j = 0; j < rows.length; ++j) {
            SeatRow row = rows[j];
            if (i == 0 && !row.isExitRow) {
                drawVerticalText(canvas, column.left, row.top, "通道");
                i++;
            } else if (i != 0) {
                i++;
            }
            i = i % 4;
        }
    }


    /**
     * Draws one character per line going down, each centred on the aisle's middle x, which is held
     * in baseline and menuGap. The first baseline is half a line below top minus ascent.
     */
    private void drawVerticalText(Canvas canvas, float left, float top, String str) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float lineHeight = fontMetrics.bottom - fontMetrics.top;
        float lineCenter = lineHeight / 2 + top;
        float textY = lineCenter - fontMetrics.ascent;
        float baseline = left + (aisleWidth / 2);
        float menuGap = baseline;
        Paint.Align textAlign = paint.getTextAlign();
        paint.setColor(textColor);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int k = 0; k < str.length(); ++k) {
            canvas.drawText(str.substring(k, k + 1), menuGap, textY, paint);
            textY += lineHeight;
        }
        paint.setTextAlign(textAlign);
    }


    /**
     * Positions each seat at its column's left and its row's top. The bitmap is chosen by status,
     * and statuses without a case, such as emergency-exit or no-seat cells, draw nothing.
     */
    private void drawSeatRow(Canvas canvas, Seat[] seats) {
        if (seats == null) return;
        paint.setTextAlign(Paint.Align.CENTER);
        for (Seat seat : seats) {
            if (seat == null) continue;

            int left = 0;
            if (columns[seat.column] != null) left = columns[seat.column].left;

            int top = 0;
            if (rows[seat.row] != null) top = rows[seat.row].top;

            Bitmap bitmap = null;
            switch (seat.status) {
                case SEAT_CAN_BOOK:
                    bitmap = seatNormalBitmap;
                    canvas.drawBitmap(bitmap, left, top, paint);
                    break;
                case SEAT_SELF_BOOK:
                    bitmap = seatSelectedBitmap;
                    // A self-booked seat is drawn only when it has an index of 0 or more, with
                    // that number centred on the bitmap.
                    if (seat.index > -1) {
                        Paint.FontMetrics fm = paint.getFontMetrics();
                        float baseline = (bitmap.getHeight() - (fm.bottom - fm.top)) / 2 - fm.ascent;
                        // 当前座位上下跳动几帧以示提醒
                        if (seat.index == currentSeatIndex && blinkCount < blinkFrames) {
                            // Even counts shift the seat 5 px down and odd counts 5 px up; after
                            // six drawn frames it rests at its place.
                            if (blinkCount % 2 == 0) {
                                canvas.drawBitmap(bitmap, left, top + 5, paint);
                                canvas.drawText("" + seat.index, left + bitmap.getWidth() / 2, baseline + top + 5, paint);
                            } else {
                                canvas.drawBitmap(bitmap, left, top - 5, paint);
                                canvas.drawText("" + seat.index, left + bitmap.getWidth() / 2, baseline + top - 5, paint);
                            }
                            blinkCount++;
                        } else {
                            canvas.drawBitmap(bitmap, left, top, paint);
                            canvas.drawText("" + seat.index, left + bitmap.getWidth() / 2, baseline + top, paint);
                        }
                    }
                    break;
                // Drawn with the selected bitmap but no number.
                case SEAT_SELF_BOOK_FOR_OTHER:
                    bitmap = seatSelectedBitmap;
                    canvas.drawBitmap(bitmap, left, top, paint);
                    break;
                case SEAT_NOT_BOOK:
                    bitmap = seatDisabledBitmap;
                    canvas.drawBitmap(bitmap, left, top, paint);
                    break;
                case SEAT_ALREADY_BOOK:
                    bitmap = seatAlreadyBookBitmap;
                    canvas.drawBitmap(bitmap, left, top, paint);
                    break;
            }
        }
    }

    /**
     * Ignores taps in the header strip, then removes the strip offsets to get seat-area
     * coordinates. Setting blinkCount past blinkFrames stops any bounce. Tapping a different
     * numbered self-booked seat reports its number minus one. Any other seat is reported together
     * with its top-centre point in view pixels.
     */
    final void setSeatIsSelect(MotionEvent ev) {
        Rect rect = new Rect(0, 0, getWidth(), headerHeight);
        if (rect.contains((int) ev.getX(), (int) ev.getY()))
            return;

        float x = ev.getX() - leftWidth;
        float y = ev.getY() - headerHeight;
        Seat seat = findSeatAt(x, y);

        if (seat != null) {
            blinkCount = blinkFrames + 1;
            if (seat.status == FlightSeatStatusEnum.SEAT_SELF_BOOK && seat.index > -1 && seat.index != currentSeatIndex) {
                seatSelectListener.onOccupiedSeatClick(seat.index - 1);//跳转指定座位
            } else {
                // Worked example: column left 100 and seat width 60 give content x 130. A
                // drawMatrix scale of 1.5 with no translation maps that to 195, and adding
                // leftWidth 87 gives 282.
                float coor[] = new float[]{
                        columns[seat.column].left + seatNormalBitmap.getWidth() / 2,
                        rows[seat.row].top};
                Matrix matrix = new Matrix(drawMatrix);
                matrix.mapPoints(coor);
                int seatX = (int) coor[0] + leftWidth;
                int seatY = (int) (coor[1] + headerHeight);

                if (seatSelectListener != null) {
                    seatSelectListener.onSeatSelect(seat, seatX, seatY, businessTag);
                }
            }
        }
    }

    /**
     * Inverts a copy of drawMatrix in place to map the point back into content pixels. It returns
     * the grid cell there, which can be null or a non-bookable seat, and returns null outside the
     * content.
     */
    private Seat findSeatAt(float x, float y) {
        float pts[] = new float[2];
        Matrix matrix = new Matrix(drawMatrix);
        matrix.invert(matrix);
        matrix.mapPoints(pts, new float[]{x, y});
        if (contentRect.contains((int) pts[0], (int) pts[1])) {
            int row = findRowAt((int) pts[1]);
            int column = findColumnAt((int) pts[0]);
            if (row >= 0 && row <= maxRow && column >= 0 && column <= maxColumn) {
                return seatGrid[row][column];
            }
        }
        return null;
    }

    /**
     * Scans rows in order of their ascending tops. Both edges are exclusive, so a point on a row's
     * border misses. The scan stops at the first row starting below y, so gaps between rows return
     * -1.
     */
    private int findRowAt(int y) {
        int gap = seatNormalBitmap.getHeight();
        for (int i = 0; i < rows.length; i++) {
            SeatRow row = rows[i];
            if (row == null) continue;
            int rowHeight = row.isExitRow ? exitRowHeight : gap;
            if (row.top < y && row.top + rowHeight > y) return i;
            if (row.top > y) return -1;
        }
        return -1;
    }

    /**
     * Same scan as findRowAt, along x; aisle columns count as aiswleWidth wide.
     */
    private int findColumnAt(int x) {
        int gap = seatNormalBitmap.getWidth();

        for (int i = 0; i < columns.length; i++) {
            SeatColumn column = columns[i];
            if (column == null) continue;
            int columnWidth = column.isAisle ? aisleWidth : gap;
            if (column.left < x && column.left + columnWidth > x) return i;
            if (column.left > x) return -1;
        }
        return -1;
    }

    /**
     * Returns the width of the text's tight bounds, not its advance; 0 for null text.
     */
    public int measureText(String str) {
        int i = 0;
        if (str != null && paint != null) {
            Rect bounds = new Rect();
            paint.getTextBounds(str, 0, str.length(), bounds);
            i = bounds.width();
        }
        return i;
    }

    /**
     * Keeps references to the given lists, finds the grid size and rebuilds the layout. If the
     * view is already measured, it also resets pan and zoom, recentres, and records the fit scale.
     * Otherwise surfaceChanged does this later through relayout.
     */
    public void setSeatData(ArrayList<Seat> seats, List<SeatRowItem> rowLabels, List<ColumnLabel> columnLabels) {
        this.rowLabels = rowLabels;
        this.seats = seats;
        this.columnLabels = columnLabels;
        getMaxXY();
        rebuildLayout();
        if (viewWidth > 0) {
            this.userMatrix.reset();
            this.centerContent();
            this.getDrawMatrix();
            this.fitScale = this.getScale();
            this.xScale = this.getXScale();
        }
    }

    /**
     * An empty or null list leaves both maxima at 0, and rebuildLayout then does nothing; a map
     * whose largest row or column index is 0 is never laid out.
     */
    public void getMaxXY() {
        if (seats == null) {
            maxRow = 0;
            maxColumn = 0;
            return;
        }

        maxRow = 0;
        maxColumn = 0;
        for (Seat seat : seats) {
            if (seat.row > maxRow) maxRow = seat.row;
            if (seat.column > maxColumn) maxColumn = seat.column;
        }
    }

    /**
     * Places each seat at [row][column], where a later seat with the same position replaces an
     * earlier one. It then flags rows and columns and, once the view has a width, computes
     * positions and the fit scale. For example, a 1080 px view less an 87 px strip over 662 px of
     * content gives xScale 1.5.
     */
    public void rebuildLayout() {
        if (seatNormalBitmap == null || maxRow <= 0 || maxColumn <= 0)
            return;

        seatGrid = new Seat[maxRow + 1][maxColumn + 1];
        for (Seat seat : seats) {
            seatGrid[seat.row][seat.column] = seat;
        }

        this.initRowsAndColumns();
        viewWidth = getWidth();
        viewHeight = getHeight();

        // The grid and the flags exist now, but row tops and column lefts wait until the view has
        // a width.
        if (viewWidth <= 0)
            return;

        contentWidth = this.computeContentWidth();
        contentHeight = this.computeContentHeight();
        xScale = (float) (viewWidth - leftWidth) / contentWidth;
        baseMatrix.reset();
        baseMatrix.preScale(xScale, xScale);
        contentRect = new Rect(0, 0, contentWidth, contentHeight);
    }

    /**
     * Any row or column holding a real seat, meaning a status other than emergency exit or no
     * seat, has its exit or aisle flag cleared. Rows still flagged after that stay exit rows only
     * if they hold an emergency-exit cell.
     */
    private void initRowsAndColumns() {
        if (maxRow <= 0 || maxColumn <= 0)
            return;

        rows = new SeatRow[maxRow + 1];
        columns = new SeatColumn[maxColumn + 1];

        for (int i = 0; i <= maxRow; i++)
            rows[i] = new SeatRow(this, true, -1);


        for (int i = 0; i <= maxColumn; i++)
            columns[i] = new SeatColumn(this, true, -1);


        // 含有真实座位的行和列不是出口行或通道
        for (int i = 0; i < seatGrid.length; i++) {
            for (int j = 0; j < seatGrid[i].length; j++) {
                Seat seat = seatGrid[i][j];

                if (seat != null && seat.status != FlightSeatStatusEnum.SEAT_EMERGENCY_EXIT
                        && seat.status != FlightSeatStatusEnum.SEAT_NO_SEAT) {

                    rows[i].isExitRow = false;
                    columns[j].isAisle = false;
                }
            }
        }

        // 没有座位的行只有包含紧急出口时才算出口行
        for (int i = 0; i < rows.length; i++) {
            SeatRow row = rows[i];
            if (row.isExitRow) {
                row.isExitRow = false;

                if (seatGrid.length > i && seatGrid[i] != null) {
                    for (int j = 0; j < seatGrid[i].length; ++j) {
                        Seat seat = seatGrid[i][j];
                        if (seat != null && seat.status == FlightSeatStatusEnum.SEAT_EMERGENCY_EXIT) {
                            row.isExitRow = true;
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Assigns row tops cumulatively. Gaps are edgePadding before the first row, exitRowGap at each
     * switch between seat and exit rows, rowGap between seat rows and nothing between exit rows.
     * The offset starts at exitRowGap. With dp equal to px and 40 px seats, rows seat, seat, exit,
     * seat get tops 30, 92, 144 and 180 and a height of 238.
     */
    private int computeContentHeight() {
        int i = 0;
        if (rows == null || rows.length <= maxRow) {
            return i;
        }
        int offset = exitRowGap;
        SeatRow previousRow = null;
        int seatHeight = seatNormalBitmap.getHeight();
        for (int k = 0; k < rows.length; ++k) {
            SeatRow row = rows[k];
            int rowHeight = seatHeight;
            if (row.isExitRow) {
                rowHeight = exitRowHeight;
                if (previousRow == null) {
                    offset += edgePadding;
                } else if (!previousRow.isExitRow) {
                    offset += exitRowGap;
                }
            } else if (previousRow == null) {
                rowHeight = seatHeight;
                offset += edgePadding;
            } else if (previousRow.isExitRow) {
                rowHeight = seatHeight;
                offset += exitRowGap;
            } else {
                rowHeight = seatHeight;
                offset += rowGap;
            }
            rows[k].top = offset;
            offset += rowHeight;
            previousRow = row;
        }
        i = offset + edgePadding;
        return i;
    }

    /**
     * Assigns column lefts the same way, starting at aisleGap with no extra gap before the first
     * column. Gaps are aisleGap at each switch between seat and aisle and seatGap between seats.
     * With 40 px seats, columns seat, seat, aisle, seat get lefts 12, 64, 116 and 152 and a width
     * of 204.
     */
    private int computeContentWidth() {
        int i = 0;
        if (columns == null || columns.length <= maxColumn) {
            return i;
        }
        int offset = aisleGap;
        SeatColumn previousColumn = null;
        int bitmapWidth = seatNormalBitmap.getWidth();
        for (int k = 0; k <= maxColumn; ++k) {
            SeatColumn column = columns[k];
            int columnWidth = bitmapWidth;
            if (column.isAisle) {
                columnWidth = aisleWidth;
                if (previousColumn != null && !previousColumn.isAisle) {
                    offset += aisleGap;
                }
            } else if (previousColumn == null) {
                columnWidth = bitmapWidth;
            } else if (previousColumn.isAisle) {
                columnWidth = bitmapWidth;
                offset += aisleGap;
            } else {
                columnWidth = bitmapWidth;
                offset += seatGap;
            }
            columns[k].left = offset;
            offset += columnWidth;
            previousColumn = column;
        }
        i = offset + aisleGap;
        return i;
    }

    /**
     * Row-major scan, so the top-left bookable seat wins; null when none can be booked.
     */
    public Seat findFirstBookableSeat() {
        if (seatGrid == null) {
            return null;
        }
        for (int i = 0; i < seatGrid.length; ++i) {
            for (int j = 0; j < seatGrid[i].length; ++j) {
                Seat seat = seatGrid[i][j];
                if (seat != null && seat.status == FlightSeatStatusEnum.SEAT_CAN_BOOK) {
                    return seat;
                }
            }
        }
        return null;
    }

    /**
     * Must follow any change to baseMatrix or userMatrix, because everything else reads
     * drawMatrix.
     */
    protected Matrix getDrawMatrix() {
        this.drawMatrix.set(this.baseMatrix);
        this.drawMatrix.postConcat(this.userMatrix);
        return this.drawMatrix;
    }

    /**
     * Adds a translation to userMatrix so the mapped content never leaves gaps inside the area
     * right of and below the strips. A dimension that fits is centred and a larger one is pinned
     * to its edges. Every branch returns true. drawMatrix is not updated here, so callers call
     * getDrawMatrix afterwards.
     */
    private boolean centerContent() {
        float yTrans = 0.0F;
        float xTrans = 0.0F;


        RectF contentRect = this.mapContentBounds(this.getDrawMatrix());
        if (contentRect == null) {
            return false;
        } else {
            float contentHeight = contentRect.height();
            float contentWidth = contentRect.width();
            int viewWidth = this.viewWidth - this.leftWidth;
            int viewHeight = this.viewHeight - this.headerHeight;
            boolean invalidate = false;

            if (contentHeight >= viewHeight || contentWidth >= viewWidth) {
                if (contentHeight < viewHeight) {
                    yTrans = (viewHeight - contentHeight < 0 ? 0 : viewHeight - contentHeight) / 2.0F - contentRect.top;
                    if (contentRect.left > 0.0F) {
                        xTrans = -contentRect.left;
                    } else if (contentRect.right < viewWidth) {
                        xTrans = viewWidth - contentRect.right;
                    }

                    invalidate = true;
                } else if (contentWidth < viewWidth) {
                    yTrans = 0.0F;
                    xTrans = (viewWidth - contentWidth < 0 ? 0 : viewWidth - contentWidth) / 2.0F - contentRect.left;
                    if (contentRect.top > 0.0F) {
                        yTrans = -contentRect.top;
                    } else if (contentRect.bottom < viewHeight) {
                        yTrans = viewHeight - contentRect.bottom;
                    }

                    invalidate = true;
                } else {
                    if (contentRect.top > 0.0F) {
                        yTrans = -contentRect.top;
                    } else if (contentRect.bottom < viewHeight) {
                        yTrans = viewHeight - contentRect.bottom;
                    }

                    if (contentRect.left > 0.0F) {
                        xTrans = -contentRect.left;
                    } else if (contentRect.right < viewWidth) {
                        xTrans = viewWidth - contentRect.right;
                    }

                    invalidate = true;
                }

                this.userMatrix.postTranslate(xTrans, yTrans);
            } else {
                // 内容比可见区域小时居中显示
                yTrans = (viewHeight - contentHeight) / 2.0F - contentRect.top;
                xTrans = (viewWidth - contentWidth) / 2.0F - contentRect.left;
                this.userMatrix.postTranslate(xTrans, yTrans);
                invalidate = true;
            }

            return invalidate;
        }
    }

    /**
     * fitScale and xScale must be read from the recentred identity state before the saved pan and
     * zoom is restored. The restore happens on every layout after the first.
     */
    private void resetView() {
        this.userMatrix.reset();
        this.centerContent();
        this.getDrawMatrix();
        this.fitScale = this.getScale();
        this.xScale = this.getXScale();
        if (!this.firstLayout) {
            this.userMatrix.set(this.savedMatrix);
            this.drawMatrix.set(this.baseMatrix);
            this.drawMatrix.postConcat(this.userMatrix);
        }

    }

    /**
     * Runs after each scale or scroll step, so content is clamped before the next frame reads
     * drawMatrix.
     */
    final void refreshDrawMatrix() {
        if (centerContent()) {
            getDrawMatrix();
        }
    }


    private void relayout() {
        this.rebuildLayout();
        this.resetView();
    }


    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Draws the first frame 25 ms after the surface exists; each frame posts the next.
        postDelayed(drawRunnable, 25);
    }

    /**
     * Clearing firstLayout after the first relayout makes later relayouts restore savedMatrix.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        this.viewHeight = height;
        this.viewWidth = width;
        this.relayout();
        this.firstLayout = false;
    }

    /**
     * Stops the redraw loop and keeps the pan and zoom for when the surface returns.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        removeCallbacks(drawRunnable);
        this.savedMatrix.set(this.userMatrix);
    }

    /**
     * If lockCanvas returns null, the method returns without posting again, so the loop stays
     * stopped until surfaceCreated posts it. Drawing errors are swallowed, so the canvas is still
     * posted and the next frame is still scheduled.
     */
    public Runnable drawRunnable = new Runnable() {
        @Override
        public void run() {
            if (surfaceHolder == null)
                return;

            Canvas canvas = surfaceHolder.lockCanvas(null);
            if (canvas == null) {
                return;
            } else {
                try {
                    drawContent(canvas);
                    return;
                } catch (Exception e) {
                    return;
                } finally {
                    surfaceHolder.unlockCanvasAndPost(canvas);
                    // the next frame in 25 ms: picked seats, the current seat's bounce, zoom and pan show
                    removeCallbacks(this);
                    postDelayed(this, 25);
                }
            }
        }
    };

    /**
     * On down, the parent is told not to intercept, so drags inside scrolling containers pan the
     * map. On up or cancel, a map zoomed out below fitScale is clamped and animated back to
     * fitScale about the content's centre. Every event also goes to the tap detector and the zoom
     * helper, and it counts as consumed if any of them uses it.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        boolean post = false;
        ViewParent parent = view.getParent();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (parent != null)
                    parent.requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (getScale() < fitScale) {
                    centerContent();
                    RectF rectF = mapContentBounds(getDrawMatrix());
                    post = false;
                    if (rectF != null) {
                        view.post(new ZoomAnimator(this, getScale(), fitScale, rectF.centerX(), rectF.centerY()));
                        post = true;
                    }
                }
                break;
        }
        boolean flag = post;
        if (gestureDetector != null)
            flag = post | gestureDetector.onTouchEvent(event);
        // Control goes back to the parent when a gesture ends and neither the tap nor the
        // zoom-back used the event.
        if (!flag && parent != null && (event.getActionMasked() == MotionEvent.ACTION_UP
                || event.getActionMasked() == MotionEvent.ACTION_CANCEL))
            parent.requestDisallowInterceptTouchEvent(false);
        return zoomHelper != null ? flag | zoomHelper.onTouchEvent(event) : flag;
    }

    /**
     * The shared contentBounds rectangle is returned, so it must be read before the next call.
     */
    private RectF mapContentBounds(Matrix matrix) {
        contentBounds.set(0, 0, contentWidth, contentHeight);
        matrix.mapRect(contentBounds);
        return contentBounds;
    }

    /**
     * Returns the square root of the sum of the squared x and y scales, so a uniform scale s reads
     * as s times √2; for example 1.5 gives about 2.12. The onScale limit of 5 therefore means a
     * uniform scale of about 3.54.
     */
    final float getScale() {
        float matrix[] = new float[9];
        this.drawMatrix.getValues(matrix);
        return (float) Math.sqrt((matrix[Matrix.MSCALE_X] * matrix[Matrix.MSCALE_X]) + (matrix[Matrix.MSCALE_Y] * matrix[Matrix.MSCALE_Y]));
    }

    final float getYTrans() {
        float matrix[] = new float[9];
        this.drawMatrix.getValues(matrix);
        return matrix[Matrix.MTRANS_Y];
    }

    /**
     * Raw x scale of drawMatrix; stored in xScale and used by scrollToRow.
     */
    private float getXScale() {
        float matrix[] = new float[9];
        this.drawMatrix.getValues(matrix);
        return matrix[Matrix.MSCALE_X];
    }

    @Override
    public void onScale(float ratio, float px, float py) {
        // Zooming in stops once getScale reaches 5, while zooming out is always applied and then
        // clamped.
        if (getScale() < (float) 5 || ratio < 1) {
            userMatrix.postScale(ratio, ratio, px, py);
            refreshDrawMatrix();
        }
    }

    @Override
    public void onFling(float x1, float y1, float x2, float y2) {

    }

    @Override
    public void onScroll(float dx, float dy) {
        // Each drag step is clamped straight away, so dragging past an edge is undone.
        userMatrix.postTranslate(dx, dy);
        refreshDrawMatrix();
    }

    // Accessor used by the redraw runnable piece of this view
    static void drawContentFor(CheckInSeatSelectView view, Canvas canvas) {
        view.drawContent(canvas);
    }

    public void setOnSeatSelectListener(OnSeatSelectListener l) {
        seatSelectListener = l;
    }

    /**
     * Out-of-range rows are ignored. The offset is the row top scaled by xScale and negated; for
     * example, top 180 with xScale 1.5 gives -270, which is handed to ScrollToRowTask.
     */
    public void scrollToRow(int row) {
        if (row >= 0 && row < rows.length) {
            float moveY = -xScale * rows[row].top;
            this.post(new ScrollToRowTask(this, moveY));
        }
    }

}
