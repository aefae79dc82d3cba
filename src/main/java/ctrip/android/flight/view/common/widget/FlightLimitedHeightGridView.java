/*
 * A GridView whose measured height is clamped to a ceiling. The ceiling comes from an explicit
 * attribute, or, when that is not positive, from a fraction of a screen dimension minus a padding
 * scaled by density. setPaddingHeight recomputes the ceiling and requests a new layout.
 */
package ctrip.android.flight.view.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.GridView;

import ctrip.android.flight.R;
import ctrip.business.util.DeviceInfoUtil;

public class FlightLimitedHeightGridView extends GridView {
    private float height_ratio_denominator;
    private float height_ratio_numerator;
    private int max_height;
    private int padding_height;

    public FlightLimitedHeightGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    private void readAttributes(AttributeSet attrs) {
        // Reads the FlightHeightLimitListView styleable by index: max height (default -1), padding
        // (0), ratio numerator (2) and ratio denominator (3).
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.FlightHeightLimitListView);
        this.max_height = typedArray.getInt(0, -1);
        this.padding_height = typedArray.getInt(1, 0);
        this.height_ratio_numerator = typedArray.getFloat(2, 2.0f);
        this.height_ratio_denominator = typedArray.getFloat(3, 3.0f);
        computeMaxHeight();
        typedArray.recycle();
    }

    private void computeMaxHeight() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int[] screenSize = DeviceInfoUtil.getScreenSize(displayMetrics);
        float density = displayMetrics.density;
        if (this.max_height <= 0 && screenSize.length > 0) {
            // With screenSize[1] = 1920, the default 2/3 ratio, padding 20 and density 3, this
            // gives 1280 - 60 = 1220.
            this.max_height = (int) ((screenSize[1] * (this.height_ratio_numerator / this.height_ratio_denominator)) - (this.padding_height * density));
        }
    }

    public void setPaddingHeight(int paddingHeight) {
        this.padding_height = paddingHeight;
        // Clears the old ceiling so computeMaxHeight derives a new one. A ceiling set by attribute
        // is also discarded.
        this.max_height = 0;
        computeMaxHeight();
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Lets GridView measure normally, then keeps the width and takes the smaller of the height
        // and the ceiling.
        setMeasuredDimension(getMeasuredWidth(), Math.min(getMeasuredHeight(), this.max_height));
    }
}
