/*
 * A LinearLayout whose measured height is capped at a maximum read from its styleable attribute.
 * When that attribute is missing or not positive, the maximum is two thirds of the second value in
 * the screen size array.
 */
package ctrip.android.flight.view.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import ctrip.android.flight.R;
import ctrip.business.util.DeviceInfoUtil;

public class FlightHeightLimitLinearLayout extends LinearLayout {

    private int maxHeight;

    public FlightHeightLimitLinearLayout(Context context) {
        this(context, null);
    }

    public FlightHeightLimitLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.FlightHeightLimitLinearLayout);
        // getDimension returns pixels; the -1 default marks a missing attribute.
        maxHeight = (int) ta.getDimension(0, -1);
        int[] size = DeviceInfoUtil.getScreenSize(getResources().getDisplayMetrics());
        if (maxHeight <= 0) {
            if (size.length > 0) {
                // For example, a screen size value of 1920 gives a maximum of 1280 px.
                maxHeight = (int) (size[1] * 0.6666667f);
            }
        }
        ta.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measureHeight = getMeasuredHeight();
        // Only this view's height is reduced; the children keep the sizes measured by
        // super.onMeasure.
        measureHeight = Math.min(measureHeight, maxHeight);
        setMeasuredDimension(getMeasuredWidth(), measureHeight);
    }
}
