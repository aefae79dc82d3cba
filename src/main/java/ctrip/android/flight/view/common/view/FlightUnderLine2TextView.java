/*
 * Draws an optional line drawable under the text after TextView's own drawing. Each of the three
 * setters stores its value and invalidates so the view redraws. The line is drawn only when the
 * flag is on, a drawable is set and the text already has a layout.
 */
package ctrip.android.flight.view.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text view that can draw a line drawable (e.g. a dotted pattern) under its text, lineTopSpace
 * pixels below the text's baseline area, as wide as the text.
 */
public class FlightUnderLine2TextView extends TextView {

    private Drawable lineDrawable;
    /**
     * Off by default, so both the drawable and this flag must be set before a line appears.
     */
    private boolean isDrawUnderLine = false;
    private int lineTopSpace = 0;

    public FlightUnderLine2TextView(Context context) {
        super(context);
    }

    public FlightUnderLine2TextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlightUnderLine2TextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLineDrawable(Drawable lineDrawable) {
        this.lineDrawable = lineDrawable;
        invalidate();
    }

    public void setIsDrawUnderLine(boolean isDrawUnderLine) {
        this.isDrawUnderLine = isDrawUnderLine;
        invalidate();
    }

    public void setLineTopSpace(int lineTopSpace) {
        this.lineTopSpace = lineTopSpace;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // getLayout is null before the first layout pass, so nothing extra is drawn until then.
        if (!isDrawUnderLine || lineDrawable == null || getLayout() == null) {
            return;
        }
        int left = getCompoundPaddingLeft();
        // Only the last text line's width is used, rounded up. For multi-line text the line is as
        // wide as the last line; for example, a width of 120.3 px gives 121.
        int textWidth = (int) Math.ceil(getLayout().getLineWidth(getLayout().getLineCount() - 1));
        // Falls back to 1 px when the drawable reports no intrinsic height (0 or -1), so the line
        // is never empty.
        int lineHeight = Math.max(lineDrawable.getIntrinsicHeight(), 1);
        // The line starts lineTopSpace pixels below the whole text block, measured from the top
        // padding.
        int top = getCompoundPaddingTop() + getLayout().getHeight() + lineTopSpace;
        // Pulls the line up so it stays inside the view's bottom edge. For example, with height
        // 40, top 38 and line height 4, top becomes 36.
        if (top + lineHeight > getHeight()) {
            top = getHeight() - lineHeight;
        }
        lineDrawable.setBounds(left, top, left + textWidth, top + lineHeight);
        lineDrawable.draw(canvas);
    }
}
