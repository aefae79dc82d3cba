/*
 * A HorizontalScrollView whose horizontal overscroll distance is fixed by a styleable attribute.
 * The vertical arguments and every other argument are passed on unchanged. If the attribute is
 * absent it defaults to 0, so content cannot be dragged past its horizontal edges.
 */
package ctrip.android.flight.view.common.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import ctrip.android.flight.R;

public class FlightOverHorizontalScrollView extends HorizontalScrollView {
    /**
     * A raw integer taken from the attribute and passed on as the overscroll distance in pixels.
     */
    private int max_overscroll_x;

    public FlightOverHorizontalScrollView(Context context) {
        this(context, null);
    }

    public FlightOverHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public FlightOverHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    /**
     * The four-argument super constructor exists only from API level 21.
     */
    @TargetApi(21)
    public FlightOverHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(attrs);
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.FlightOverHorizontalScrollView);
        this.max_overscroll_x = typedArray.getInt(0, 0);
        typedArray.recycle();
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        // Replaces the supplied maxOverScrollX with the attribute value on every call, whether or
        // not the scroll comes from touch.
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, this.max_overscroll_x, maxOverScrollY, isTouchEvent);
    }
}
