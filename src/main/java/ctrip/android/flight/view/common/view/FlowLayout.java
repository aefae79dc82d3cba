/*
 * Arranges child views left to right and wraps them onto new rows when the next child would not
 * fit the padded width, like words in a paragraph. onMeasure walks the children once to add up row
 * widths and heights, then reports a size. onLayout repeats the same wrapping to fill three
 * parallel per-row lists, then places each child using the container's gravity for the whole block
 * and each child's own vertical gravity inside its row. Gravity and row spacing come from XML
 * attributes or setGravity, and per-child gravity comes from FlowLayoutParams.
 */
package ctrip.android.flight.view.common.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import ctrip.android.flight.FlightAttrs;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends ViewGroup {
    /**
     * Starts as top-aligned with a left or start edge; setGravity keeps both axes filled in.
     */
    private int gravity = Gravity.TOP | (supportsRelativeGravity() ? Gravity.START : Gravity.LEFT);
    /**
     * lines, lineHeights and lineStarts are parallel lists indexed by row; onLayout clears and
     * rebuilds them on every pass.
     */
    private final List<List<View>> lines = new ArrayList<List<View>>();
    private final List<Integer> lineHeights = new ArrayList<Integer>();
    private final List<Integer> lineStarts = new ArrayList<Integer>();
    /**
     * Gap in pixels added between rows but not after the last row; it can be fractional.
     */
    private float lineSpacing = 0;
    private static boolean supportsRelativeGravity() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }

    /**
     * Margins plus an optional gravity that places a child vertically within its row.
     */
    public static class FlowLayoutParams extends MarginLayoutParams {
        /**
         * -1 means no child gravity was given, so the child stays at the top of its row.
         */
        public int gravity = -1;

        public FlowLayoutParams(int w, int h) {
            super(w, h);
        }

        public FlowLayoutParams(ViewGroup.LayoutParams p) {
            super(p);
        }

        public FlowLayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            TypedArray array = context.obtainStyledAttributes(attrs, FlightAttrs.Styleable.FlowLayout_Layout);
            try {
                gravity = array.getInt(0, -1);
            } finally {
                array.recycle();
            }
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return createDefaultLayoutParams();
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return createLayoutParams(attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return createLayoutParams(p);
    }

    public FlowLayout(final Context context) {
        this(context, null);
    }

    public FlowLayout(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        final TypedArray array = context.obtainStyledAttributes(attrs,
                FlightAttrs.Styleable.FlowLayout, defStyle, 0);
        try {
            final int index = array.getInt(0, -1);
            // Only positive values are applied, so 0 and the -1 default keep the initial top-start
            // gravity.
            if (index > 0) setGravity(index);
            lineSpacing = array.getDimension(1, 0f);
        } finally {
            array.recycle();
        }
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int widthSize = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        final int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int width = 0;
        int height = getPaddingTop() + getPaddingBottom();

        int currentHeight = 0;
        int currentWidth = 0;
        // Counts rows, so lineSpacing is added lines - 1 times below.
        int lines = 1;

        final int count = getChildCount();

        for (int index = 0; index < count; index++) {
            final View child = getChildAt(index);
            final boolean lastChild = index == count - 1;

            if (child.getVisibility() == View.GONE) {
                // A GONE last child skips the end-of-loop check further down, so the open row is
                // added here instead.
                if (lastChild) {
                    width = Math.max(width, currentWidth);
                    height += currentHeight;
                }
                continue;
            }

            measureChildWithMargins(child, widthMeasureSpec, currentWidth, heightMeasureSpec, height);
            final FlowLayoutParams lp = (FlowLayoutParams) child.getLayoutParams();

			/* Build measure spec from layout params */
            int childWidthMode;
            int childMeasureSpecWidth;
            int childHeightMode;
            int childMeasureSpecHeight;

            // A MATCH_PARENT child takes the full padded width minus its own horizontal margins.
            if (lp.width == LayoutParams.MATCH_PARENT) {
                childWidthMode = MeasureSpec.EXACTLY;
                childMeasureSpecWidth = widthSize - (lp.leftMargin + lp.rightMargin);
            } else if (lp.width >= 0) {
                childWidthMode = MeasureSpec.EXACTLY;
                childMeasureSpecWidth = lp.width;
            } else {
                childWidthMode = MeasureSpec.AT_MOST;
                childMeasureSpecWidth = widthSize;
            }

            // Fixed heights are exact; otherwise the child may use up to the container's height,
            // or any height if the parent leaves it open.
            if (lp.height >= 0) {
                childHeightMode = MeasureSpec.EXACTLY;
                childMeasureSpecHeight = lp.height;
            } else if (heightMode == MeasureSpec.UNSPECIFIED) {
                childHeightMode = MeasureSpec.UNSPECIFIED;
                childMeasureSpecHeight = 0;
            } else {
                childHeightMode = MeasureSpec.AT_MOST;
                childMeasureSpecHeight = heightSize;
            }

            child.measure(MeasureSpec.makeMeasureSpec(childMeasureSpecWidth, childWidthMode),
                    MeasureSpec.makeMeasureSpec(childMeasureSpecHeight, childHeightMode));

            final int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            // Example with widthSize 300 and child widths 120, 120, 100: the running width goes
            // 120, 240, then 340 > 300, so the third child opens a second row and the widest row,
            // 240, is kept. A child wider than 300 still wraps even on an empty row.
            if (currentWidth + childWidth > widthSize) {
				/* We need to wrap to the next line */
                width = Math.max(width, currentWidth);
                height += currentHeight;
                currentHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
                lines++;
                currentWidth = childWidth;
            } else {
                currentWidth += childWidth;
                // Row height is the tallest child plus its top and bottom margins.
                final int childHeight = child.getMeasuredHeight() + lp.topMargin;
                currentHeight = Math.max(currentHeight, childHeight + lp.bottomMargin);
            }

            if (lastChild) {
                width = Math.max(width, currentWidth);
                height += currentHeight;
            }
        }

        // Row widths exclude padding, so it is added back once here.
        width += getPaddingLeft() + getPaddingRight();

        // The float spacing is cast to int after multiplying, so the fraction is lost only once.
        // For example, 3 rows with spacing 4.5 add 9 pixels.
        height = (int) (height + (lines - 1) * lineSpacing);

        // EXACTLY specs keep the size the parent gave; AT_MOST and UNSPECIFIED report the content
        // size, which is not clipped to the AT_MOST limit.
        setMeasuredDimension(widthMode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(widthMeasureSpec) : width,
                heightMode == MeasureSpec.EXACTLY ? heightSize : height);

    }

    @Override
    protected void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
        lines.clear();
        lineHeights.clear();
        lineStarts.clear();

        // Row width available to children once padding is removed. It must match the wrapping in
        // onMeasure so rows break at the same children.
        final int width = getWidth() - getPaddingLeft() - getPaddingRight();
        final int height = getHeight();

        int top = getPaddingTop();

        int currentLineWidth = 0, currentLineHeight = 0;

        List<View> lineViews = new ArrayList<View>();
        float lineSpace = 0;
        // The factor is applied to each row's leftover width: 0.5 centres the row and 1 pushes it
        // right. END masks to RIGHT here, while START and LEFT leave 0.
        switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.CENTER_HORIZONTAL:
                lineSpace = 0.5f;
                break;
            case Gravity.RIGHT:
                lineSpace = 1f;
                break;
        }

        final int count = getChildCount();

        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);

            if (child.getVisibility() == View.GONE) continue;

            final FlowLayoutParams lp = (FlowLayoutParams) child.getLayoutParams();

            final int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            final int childHeight = child.getMeasuredHeight() + lp.bottomMargin;
            final int lineHeight = childHeight + lp.topMargin;

            // Same wrap test as onMeasure. A wide child on an empty row still closes a row with no
            // views and height 0.
            if (currentLineWidth + childWidth > width) {
                lineHeights.add(currentLineHeight);
                lines.add(lineViews);
                // Example: width 300, row width 240 and centred gravity give a start of 30 plus
                // the left padding.
                lineStarts.add((int) ((width - currentLineWidth) * lineSpace) + getPaddingLeft());

                // The compound assignment truncates the float spacing to int on each row.
                top += currentLineHeight + lineSpacing;

                currentLineHeight = 0;
                currentLineWidth = 0;
                lineViews = new ArrayList<View>();
            }
            currentLineWidth += childWidth;

            currentLineHeight = Math.max(currentLineHeight, lineHeight);

            lineViews.add(child);
        }

        // The last open row is never closed by the loop, so it is added here. With no visible
        // children this is a single empty row.
        lineHeights.add(currentLineHeight);
        lines.add(lineViews);
        lineStarts.add((int) (lineSpace * (width - currentLineWidth)) + getPaddingLeft());

        int verticalGravityMargin = 0;
        // After this, top is the top padding plus every row height and the gaps between rows.
        top += currentLineHeight;

        switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.CENTER_VERTICAL:
                // The whole block of rows shifts down by half, or all, of the space left over; if
                // the rows overflow, the value is negative and the block moves up.
                verticalGravityMargin = (height - top) / 2;
                break;
            case Gravity.BOTTOM:
                verticalGravityMargin = height - top;
                break;
        }

        int numLines = lines.size();
        int lineTop = getPaddingTop();

        for (int i = 0; i < numLines; i++) {
            currentLineHeight = lineHeights.get(i);
            lineViews = lines.get(i);
            int lineLeft = lineStarts.get(i);

            final int numChildren = lineViews.size();
            for (int j = 0; j < numChildren; j++) {
                final View child = lineViews.get(j);

                if (child.getVisibility() == View.GONE) continue;

                final FlowLayoutParams lp = (FlowLayoutParams) child.getLayoutParams();

                // A MATCH_PARENT height is only known once the row height is set, so the child is
                // measured again here to fill its row exactly.
                if (lp.height == LayoutParams.MATCH_PARENT) {
                    int childWidthMode;
                    int childMeasureSpecWidth;
                    if (lp.width == LayoutParams.MATCH_PARENT) {
                        childWidthMode = MeasureSpec.EXACTLY;
                        childMeasureSpecWidth = width - (lp.leftMargin + lp.rightMargin);
                    } else if (lp.width >= 0) {
                        childWidthMode = MeasureSpec.EXACTLY;
                        childMeasureSpecWidth = lp.width;
                    } else {
                        childWidthMode = MeasureSpec.AT_MOST;
                        childMeasureSpecWidth = width;
                    }
                    // Example: a row 60 high and margins of 5 and 5 give an exact height of 50.
                    final int childHeight = currentLineHeight - lp.topMargin - lp.bottomMargin;
                    final int hSpec = MeasureSpec
                            .makeMeasureSpec(childHeight, MeasureSpec.EXACTLY);

                    child.measure(MeasureSpec.makeMeasureSpec(childMeasureSpecWidth, childWidthMode), hSpec);
                }

                final int childWidth = child.getMeasuredWidth();
                int childGravityMargin = 0;

                final int childHeight = child.getMeasuredHeight();
                if (Gravity.isVertical(lp.gravity)) {
                    // Only the exact values CENTER_VERTICAL, CENTER and BOTTOM are matched. A
                    // combined value such as BOTTOM|LEFT leaves the child at the top of its row.
                    switch (lp.gravity) {
                        case Gravity.CENTER_VERTICAL:
                        case Gravity.CENTER:
                            // Example: row height 60, child height 30 and zero margins give an
                            // offset of 15.
                            childGravityMargin = (currentLineHeight - childHeight - lp.topMargin - lp.bottomMargin) / 2;
                            break;
                        case Gravity.BOTTOM:
                            childGravityMargin = currentLineHeight - childHeight - lp.topMargin - lp.bottomMargin;
                            break;
                    }
                }
                child.layout(lineLeft + lp.leftMargin,
                        lineTop + lp.topMargin + childGravityMargin + verticalGravityMargin,
                        lineLeft + childWidth + lp.leftMargin,
                        lineTop + childHeight + lp.topMargin + childGravityMargin + verticalGravityMargin);

                // Moves past the child and both of its margins, the same width that was added up
                // when the row was built.
                lineLeft += childWidth + lp.leftMargin + lp.rightMargin;

            }

            // lineTop is an int, so the spacing is truncated the same way as during row building.
            lineTop += currentLineHeight + lineSpacing;
        }
    }

    protected FlowLayoutParams createLayoutParams(ViewGroup.LayoutParams p) {
        return new FlowLayoutParams(p);
    }

    public FlowLayoutParams createLayoutParams(AttributeSet attrs) {
        return new FlowLayoutParams(getContext(), attrs);
    }

    protected FlowLayoutParams createDefaultLayoutParams() {
        // Children added without params get MATCH_PARENT on both axes, so they fill a row's width.
        return new FlowLayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Rejecting other types makes ViewGroup convert them through generateLayoutParams, which
        // keeps the FlowLayoutParams casts in onMeasure and onLayout valid.
        return super.checkLayoutParams(p) && p instanceof FlowLayoutParams;
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void setGravity(int gravity) {
        // Equality is checked against the raw argument before the missing axes are filled in.
        if (this.gravity != gravity) {
            // Fills any empty axis. Example: CENTER_VERTICAL alone becomes CENTER_VERTICAL|START,
            // or CENTER_VERTICAL|LEFT before API 14.
            if ((gravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == 0) {
                gravity |= supportsRelativeGravity() ? Gravity.START : Gravity.LEFT;
            }

            if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == 0) {
                gravity |= Gravity.TOP;
            }

            this.gravity = gravity;
            // Row starts and the vertical offset depend on gravity, so a new layout pass is
            // needed.
            requestLayout();
        }
    }

    public int getGravity() {
        return gravity;
    }
}
