/*
 * A ScrollView that sizes its height to its first child's measured height, capped at a maximum
 * read from attributes. By default the maximum is two thirds of the second screen size value, so
 * longer content scrolls within that cap. With no child, or a child whose height equals its
 * vertical padding, the height is 0.
 */
package ctrip.android.flight.view.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import ctrip.android.flight.R;
import ctrip.business.util.DeviceInfoUtil;

public class FlightHeightLimitScrollView extends ScrollView {

    private int maxHeight;

    public FlightHeightLimitScrollView(Context context) {
        this(context, null);
    }

    public FlightHeightLimitScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.FlightHeightLimitScrollView);
        // getDimension returns pixels; the -1 default marks a missing attribute.
        maxHeight = (int) ta.getDimension(0, -1);
        int[] size = DeviceInfoUtil.getScreenSize(getResources().getDisplayMetrics());
        if (maxHeight <= 0) {
            if (size.length > 0) {
                maxHeight = (int) (size[1] * 0.6666667f);
            }
        }
        ta.recycle();
        // With fillViewport off the child keeps its own measured height, which onMeasure then
        // reads.
        setFillViewport(false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The width from super.onMeasure is kept as it is.
        int measureWidth = getMeasuredWidth();
        int measureHeight = 0;
        if (getChildCount() > 0) {
            View child = getChildAt(0);
            // 子 View 高度只等于其内边距时视为没有内容
            int childPadding = child.getPaddingBottom() + child.getPaddingTop();
            int childHeight = child.getMeasuredHeight();
            // With top and bottom padding of 16 each, a child height of 32 gives 0. With a maximum
            // of 1280, a height of 500 stays 500 and a height of 2000 becomes 1280.
            if (childPadding != childHeight) {
                measureHeight = childHeight;
            }
        }
        measureHeight = Math.min(measureHeight, maxHeight);
        setMeasuredDimension(measureWidth, measureHeight);
    }
}
