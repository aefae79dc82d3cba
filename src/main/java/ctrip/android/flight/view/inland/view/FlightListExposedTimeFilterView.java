/*
 * Draws a price bar chart over departure-time buckets and turns a tap on a bar into a time-filter
 * selection. setData stores prices, and each draw rebuilds the bar rectangles from the current
 * size, scaling heights against the largest price. onTouchEvent hit-tests those same rectangles,
 * so taps can only land after at least one draw with data. The selected bar uses the selected
 * gradient and label colour, the others the normal gradient; a thin baseline and hour labels run
 * beneath the bars. A tap on a bar with a price reports its index to the listener and logs an
 * action code.
 */
package ctrip.android.flight.view.inland.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.business.util.DeviceInfoUtil;

/**
 * @description 列表页汇总价格时间筛选条
 */

public class FlightListExposedTimeFilterView extends View {
    public interface TimeFilterClickListener {
        void onTimeFilterClick(int timeFilterIndex);
    }

    //数据相关-------------------
    private long[] priceData;
    /**
     * One row per bar holding left, top, right and bottom in pixels, rebuilt on every draw and
     * reused by onTouchEvent.
     */
    private int[][] barRects;
    /**
     * Boundary labels: the first is drawn at the left padding, and label i+1 goes under the gap
     * after bar i.
     */
    private String[] timeLabels;
    private String noFlightText;

    //画笔相关-------------------
    private Paint labelPaint;
    private Paint priceTextPaint;
    private Paint barPaint;
    private GradientDrawable selectedBarDrawable, normalBarDrawable;
    Context context;

    //布局相关位置-------------------
    private int cornerRadius;
    /**
     * -1 means no bar is highlighted.
     */
    private int selectedIndex = -1;
    private float leftPadding;
    private float rightPadding;
    private float barSpacing;//柱状图间隔
    private float bottomMargin;
    private float bottomGap;
    private float labelGap;
    private float barBottomInset;
    /**
     * Zero dp, so bars with no price collapse to zero height and show only the no-flight text.
     */
    private float minBarHeight;

    //颜色相关-------------------
    private int labelColor;
    private int selectedColor;
    private int priceTextColor;
    private int highlightColor;

    //布局相关字体大小-------------------
    private int labelTextSize;
    private float priceTextSize;

    //事件相关-------------------
    private TimeFilterClickListener timeFilterListener;
    private boolean clickEnabled = true;
    /**
     * Upper limit in milliseconds between down and up for a touch to count as a tap.
     */
    long maxClickDuration = 300000;
    long downTime = 0;
    long upTime = 0;
    float downX = 0;
    float downY = 0;
    float upX = 0;
    float upY = 0;

    public FlightListExposedTimeFilterView(Context context) {
        super(context);
        this.context = context;
        initialize();
    }

    public FlightListExposedTimeFilterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initialize();
    }

    public FlightListExposedTimeFilterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initialize();
    }

    /**
     * 说明：初始化变量
     * 备注：在构造方法中调用
     */
    private void initialize() {
        timeLabels = new String[]{"6点", "9点", "12点", "15点", "18点", "21点", "24点"};
        labelColor = Color.parseColor("#666666");
        selectedColor = Color.parseColor("#ff6c1a");
        priceTextColor = Color.parseColor("#999999");
        highlightColor = Color.parseColor("#1ed8ff");
        labelTextSize = DeviceInfoUtil.getPixelFromDip(11f);
        priceTextSize = DeviceInfoUtil.getPixelFromDip(10f);
        cornerRadius = DeviceInfoUtil.getPixelFromDip(3f);
        leftPadding = DeviceInfoUtil.getPixelFromDip(24f);
        rightPadding = DeviceInfoUtil.getPixelFromDip(24f);
        barSpacing = DeviceInfoUtil.getPixelFromDip(9f);
        bottomMargin = DeviceInfoUtil.getPixelFromDip(11f);
        bottomGap = DeviceInfoUtil.getPixelFromDip(3f);
        labelGap = DeviceInfoUtil.getPixelFromDip(5f);
        barBottomInset = DeviceInfoUtil.getPixelFromDip(2f);
        minBarHeight = DeviceInfoUtil.getPixelFromDip(0f);
        noFlightText = "无航班";

        //创建画笔
        labelPaint = new Paint();
        labelPaint.setAntiAlias(true);
        labelPaint.setColor(labelColor);
        labelPaint.setTextSize(labelTextSize);
        labelPaint.setTextAlign(Paint.Align.CENTER);

        priceTextPaint = new Paint();
        priceTextPaint.setAntiAlias(true);
        priceTextPaint.setColor(priceTextColor);
        priceTextPaint.setTextSize(priceTextSize);
        priceTextPaint.setTextAlign(Paint.Align.CENTER);

        barPaint = new Paint();
        barPaint.setAntiAlias(true);
        barPaint.setColor(highlightColor);

        // Corner radii run in pairs for top-left, top-right, bottom-right and bottom-left, so only
        // the top two corners are rounded and the bars sit flat on the baseline.
        normalBarDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{0XFF14B2FF, 0XFF20E1FF});
        normalBarDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        normalBarDrawable.setShape(GradientDrawable.RECTANGLE);
        normalBarDrawable.setCornerRadii(new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0, 0, 0, 0});

        selectedBarDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{0XFFFF9D00, 0XFFFFD05D});
        selectedBarDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        selectedBarDrawable.setShape(GradientDrawable.RECTANGLE);
        selectedBarDrawable.setCornerRadii(new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0, 0, 0, 0});
    }

    @Override
    public void draw(Canvas canvas) {
        // The base draw runs first so the background is painted under the bars; with no data,
        // nothing else is drawn.
        super.draw(canvas);
        if (priceData == null || priceData.length < 1) {
            return;
        }
        computeBarRects(priceData, this.getWidth(), this.getHeight());
        // y equals the bar bottom computed in computeBarRects, so the 2dp baseline rect ends
        // exactly where the bars end.
        float y = this.getHeight() - bottomMargin - bottomGap - (priceTextPaint.descent() - priceTextPaint.ascent());
        canvas.drawRect(new RectF(leftPadding, y - barBottomInset, this.getWidth() - rightPadding, y), barPaint);
        // Hour labels share one text baseline, bottomMargin above the view's bottom edge.
        float labelY = this.getHeight() - bottomMargin;
        if (timeLabels.length > 0) {
            canvas.drawText(timeLabels[0], leftPadding, labelY, priceTextPaint);
        }
        for (int i = 0; i < barRects.length; i++) {
            Rect barBound = new Rect(barRects[i][0], barRects[i][1], barRects[i][2], barRects[i][3]);
            if (i == selectedIndex) {
                labelPaint.setColor(selectedColor);
                selectedBarDrawable.setBounds(barBound);
                selectedBarDrawable.draw(canvas);
            } else {
                labelPaint.setColor(labelColor);
                normalBarDrawable.setBounds(barBound);
                normalBarDrawable.draw(canvas);
            }

            String valueLabel = noFlightText;
            // Prices at or below zero show the no-flight text. Others are divided by 100 with
            // integer division and shown after a string resource, so 45950 is shown as 459.
            if (priceData[i] > 0) {
                valueLabel = context.getResources().getString(1510539265) + priceData[i] / 100;
            }

            float centerX = (barRects[i][0] + barRects[i][2]) / 2.0F;
            // The price label is centred over the bar and drawn labelGap above its top, in the
            // label paint's colour set just above.
            canvas.drawText(valueLabel, centerX, barRects[i][1] - labelGap, labelPaint);
            if (timeLabels.length > barRects.length) {
                // Each hour label is placed halfway into the gap to the right of bar i.
                float labelCenterX = i == barRects.length ? this.getWidth() - rightPadding : barRects[i][2] + barSpacing / 2f;
                canvas.drawText(timeLabels[i + 1], labelCenterX, labelY, priceTextPaint);
            }
        }
    }

    /**
     * 说明：设置柱状图数据
     *
     * @param data 柱状图数据
     */
    public void setData(long[] data) {
        priceData = data;
        postInvalidate();
    }


    /**
     * 说明：设置柱状图点击事件
     *
     * @param listener 柱状图点击事件
     */
    public void setTimeFilterClickListener(TimeFilterClickListener listener) {
        timeFilterListener = listener;
    }

    /**
     * 说明：设置高亮的柱内容
     *
     * @param index 高亮柱的索引
     */
    public void setSelectedIndex(int index) {
        selectedIndex = index;
        postInvalidate();
    }

    /**
     * 说明：获取高亮的柱内容
     *
     * @return 高亮柱的索引
     */
    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * 说明：获取总数目
     */
    public int getDataCount() {
        return priceData != null ? priceData.length : 0;
    }

    /**
     * 说明：设置是否可点击
     */
    public void setEnableClick(boolean enable) {
        clickEnabled = enable;
    }

    /**
     * 说明：获取柱状图中数据的最大值
     */
    private long findMaxValue(long[] priceData) {
        // Starting at 0 means all non-positive prices give 0; computeBarRects divides by the
        // maximum only for prices of at least 1, where the maximum is at least 1.
        long max = 0;
        for (long num : priceData) {
            max = (max < num) ? num : max;
        }
        return max;
    }

    /**
     * 说明：计算柱状图的位置
     */
    private void computeBarRects(long[] priceData, int barWidth, int barHeight) {
        if (priceData == null) {
            return;
        }
        barRects = new int[priceData.length][4];
        long maxValue = findMaxValue(priceData);

        float textHeight = priceTextPaint.descent() - priceTextPaint.ascent();
        // Vertical room for the tallest bar: the view height minus the price label, two label
        // gaps, the bottom margin and gap, and the hour label height.
        float maxBarHeight = barHeight - (labelPaint.descent() - labelPaint.ascent()) - labelGap * 2.0f - bottomMargin - bottomGap - textHeight;
        // Equal widths share what is left after padding and the gaps between bars. For example,
        // with width 600, paddings of 60 each, spacing 20 and 6 bars: (600 - 120 - 100) / 6 ≈ 63.3
        // px each.
        float barWidthTemp = (barWidth - leftPadding - rightPadding - (priceData.length - 1) * barSpacing) / (float) priceData.length;
        float barLeft = leftPadding;
        for (int i = 0; i < priceData.length; i++) {
            //计算柱高度
            float barBottom = priceData[i] < 1 ? minBarHeight : (maxBarHeight / maxValue * priceData[i]);
            barRects[i][0] = (int) barLeft;
            barRects[i][1] = (int) (barHeight - barBottom - bottomMargin - bottomGap - textHeight);
            barRects[i][2] = (int) (barLeft + barWidthTemp);
            // Every bar shares the same bottom, which is the baseline y used in draw.
            barRects[i][3] = (int) (barHeight - bottomMargin - bottomGap - textHeight);
            barLeft = barLeft + barWidthTemp + barSpacing;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // ACTION_DOWN falls through to the base View, so the matching UP arrives only when the
        // base handling takes the down, as it does for a clickable view.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downTime = System.currentTimeMillis();
                downX = event.getX();
                downY = event.getY();
                break;

            case MotionEvent.ACTION_UP:
                upTime = System.currentTimeMillis();
                upX = event.getX();
                upY = event.getY();

                // A tap requires the up position to equal the down position exactly, so any
                // movement cancels it; it also requires the time limit and clickEnabled.
                if ((upX == downX) && (upY == downY) && (upTime - downTime < maxClickDuration) && (clickEnabled)) {
                    //  You can handle the click event here.
                    for (int i = 0; barRects != null && priceData != null && i < barRects.length && i < priceData.length; i++) {
                        // Bars without a price cannot be selected; the hit test uses strict
                        // bounds, so a touch exactly on an edge misses.
                        if (priceData[i] > 0) {
                            if (event.getX() > barRects[i][0] && event.getX() < barRects[i][2]
                                    && event.getY() > barRects[i][1] && event.getY() < barRects[i][3]) {
                                selectedIndex = i;
                                // setSelectedIndex also schedules a redraw so the new highlight
                                // appears.
                                setSelectedIndex(i);
                                CtripActionLogUtil.logCode("c_lowest_time");
                                if (timeFilterListener != null) {
                                    timeFilterListener.onTimeFilterClick(i);
                                }
                                // Consumes the event so the base View does not handle this tap as
                                // well.
                                return true;
                            }
                        }
                    }
                }
                break;

            default:
                break;
        }

        return super.onTouchEvent(event);
    }
}
