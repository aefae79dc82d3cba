/*
 * Arranges visible children left to right and starts a new row when the next child, margins
 * included, would push the running row width past the content width. After every child it also
 * reserves itemGap, which is the divider width plus the divider offset plus the item spacing.
 * onMeasure adds up row widths and heights to size the view. onLayout groups children into rows,
 * aligns them by the container gravity, places them, and records a divider slot between neighbours
 * in a row. dispatchDraw paints those slots, so it relies on the divider lists that onLayout
 * fills.
 */
package ctrip.android.flight.view.common.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import ctrip.android.flight.R;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向自动换行的ViewGroup
 */
public class FlowLayout extends ViewGroup {
    /**
     * Visible children in layout order; the first pass of onLayout fills this list and the second
     * pass reads it by index.
     */
    private final List<View> lineViews = new ArrayList<>();
    /**
     * For each row, the index into lineViews of that row's last child.
     */
    private final List<Integer> lineEndIndexes = new ArrayList<>();
    private final List<Integer> lineHeights = new ArrayList<>();
    /**
     * Left edge of each row after horizontal alignment, including left padding.
     */
    private final List<Integer> lineStartXs = new ArrayList<>();
    /**
     * Divider slots, one entry per gap between neighbours in a row. These four lists and
     * dividerMidFlags have the same length and order, and dispatchDraw reads them together.
     */
    private final List<Integer> dividerLefts = new ArrayList<>();
    private final List<Integer> dividerTops = new ArrayList<>();
    private final List<Integer> dividerRights = new ArrayList<>();
    private final List<Integer> dividerBottoms = new ArrayList<>();
    /**
     * Container gravity: the horizontal part aligns each row, and the vertical part shifts all
     * rows as one block.
     */
    private int gravity = Gravity.TOP | (isRtlSupported() ? Gravity.START : Gravity.LEFT);
    /**
     * True where a slot touches a child tagged with MIDPAGETAG, which makes dispatchDraw draw that
     * divider with zero width.
     */
    private List<Boolean> dividerMidFlags = new ArrayList<>();
    private float lineSpacing = 0;
    /**
     * Zero means full row height; dispatchDraw lowers this field in place to the slot height
     * whenever it is larger.
     */
    private float dividerWidth = 0;
    private float dividerHeight = 0;
    private float dividerOffset = 0;
    private float itemSpacing = 0;
    /**
     * Horizontal space added after every child in a row. For example, divider width 1, offset 4
     * and spacing 5 give a gap of 10 px.
     */
    private float itemGap = 0;
    /**
     * Passed to Color.parseColor each time a divider is drawn.
     */
    private String dividerColor = "#E4E4E9";

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Attributes are read by position in the FlightFlowLayout styleable; position 1 is not
        // read here.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlightFlowLayout, defStyle, 0);

        try {
            int index = a.getInt(0, -1);
            // A value of 0, or the missing default of -1, keeps the default of TOP plus START or
            // LEFT.
            if (index > 0) {
                setGravity(index);
            }
            lineSpacing = a.getDimension(2, 0);
            dividerWidth = a.getDimension(3, 0);
            dividerHeight = a.getDimension(4, 0);
            dividerOffset = a.getDimension(5, 0);
            itemSpacing = a.getDimension(6, 0);
            // Must come after the three dimensions above are read, because the measure and layout
            // passes use only this sum.
            itemGap = dividerWidth + dividerOffset + itemSpacing;
            // An empty or missing attribute falls back to the default color string.
            dividerColor = StringUtil
                    .emptyOrNull(a.getString(7)) ? "#E4E4E9"
                    : a.getString(7);
        } finally {
            // The TypedArray is recycled even if reading an attribute throws.
            a.recycle();
        }
    }

    /**
     * From API 14 on, START is used in place of LEFT as the horizontal default.
     */
    private static boolean isRtlSupported() {
        return Build.VERSION.SDK_INT >= 14;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Sets a provisional size, which setMeasuredDimension replaces at the end.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Width available inside the horizontal padding; no row may go past it.
        int selfWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int lineWidth = 0;
        int lineHeight = 0;
        int line = 1;
        int selfHeight = getPaddingTop() + getPaddingBottom();
        int selfRealWidth = 0;
        int count = getChildCount();

        // 遍历所有子View，确定FlowLayout的位置和宽高
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            boolean isLastChild = (i == (count - 1));
            if (child.getVisibility() == GONE) {
                // A gone last child must still close the open row, or the final row's width and
                // height would not be counted.
                if (isLastChild) {
                    selfRealWidth = Math.max(selfRealWidth, lineWidth);
                    selfHeight += lineHeight;
                }
                continue;
            }
            // Children are measured here against the space already used, then measured again below
            // with specs built from their own params; the second result is the one used.
            measureChildWithMargins(child, widthMeasureSpec, lineWidth, heightMeasureSpec, selfHeight);
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            int childWidth = selfWidth;
            int childWidthMode = MeasureSpec.AT_MOST;
            int childHeight = heightSize;
            int childHeightMode = MeasureSpec.AT_MOST;

            // MATCH_PARENT fills the row minus the child's margins, an explicit size is used
            // exactly, and WRAP_CONTENT is capped at the content width.
            if (params.width == LayoutParams.MATCH_PARENT) {
                childWidthMode = MeasureSpec.EXACTLY;
                childWidth = selfWidth - (params.leftMargin + params.rightMargin);
            } else if (params.width >= 0) {
                childWidthMode = MeasureSpec.EXACTLY;
                childWidth = params.width;
            }

            if (params.height >= 0) {
                childHeightMode = MeasureSpec.EXACTLY;
                childHeight = params.height;
            } else if (heightMode == MeasureSpec.UNSPECIFIED) {
                childHeightMode = MeasureSpec.UNSPECIFIED;
                childHeight = 0;
            }

            child.measure(MeasureSpec.makeMeasureSpec(childWidth, childWidthMode),
                    MeasureSpec.makeMeasureSpec(childHeight, childHeightMode));

            int childEffectiveWidth = child.getMeasuredWidth() + params.leftMargin + params.rightMargin;

            // lineWidth already includes the trailing itemGap of each earlier child. With a
            // content width of 300, itemGap 10 and children 100 wide, the row reaches 110 and then
            // 210. The third child wraps because 210 + 100 is more than 300.
            if ((lineWidth + childEffectiveWidth) > selfWidth) {
                selfRealWidth = Math.max(selfRealWidth, lineWidth);
                selfHeight += lineHeight;
                lineHeight = child.getMeasuredHeight() + params.topMargin + params.bottomMargin;
                line++;
                // The new row starts with this child and the gap after it.
                lineWidth = (int) (childEffectiveWidth + itemGap);
            } else {
                lineWidth += (childEffectiveWidth + itemGap);
                lineHeight = Math.max(lineHeight, child.getMeasuredHeight() + params.topMargin + params
                        .bottomMargin);
            }
            // No wrap ever closes the last row, so it is added here.
            if (isLastChild) {
                selfRealWidth = Math.max(selfRealWidth, lineWidth);
                selfHeight += lineHeight;
            }
        }

        //FlowLayout的宽度有一个测量结果，那么就直接使用这个宽度
        selfWidth = widthMode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(widthMeasureSpec) : selfRealWidth +
                getPaddingLeft() + getPaddingRight();

        //FlowLayout的高度有一个测量结果，那么就直接使用这个高度
        selfHeight = heightMode == MeasureSpec.EXACTLY ? heightSize : (int) (selfHeight
                + (line - 1) * lineSpacing);
        // A non-exact width is the widest row plus padding. A non-exact height adds lineSpacing
        // once between rows: two rows 40 high, spacing 8 and padding 10 on each side give 20 + 40
        // + 40 + 8 = 108.
        setMeasuredDimension(selfWidth, selfHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Row data is rebuilt on every layout.
        lineHeights.clear();
        lineStartXs.clear();
        lineEndIndexes.clear();
        lineViews.clear();
        // 遍历子View，按顺序摆放每行的元素
        int selfWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int selfHeight = getHeight();
        int lineWidth = 0;
        int lineHeight = 0;
        int startY = getPaddingTop();
        float horizontalAlignFactory = 0f;

        // Only the masked horizontal bits are tested, so START and END reduce to LEFT and RIGHT
        // whatever the layout direction. Anything other than center or right aligns left.
        switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.CENTER_HORIZONTAL:
                horizontalAlignFactory = 0.5f;
                break;
            case Gravity.RIGHT:
                horizontalAlignFactory = 1.0f;
                break;
            case Gravity.LEFT:
            default:
                horizontalAlignFactory = 0f;
        }

        int count = 0;

        // First pass: split visible children into rows with the same wrap test as onMeasure,
        // without placing anything.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);

            if (child.getVisibility() == GONE) {
                continue;
            }

            LayoutParams params = (LayoutParams) child.getLayoutParams();
            int effectiveWidth = child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
            int effectiveHeight = child.getMeasuredHeight() + params.topMargin + params.bottomMargin;

            if ((lineWidth + effectiveWidth) > selfWidth) {
                //换行了
                lineHeights.add(lineHeight);
                // Free space times the alignment factor. With a content width of 300 and a row
                // width of 210, which includes the last child's trailing gap, center gives 45 px
                // past the left padding.
                lineStartXs.add((int) ((selfWidth - lineWidth) * horizontalAlignFactory) + getPaddingLeft());
                // This only totals the content height for vertical gravity; startY is reset before
                // any child is placed.
                startY += (lineHeight + lineSpacing);
                lineHeight = 0;
                lineWidth = 0;
                // count - 1 is the lineViews index of the closed row's last child.
                lineEndIndexes.add(count - 1);
            }

            lineWidth += (effectiveWidth + itemGap);
            lineHeight = Math.max(lineHeight, effectiveHeight);
            lineViews.add(child);
            count++;
        }

        // 处理最后一行
        if (count != 0) {
            lineEndIndexes.add(count - 1);
            lineHeights.add(lineHeight);
            lineStartXs.add((int) (horizontalAlignFactory * (selfWidth - lineWidth)) + getPaddingLeft());
        }

        startY += lineHeight;

        // 所有行整体的垂直偏移
        int verticalOffset;

        // Shifts every row by the leftover height. In a view 200 px tall whose rows end at 150,
        // bottom gives 50 and center gives 25.
        switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.BOTTOM:
                verticalOffset = selfHeight - startY;
                break;
            case Gravity.CENTER_VERTICAL:
                verticalOffset = (selfHeight - startY) / 2;
                break;
            case Gravity.TOP:
            default:
                verticalOffset = 0;
                break;
        }

        // Second pass: count runs through lineViews without resetting, so each row resumes where
        // the previous one ended.
        count = 0;
        startY = getPaddingTop();
        dividerLefts.clear();
        dividerTops.clear();
        dividerRights.clear();
        dividerBottoms.clear();
        dividerMidFlags.clear();

        for (int i = 0; i < lineEndIndexes.size(); i++) {
            lineHeight = lineHeights.get(i);
            int lineViewsNumber = lineEndIndexes.get(i);

            int startX = lineStartXs.get(i);

            for (; count <= lineViewsNumber; count++) {

                View child = lineViews.get(count);
                View childEnd = null;
                // The next child in the same row; its tag also helps decide the style of the
                // divider between them.
                if (count != lineViewsNumber) {
                    childEnd = lineViews.get(count + 1);
                }
                String itemImgTag = "";
                if (child.getTag() != null && child.getTag() instanceof String) {
                    itemImgTag = (String) child.getTag();
                }
                String itemImgEndTag = "";
                if (childEnd != null && childEnd.getTag() != null && childEnd.getTag() instanceof String) {
                    itemImgEndTag = (String) childEnd.getTag();
                }
                if (child.getVisibility() == GONE) {
                    continue;
                }

                LayoutParams params = (LayoutParams) child.getLayoutParams();

                // Children with MATCH_PARENT height are measured again to fill the row height
                // minus their margins. The width spec follows onMeasure, except that a wrap width
                // is bounded by lineWidth.
                if (params.height == LayoutParams.MATCH_PARENT) {
                    int heightSpec;

                    if (params.width == LayoutParams.MATCH_PARENT) {
                        // Width of this is also MATCH_PARENT
                        heightSpec = MeasureSpec.makeMeasureSpec(selfWidth - params.leftMargin
                                - params.rightMargin, MeasureSpec.EXACTLY);
                    } else if (params.width >= 0) {
                        // Width of this is a specific value
                        heightSpec = MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY);
                    } else {
                        heightSpec = MeasureSpec.makeMeasureSpec(lineWidth, MeasureSpec.AT_MOST);
                    }
                    int childHeightSpec = MeasureSpec.makeMeasureSpec(lineHeight - params
                            .topMargin - params.bottomMargin, MeasureSpec.EXACTLY);
                    child.measure(heightSpec, childHeightSpec);
                }

                int childViewWidth = child.getMeasuredWidth();
                int childViewHeight = child.getMeasuredHeight();

                int toTop = 0;

                // Per-child vertical alignment within the row. The default of -1 fails
                // Gravity.isVertical, and values mixed with horizontal bits match no case, so both
                // stay at the row top. In a row 40 high, a centered child 20 high gets toTop 10.
                if (Gravity.isVertical(params.gravity)) {
                    switch (params.gravity) {
                        case Gravity.TOP:
                            toTop = 0;
                            break;
                        case Gravity.CENTER_VERTICAL:
                        case Gravity.CENTER:
                            toTop = (lineHeight - childViewHeight - params.topMargin - params
                                    .bottomMargin) / 2;
                            break;
                        case Gravity.BOTTOM:
                            toTop = lineHeight - childViewHeight - params.topMargin - params
                                    .bottomMargin;
                            break;
                        default:
                    }
                }

                int childLeft = startX + params.leftMargin;
                // verticalOffset moves each child along with the whole block of rows.
                int childTop = params.topMargin + startY + toTop + verticalOffset;
                int childRight = childLeft + childViewWidth;
                int childBottom = toTop + childViewHeight + startY + params.topMargin + verticalOffset;
                child.layout(childLeft, childTop, childRight, childBottom);
                // Moves past the child and both margins, to where the gap begins.
                startX += childViewWidth + params.leftMargin + params.rightMargin;

                // A slot is recorded only between two children of the same row, and only when
                // there is a gap to hold it.
                if (count != lineViewsNumber && itemGap > 0) {
                    dividerLefts.add(startX);
                    dividerTops.add(startY);
                    dividerRights.add((int) (startX + itemGap));
                    dividerBottoms.add(startY + lineHeight);

                    // The slot is flagged when either neighbour has MIDPAGETAG as its String tag.
                    if (!StringUtil.emptyOrNull(itemImgTag) && MIDPAGETAG.equals(itemImgTag)) {
                        dividerMidFlags.add(true);
                    } else if (!StringUtil.emptyOrNull(itemImgEndTag) && MIDPAGETAG.equals(itemImgEndTag)) {
                        dividerMidFlags.add(true);
                    } else {
                        dividerMidFlags.add(false);
                    }
                    startX = (int) (startX + itemGap);
                }
            }
            startY += lineHeight + lineSpacing;
        }
    }

    /**
     * draw ItemGap Divider
     *
     * @param canvas Canvas
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so the dividers paint over them.
        super.dispatchDraw(canvas);
        Paint paint = new Paint();

        RectF line = new RectF();

        for (int i = 0; i < dividerLefts.size(); i++) {
            boolean needOffset = dividerMidFlags.get(i);
            RectF linePath = new RectF(dividerLefts.get(i), dividerTops.get(i), dividerRights
                    .get(i), dividerBottoms.get(i));
            // The clamp writes back to the field, so later draws keep the reduced height.
            if (dividerHeight == 0 || dividerHeight > linePath.height()) {
                dividerHeight = linePath.height();
            }
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
            paint.setColor(Color.parseColor(dividerColor));
            // Flagged slots get equal left and right edges, so the rectangle has zero width; other
            // slots get dividerWidth. Both start dividerOffset into the gap and are centred
            // vertically: a 40 px slot with a 20 px divider spans from top + 10 to bottom - 10.
            if (needOffset) {
                line.set(linePath.left + dividerOffset,
                        linePath.top + (linePath.height() - dividerHeight) / 2,
                        linePath.left + dividerOffset,
                        linePath.bottom - (linePath.height() - dividerHeight) / 2);
            } else {
                line.set(linePath.left + dividerOffset,
                        linePath.top + (linePath.height() - dividerHeight) / 2,
                        linePath.left + dividerOffset + dividerWidth,
                        linePath.bottom - (linePath.height() - dividerHeight) / 2);
            }

            canvas.drawRect(line, paint);
        }
    }

    /**
     * These overrides give every child FlowLayout.LayoutParams, which onMeasure and onLayout cast
     * to without checking.
     */
    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // A child added without params gets the full row width, so it takes a whole row by itself.
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return super.checkLayoutParams(p) && p instanceof LayoutParams;
    }

    /**
     * Returns the alignment of all views in the layout.
     *
     * @return the gravity.
     * @see #setGravity(int)
     */
    public int getGravity() {
        return gravity;
    }

    /**
     * Set the alignment of items within a line.
     *
     * @param gravity the gravity.
     */
    @TargetApi(14)
    public void setGravity(int gravity) {
        // The comparison uses the value as passed, before defaults are filled in. Missing
        // horizontal bits become START or LEFT and missing vertical bits become TOP, so
        // CENTER_HORIZONTAL alone is stored as CENTER_HORIZONTAL | TOP.
        if (this.gravity != gravity) {
            if ((gravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == 0) {
                gravity |= (isRtlSupported() ? Gravity.START : Gravity.LEFT);
            }

            if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == 0) {
                gravity |= Gravity.TOP;
            }

            this.gravity = gravity;
            requestLayout();
        }
    }

    /**
     * Margin params with an extra per-child vertical alignment that onLayout reads; it is set only
     * through setGravity.
     */
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {

        /**
         * if you set this, then items from same line will align by this value.
         */
        private int gravity = -1;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public void setGravity(int gravity) {
            this.gravity = gravity;
        }
    }

    /**
     * String tag value that marks a child whose adjoining dividers are drawn with zero width.
     */
    public static final String MIDPAGETAG = "midPageTag";

}
