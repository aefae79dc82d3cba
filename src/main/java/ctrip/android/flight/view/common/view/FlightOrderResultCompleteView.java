/*
 * Draws a check mark that grows along two line segments, animated by a ValueAnimator that starts
 * at construction. After a 500 ms delay and over 500 ms, the first half of the animation moves a
 * point from the start to the middle vertex, and the second half moves it to the end vertex. The
 * vertices are computed from the view's width on the first draw. An optional listener is told when
 * the animation reaches its end.
 */
package ctrip.android.flight.view.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.nineoldandroids.animation.ValueAnimator;

import ctrip.android.basebusiness.ui.image.CtripBaseImageView;

public class FlightOrderResultCompleteView extends CtripBaseImageView {
    private class Point2 {
        float x = 0f;
        float y = 0f;
    }

    private Paint paint;
    private Point2 startPoint;
    private Point2 midPoint;
    private Point2 endPoint;
    private Point2 progressPoint;
    private ValueAnimator animator;
    private AnimationEndListener animationListener;
    /**
     * The points can only be computed once a width is known, so this stays false until the first
     * onDraw.
     */
    private boolean laidOut = false;
    /**
     * Once set, it stays true, so the first segment is drawn in full from then on.
     */
    private boolean reachedMid = false;

    public FlightOrderResultCompleteView(Context context) {
        super(context);
        initView();
    }

    public FlightOrderResultCompleteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public FlightOrderResultCompleteView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView() {

        // Draws round-capped strokes 10 px wide, with anti-aliasing and dithering.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.rgb(0xe4, 0xe4, 0xe9));
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(10);

        startPoint = new Point2();
        midPoint = new Point2();
        endPoint = new Point2();
        progressPoint = new Point2();

        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(500);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                // Example: at fraction 0.25, the point sits halfway from start to middle. At 0.75,
                // it sits halfway from middle to end.
                float alpha = animation.getAnimatedFraction();
                if (alpha < 0.5f) {
                    progressPoint.x = startPoint.x + (midPoint.x - startPoint.x) * alpha * 2;
                    progressPoint.y = startPoint.y + (midPoint.y - startPoint.y) * alpha * 2;
                } else {
                    reachedMid = true;
                    progressPoint.x = midPoint.x + (endPoint.x - midPoint.x) * (alpha - 0.5f) * 2;
                    progressPoint.y = midPoint.y + (endPoint.y - midPoint.y) * (alpha - 0.5f) * 2;
                }

                // The listener is called on the update whose fraction reaches 1.
                if (alpha >= 1 && animationListener != null) {
                    animationListener.onAnimationEnd();
                }
                invalidate();
            }
        });

        animator.setStartDelay(500);
        animator.start();

    }

    // the check mark is laid out from the width only; the height is not used
    private void layoutPoints(int width, int height) {
        // Example for a width of 200: center is 100, edge is 60, offset is 25, and sqrt2 holds
        // cos(π/4), about 0.7071. That gives start (40.1, 100), middle (82.6, 142.4) and end
        // (167.4, 57.6).
        float center = (float)width / 2f;
        float edge = 3f * center / 5f;
        float sqrt2 = (float)Math.cos(Math.PI / 4);
        float offset = center / 4f;

        startPoint.x = center - edge / sqrt2 + offset;
        startPoint.y = center + 0f;
        midPoint.x = center - edge * sqrt2 + offset;
        midPoint.y = edge * sqrt2 + center + 0f;
        endPoint.x = offset + (edge * sqrt2 + center);
        endPoint.y = center - edge * sqrt2 + 0f;

        // The moving point starts at the start vertex, so the first frame draws nothing visible.
        progressPoint.x = startPoint.x;
        progressPoint.y = startPoint.y;

        laidOut = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!laidOut) {
            layoutPoints(getWidth(), getHeight());
        }
        // Before the middle vertex is reached, one partial segment is drawn. After that, the full
        // first segment is drawn along with a partial second one.
        if (!reachedMid) {
            canvas.drawLine(startPoint.x, startPoint.y, progressPoint.x, progressPoint.y, paint);
        } else {
            canvas.drawLine(startPoint.x, startPoint.y, midPoint.x, midPoint.y, paint);
            canvas.drawLine(midPoint.x, midPoint.y, progressPoint.x, progressPoint.y, paint);
        }
    }

    public void setAnimationListener(AnimationEndListener animationListener) {
        this.animationListener = animationListener;
    }

    public interface AnimationEndListener {
        void onAnimationEnd();
    }
}
