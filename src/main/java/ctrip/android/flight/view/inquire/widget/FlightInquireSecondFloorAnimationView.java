/*
 * Draws a circular progress indicator: a white stroked arc sweeps clockwise from the top in
 * proportion to a 0–100 progress, with a centred icon drawn over it. The icon starts rotating once
 * progress passes 80. setProgress stores the value and schedules a redraw. onSizeChanged computes
 * the arc and icon bounds that onDraw then uses.
 */
package ctrip.android.flight.view.inquire.widget;

import ctrip.android.flight.R;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 进度动画
 */
public class FlightInquireSecondFloorAnimationView extends View {

    private float progress = 0.0f;

    private int strokeWidth = 4;

    private RectF arcBounds = new RectF();
    private RectF bitmapBounds = new RectF();
    private RectF rotatedBounds = new RectF();

    private Paint arcPaint = new Paint();
    private Paint bitmapPaint = new Paint();

    private Bitmap bitmap = null;
    private int bitmapWidth = 0;
    private int bitmapHeight = 0;

    private int padding = 4;
    private int viewWidth = 0;
    private int viewHeight = 0;

    public FlightInquireSecondFloorAnimationView(Context context) {
        super(context);
        initPaints();
    }

    public FlightInquireSecondFloorAnimationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public FlightInquireSecondFloorAnimationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        arcPaint.setAntiAlias(true);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(strokeWidth);
        arcPaint.setColor(Color.parseColor("#FFFFFFFF"));

        bitmapPaint.setAntiAlias(true);

        // The icon is decoded once here, and its size is cached for centring and for rotated
        // copies.
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_second_floor_animation);
        bitmapWidth = bitmap.getWidth();
        bitmapHeight = bitmap.getHeight();
    }

    public void setProgress(float progress) {
        // Values above 100 become 100; lower values are kept as given.
        if (progress <= 100.0f) {
            this.progress = progress;
        } else {
            this.progress = 100.0f;
        }
        // postInvalidate allows progress updates from threads other than the UI thread.
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (canvas == null) {
            return;
        }
        super.onDraw(canvas);
        drawProgressArc(canvas);
        drawFloorBitmap(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        viewHeight = getHeight();
        viewWidth = getWidth();
        // The 4 px inset keeps the 4 px stroke, which is centred on the arc path, inside the view.
        arcBounds.set(new RectF(padding, padding, viewWidth - padding, viewHeight - padding));

        // Centres the unrotated icon using integer division, so an odd difference leaves half a
        // pixel to the right or bottom.
        int pl = (viewWidth - bitmapWidth) / 2;
        int pt = (viewHeight - bitmapHeight) / 2;
        int pr = pl + bitmapWidth;
        int pb = pt + bitmapHeight;
        bitmapBounds.set(new RectF(pl, pt, pr, pb));
    }

    private void drawProgressArc(Canvas canvas) {
        // Example: progress 25 sweeps 90°, from the top (-90°) clockwise to the right edge.
        float sweepAngle = 360.0f * (progress * 1.0f / 100);
        canvas.drawArc(arcBounds, -90.0f, sweepAngle, false, arcPaint);
    }

    private void drawFloorBitmap(Canvas canvas) {
        // Maps progress to a 0–10 phase. From 8 up, the icon turns 90° per phase unit: progress 90
        // gives 90°, and progress 100 gives 180°.
        float phase = 10.0f * progress / 100;

        if (phase >= 8.0f) {
            Matrix mMatrix = new Matrix();
            mMatrix.postScale(1.0f, 1.0f);
            float degree = (phase - 8.0f) * 90.0f;
            mMatrix.postRotate(degree);

            // Rotation can enlarge the bounding box, so each rotated copy is re-centred using its
            // own width and height.
            Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, mMatrix, true);

            int newBitmapWidth = newBitmap.getWidth();
            int newBitmapHeight = newBitmap.getHeight();

            int pl = (viewWidth - newBitmapWidth) / 2;
            int pt = (viewHeight - newBitmapHeight) / 2;
            int pr = pl + newBitmapWidth;
            int pb = pt + newBitmapHeight;
            rotatedBounds.set(new RectF(pl, pt, pr, pb));

            canvas.drawBitmap(newBitmap, null, rotatedBounds, bitmapPaint);
        } else {
            canvas.drawBitmap(bitmap, null, bitmapBounds, bitmapPaint);
        }
    }
}
