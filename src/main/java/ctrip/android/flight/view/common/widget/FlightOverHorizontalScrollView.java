package ctrip.android.flight.view.common.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import ctrip.android.flight.R;

/**
 * A horizontal scroll view whose horizontal over-scroll distance comes from an attribute,
 * defaulting to 0.
 */
public class FlightOverHorizontalScrollView extends HorizontalScrollView {
    private int max_overscroll_x;

    public FlightOverHorizontalScrollView(Context paramContext) {
        this(paramContext, null);
    }

    public FlightOverHorizontalScrollView(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
        readAttributes(paramAttributeSet);
    }

    public FlightOverHorizontalScrollView(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
        readAttributes(paramAttributeSet);
    }

    @TargetApi(21)
    public FlightOverHorizontalScrollView(Context paramContext, AttributeSet paramAttributeSet, int paramInt1, int paramInt2) {
        super(paramContext, paramAttributeSet, paramInt1, paramInt2);
        readAttributes(paramAttributeSet);
    }

    private void readAttributes(AttributeSet paramAttributeSet) {
        TypedArray defStyleAttr = getContext().obtainStyledAttributes(paramAttributeSet, R.styleable.FlightOverHorizontalScrollView);
        this.max_overscroll_x = defStyleAttr.getInt(0, 0);
        defStyleAttr.recycle();
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        // Replaces the platform's horizontal over-scroll limit with the attribute value. The
        // vertical limit passes through unchanged.
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, this.max_overscroll_x, maxOverScrollY, isTouchEvent);
    }
}
