/*
 * Draws a circular progress view made of three parts. The first is a plain ring. The second is a
 * sweep-gradient arc starting at the top and covering progress/max of the circle. The third is a
 * bitmap centred inside the ring, which switches to a second image near completion. Attributes set
 * the colours, widths and images at construction. onMeasure computes the geometry once the size is
 * known, and onDraw only reads it. A ValueAnimator drives progress, and every draw reports
 * progress or completion to an optional callback. Call setMax before starting an animation,
 * because both ends are clamped against the current max.
 */
package ctrip.android.flight.view.common.widget;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import ctrip.android.flight.R;

/**
 * 自定义圆形处理条
 */

public class FlightCircleProgressBar extends View {

    private Paint strokePaint;  //圆环的画笔
    private Paint progressPaint;    //进度条画笔
    private Paint bitmapPaint;  //bmp画笔
    private int strokeColor;    //圆环色
    private float strokeWidth;  //圆环宽度
    private float bitmapPadding;    //bmp图片padding
    /**
     * Kept in [0, max] by clampProgress whenever the animator or stopProgress(int) writes it.
     */
    private int progress;   //进度
    /**
     * Stays 0 until setMax is called; while 0, no arc is drawn and every progress value clamps to
     * 0.
     */
    private int max;    //最大进度
    /**
     * When false, the gradient arc and the glow image are not drawn, though progress still changes
     * and the callback still fires.
     */
    private boolean animated = true;    //是否使用动画,默认使用
    private TimeInterpolator interpolator = new DecelerateInterpolator();   //默认的插值器

    private int color1, color2, color3;   //进度条颜色1/2/3
    private Bitmap bitmapA, bitmapB;    //进度条渐变成b时的图片

    private ValueAnimator progressAnimator;
    private ICircleProcessCallback callback = null;

    /**
     * Half the measured width, used as both the x and the y of the centre for the ring, arc and
     * bitmap.
     */
    private int centerX = 0;    //圆心
    /**
     * Half the width minus twice the stroke width; for example, width 200 and stroke 13 give 100 -
     * 26 = 74.
     */
    private int radius = 0; //圆半径
    private RectF arcRect = null;
    private SweepGradient sweepGradient = null;
    private Matrix gradientMatrix = null;
    private Rect bitmapSrcRect = null;
    private Rect bitmapDstRect = null;

    public FlightCircleProgressBar(Context context) {
        this(context, null);
    }

    public FlightCircleProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlightCircleProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        //获取TypedArray样式设置
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.FlightCircleProgressBar, defStyleAttr, 0);
        // Attributes are read by index into the FlightCircleProgressBar styleable, so these
        // indices follow that array's declared order. The stroke width falls back to 13 pixels.
        strokeColor = ta.getColor(0, Color.BLACK);
        strokeWidth = ta.getDimension(1, 13);
        bitmapPadding = ta.getDimension(2, 0);
        animated = ta.getBoolean(3, true);
        color1 = ta.getColor(4, Color.parseColor("#07B3E3"));
        color2 = ta.getColor(6, Color.parseColor("#25CE80"));
        color3 = ta.getColor(5, Color.parseColor("#07B3E3"));
        // Both image attributes are cast to BitmapDrawable, so they must be set to bitmap
        // drawables.
        bitmapA = ((BitmapDrawable) ta.getDrawable(7)).getBitmap();
        bitmapB = ((BitmapDrawable) ta.getDrawable(8)).getBitmap();
        ta.recycle();

        initPaints();   //初始化画笔
    }

    private void initPaints() {
        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setColor(strokeColor);
        strokePaint.setAntiAlias(true);

        progressPaint = new Paint();
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setAntiAlias(true);

        bitmapPaint = new Paint();
        bitmapPaint.setStyle(Paint.Style.STROKE);
        bitmapPaint.setDither(true);
        bitmapPaint.setFilterBitmap(true);
        bitmapPaint.setAntiAlias(true);
    }

    /**
     * Rebuilds the ring, arc, gradient and bitmap bounds from the measured size, so onDraw does
     * not need to allocate them.
     */
    private void updateGeometry() {
        centerX = getMeasuredWidth() / 2;
        radius = (int) (centerX - 2 * strokeWidth);
        arcRect = new RectF(centerX - radius, centerX - radius, centerX + radius, centerX + radius);

        //色环渐变
        int centerX = getMeasuredWidth() / 2;
        int centerY = getMeasuredHeight() / 2;
        int[] colors = new int[]{color1, color2, color3};
        // With null positions, the three colours are spaced evenly around the centre of the
        // measured view.
        sweepGradient = new SweepGradient(centerX, centerY, colors, null);
        if (gradientMatrix == null) {  //防止onDraw new对象
            gradientMatrix = new Matrix();
        }
        // A SweepGradient starts at 3 o'clock. Rotating it by -90 degrees moves the start to 12
        // o'clock, matching the arc's 270-degree start angle.
        gradientMatrix.setRotate(-90, getMeasuredWidth() / 2, getMeasuredHeight() / 2);
        sweepGradient.setLocalMatrix(gradientMatrix); //颜色渐变渲染的起始位置

        //图片绘制区域
        int dst = (int) (Math.sqrt(Math.pow(radius, 2) / 2) * 2);
        bitmapSrcRect = new Rect(0, 0, dst, dst);
        bitmapDstRect = new Rect(centerX - dst / 2 + (int) bitmapPadding, centerX - dst / 2 + (int) bitmapPadding,
                centerX + dst / 2 - (int) bitmapPadding, centerX + dst / 2 - (int) bitmapPadding);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width = 0, height = 0;

        //判断view宽度模式
        if (widthSpecMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else {    //wrap_content未指定宽度时,默认为自定义大小一半
            // Any mode other than EXACTLY, that is AT_MOST or UNSPECIFIED, uses half of the
            // offered size.
            width = widthSize * 1 / 2;
        }

        //判断view高度模式
        if (heightSpecMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {    //wrap_content未指定高度时,默认为自定义大小一半
            height = heightSize * 1 / 2;
        }

        setMeasuredDimension(width, height);

        // updateGeometry reads the size just measured.
        updateGeometry();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //绘制圆环
        canvas.drawCircle(centerX, centerX, radius, strokePaint);

        //渐变圆弧
        if (animated && max > 0) {
            progressPaint.setShader(sweepGradient);
            // The sweep angle uses integer math: progress 25 of max 100 gives 360 * 25 / 100 = 90
            // degrees, drawn clockwise from the top.
            canvas.drawArc(arcRect, 270, 360 * progress / max, false, progressPaint);
        }

        // The glow image is used at completion, or when max / (max - progress) exceeds 10 in
        // integer division. With max 100, progress 91 gives 11 and glows, while progress 90 gives
        // exactly 10 and does not. The equality test runs first, so max - progress is never zero
        // at the division.
        boolean isNeedGlow = (animated && (max == progress || (max / (max - progress)) > 10)) ? true : false;
        Bitmap bitmap = isNeedGlow ? bitmapB : bitmapA;
        // Resets the source rect to the whole chosen bitmap, replacing the square set in
        // updateGeometry, so the full image is scaled into bitmapDstRect.
        bitmapSrcRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawBitmap(bitmap, bitmapSrcRect, bitmapDstRect, bitmapPaint);

        // Runs on every draw, so onComplete can be called repeatedly while progress stays at max.
        if (callback != null) {
            if (progress == max) {
                callback.onComplete();
            } else {
                callback.onProgress(progress, max);
            }
        }
    }

    /**
     * 设置总进度
     *
     * @param max 总进度
     */
    public synchronized void setMax(int max) {
        // A max of zero or below falls back to 100.
        this.max = max;
        if (this.max <= 0) {
            this.max = 100;
        }
    }

    /**
     * 开启动画,从min ~ max渐变动画,指定时长
     *
     * @param min      开始进度
     * @param max      结束进度
     * @param duration 渐变时长
     */
    public void setProgressWithAnimation(int min, int max, long duration) {
        setProgressWithAnimation(true, min, max, duration);
    }

    /**
     * 启动动画,渐变动画,指定时长
     *
     * @param animated 是否开启动画
     * @param min      开始渐变的角度
     * @param max      结束渐变的角度
     * @param duration 渐变时长
     */
    public void setProgressWithAnimation(boolean animated, int min, int max, long duration) {
        // A previous animator is cancelled first, so it stops writing progress.
        if (progressAnimator != null) {
            stopProgress();
        }

        this.animated = animated;

        // Both ends are clamped to [0, max] using the field max, not the parameter of the same
        // name. For example, with max 100, the range (-5, 150) animates from 0 to 100.
        progressAnimator = ValueAnimator.ofInt(clampProgress(min), clampProgress(max));
        // A negative duration becomes 3000 ms; zero is passed through unchanged.
        progressAnimator.setDuration(clampDuration(duration));
        progressAnimator.setInterpolator(interpolator);
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame stores the value and invalidates, so onDraw and the callback see
                // every step.
                progress = (int) animation.getAnimatedValue();
                invalidate();
            }
        });

        progressAnimator.start();
    }

    /**
     * 停止动画并设置当前进度
     *
     * @param max_d 结束角度
     */
    public void stopProgress(int max_d) {
        // Does nothing unless an animation has been started at least once; the final value is
        // clamped like the animation bounds.
        if (progressAnimator != null) {
            progressAnimator.cancel();
            progress = clampProgress(max_d);
            invalidate();
        }
    }

    /**
     * 停止动画
     */
    public void stopProgress() {
        if (progressAnimator != null) {
            progressAnimator.cancel();
            invalidate();
        }
    }

    /**
     * 约束进度
     *
     * @param progress_max 约束结束角度
     */
    private int clampProgress(int progress_max) {
        if (progress_max < 0) {
            progress_max = 0;
        }
        return progress_max > max ? max : progress_max;
    }

    /**
     * 约束时长
     *
     * @param duration 时长
     */
    private long clampDuration(long duration) {
        return duration < 0 ? 3000L : duration;
    }

    /**
     * 设置渐变插值器
     *
     * @param interpolator 插值器
     */
    public void setInterpolator(TimeInterpolator interpolator) {
        // Affects only animations started after this call, because setProgressWithAnimation
        // applies the interpolator when it builds the animator.
        this.interpolator = interpolator;
    }

    /**
     * 设置进度条监听
     *
     * @param callback 进度监听
     */
    public void setCircleProcessCallback(ICircleProcessCallback callback) {
        this.callback = callback;
    }

    public interface ICircleProcessCallback {
        /**
         * 进度监听
         *
         * @param progress 当前进度
         * @param max      最大进度
         */
        void onProgress(int progress, int max);

        /**
         * 进度完成
         */
        void onComplete();
    }

}
