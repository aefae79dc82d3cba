/*
 * Extends a list view so its measured height never exceeds a cap. The cap comes from the maxHeight
 * attribute if positive. Otherwise it is the screen height times numerator/denominator, minus
 * paddingHeight dip scaled by density. setPaddingHeight recomputes the cap and requests a new
 * layout.
 */
package ctrip.android.flight.view.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import ctrip.android.flight.R;
import ctrip.base.ui.list.CtripBaseCommonListView;
import ctrip.business.util.DeviceInfoUtil;

public class LimitedHeightListView extends CtripBaseCommonListView {
    private int maxHeight;
    private float heightRatioNumerator;
    private float heightRatioDenominator;
    private int paddingHeight;

    public LimitedHeightListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        readAttributes(attributeSet);
    }

    private void readAttributes(AttributeSet attributeSet) {
        TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, R.styleable.FlightHeightLimitListView);
        // Styleable indexes 0–3: maxHeight in raw pixels (default -1), paddingHeight in dip
        // (default 0), and the ratio 2/3 by default.
        this.maxHeight = obtainStyledAttributes.getInt(0, -1);
        this.paddingHeight = obtainStyledAttributes.getInt(1, 0);
        this.heightRatioNumerator = obtainStyledAttributes.getFloat(2, 2.0f);
        this.heightRatioDenominator = obtainStyledAttributes.getFloat(3, 3.0f);
        computeMaxHeight();
        obtainStyledAttributes.recycle();
    }

    private void computeMaxHeight() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int[] screenSize = DeviceInfoUtil.getScreenSize(displayMetrics);
        float f = displayMetrics.density;
        // A positive maxHeight is kept, and an empty screen size array leaves maxHeight unchanged.
        if (this.maxHeight > 0 || screenSize.length <= 0) {
            return;
        }
        // Screen height 1920, ratio 2/3, padding 100 dip at density 3 gives 1280 - 300 = 980 px.
        this.maxHeight = (int) ((screenSize[1] * (this.heightRatioNumerator / this.heightRatioDenominator)) - (this.paddingHeight * f));
    }

    public void setPaddingHeight(int i) {
        this.paddingHeight = i;
        // Resetting to 0 forces the ratio formula to run, replacing any positive maxHeight from
        // the attributes.
        this.maxHeight = 0;
        computeMaxHeight();
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The list measures normally first, then its height is clamped to maxHeight.
        setMeasuredDimension(getMeasuredWidth(), Math.min(getMeasuredHeight(), this.maxHeight));
    }
}
