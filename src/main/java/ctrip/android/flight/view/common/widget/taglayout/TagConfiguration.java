package ctrip.android.flight.view.common.widget.taglayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import ctrip.android.flight.R;

/**
 * <p/>Tag Layout config 属性</p>
 */
class TagConfiguration {

    /**
     * 水平间隔
     */
    private int horizontalSpacing;

    /**
     * 垂直间隔
     */
    private int verticalSpacing;

    public TagConfiguration(final Context context, final AttributeSet attrs) {
        // Index 0 and 1 are positions in the TagLayout attribute array, so reordering its
        // attributes swaps these two values. The defaults 5 and 10 are raw pixels and are not
        // scaled by screen density.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TagLayout);
        try {
            horizontalSpacing = a.getDimensionPixelSize(0, 5);
            verticalSpacing = a.getDimensionPixelSize(1, 10);
        } finally {
            // Recycled in finally so the TypedArray is released even if reading a dimension
            // throws.
            a.recycle();
        }
    }

    /**
     * Gets horizontal spacing.
     *
     * @return the horizontal spacing
     */
    public int getHorizontalSpacing() {
        return horizontalSpacing;
    }

    /**
     * Gets vertical spacing.
     *
     * @return the vertical spacing
     */
    public int getVerticalSpacing() {
        return verticalSpacing;
    }
}
