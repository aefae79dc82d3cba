/*
 * Draws a guide overlay cut-out: a white dashed rounded border along a caller-given rectangle,
 * then an erased, slightly smaller rounded area inside it. setClearPosition supplies the rectangle
 * and triggers a redraw, and onDraw draws nothing until it has been called.
 */
package ctrip.android.flight.view.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 教学引导蒙层View
 */
public class FlightGuideMattingView extends View {

    /**
     * Kept by reference, so later changes to the passed RectF move the border but not the inset
     * area.
     */
    private RectF clearRect = null;
    private RectF highlightRect = null;
    private Paint borderPaint = null;
    private Paint clearPaint = null;

    public FlightGuideMattingView(Context context) {
        super(context);
        initPaints();
    }

    public FlightGuideMattingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public FlightGuideMattingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2);
        borderPaint.setStyle(Paint.Style.STROKE);
        float[] dashes = new float[]{10f, 10f};
        borderPaint.setPathEffect(new DashPathEffect(dashes, 0));

        clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        PorterDuffXfermode porterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        clearPaint.setXfermode(porterDuffXfermode);
        clearPaint.setAntiAlias(true);
        clearPaint.setColor(Color.WHITE);
    }

    public void setClearPosition(RectF rf){
        clearRect = rf;

        // rf must be non-null. The 3 px inset keeps the erase inside the 2 px stroke, which
        // straddles the edge; for example (100,200,300,260) gives (103,203,297,257).
        highlightRect = new RectF(clearRect.left + 3, clearRect.top + 3, clearRect.right - 3, clearRect.bottom - 3);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (clearRect == null || highlightRect == null || borderPaint == null || clearPaint == null) {
            return;
        }
        // The border is drawn first, then the CLEAR paint wipes the pixels inside the inset area
        // and leaves only the stroke; both use 20 px corner radii.
        canvas.drawRoundRect(clearRect, 20, 20, borderPaint);
        canvas.drawRoundRect(highlightRect, 20, 20, clearPaint);
    }

}
