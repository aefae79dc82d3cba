/*
 * Extends TextView so that, when customDraw is on, it replaces normal drawing with its own. It
 * draws an optional rounded background, then an optional rounded stroke border, then textStr at
 * the horizontal center, optionally shifted, and centered vertically. The custom text and size are
 * kept apart from TextView's own: setTextStr and the int setTextSize feed only the custom path,
 * while setTextColor feeds both. Most setters only store a field, so changes show on the next
 * draw.
 */
package ctrip.android.flight.view.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import ctrip.foundation.FoundationContextHolder;

public class FlightTagTextView extends TextView {
    public static final int HighLight_TextSize = 13;
    public static final int Normal_TextSize = 11;
    private int borderColor;
    private int bgColor;
    /**
     * When false, onDraw falls through to normal TextView drawing and the custom fields are
     * ignored.
     */
    private boolean customDraw = false;
    private int borderWidth = 2;
    private String textStr = "";
    private boolean bold = false;
    private Paint.Align textGravity = Paint.Align.CENTER;
    private boolean textIsOffset = false;
    private int textOffsetValue = 0;
    private int textColor;
    /**
     * Held in dip and converted with dip2px at draw time.
     */
    private int textSize;
    private float cornerRadius;

    public FlightTagTextView(Context context) {
        super(context);
        this.borderColor = -1;
        this.textColor = 0;
        this.cornerRadius = 4.5f;
    }

    public FlightTagTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.borderColor = -1;
        this.textColor = 0;
        this.cornerRadius = 4.5f;
    }

    public FlightTagTextView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.borderColor = -1;
        this.textColor = 0;
        this.cornerRadius = 4.5f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!this.customDraw) {
            super.onDraw(canvas);
            return;
        }
        // The clip bounds serve as the drawing area for the background, the border and the
        // centering.
        Rect clipBounds = canvas.getClipBounds();
        Paint paint = new Paint();
        paint.setTextSize(dip2px(FoundationContextHolder.context, this.textSize));
        paint.setTextAlign(this.textGravity);
        paint.setAntiAlias(true);
        // -1 means skip; bgColor defaults to 0, so a transparent fill is drawn unless it is set.
        // Opaque white is also -1 as a color int, so it is skipped too.
        if (this.bgColor != -1) {
            paint.setColor(this.bgColor);
            canvas.drawRoundRect(new RectF(clipBounds), this.cornerRadius, this.cornerRadius, paint);
        }
        if (this.borderColor != -1) {
            Paint paint2 = new Paint();
            paint2.setAntiAlias(true);
            paint2.setColor(this.borderColor);
            // The stroke uses Paint's default width.
            paint2.setStyle(Paint.Style.STROKE);
            canvas.drawRoundRect(new RectF(clipBounds), this.cornerRadius, this.cornerRadius, paint2);
        }
        paint.setColor(this.textColor);
        paint.setTypeface(this.bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        // FontMetricsInt.top is negative (above the baseline) and bottom is positive. With a clip
        // of 0–40, top -30 and bottom 8, the baseline is 0 + (40 - 8 - 30)/2 + 30 = 31, so the
        // text spans 1 to 39.
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // baseline that centers the text vertically within the clip bounds
        int i = clipBounds.top + (clipBounds.bottom - clipBounds.top - fontMetricsInt.bottom + fontMetricsInt.top) / 2 - fontMetricsInt.top;
        if (this.textStr != null) {
            // x is the clip's center plus textOffsetValue; what that point means depends on
            // textGravity, since LEFT starts the text there and RIGHT ends it there.
            if (this.textIsOffset) {
                canvas.drawText(this.textStr, clipBounds.centerX() + this.textOffsetValue, i, paint);
            } else {
                canvas.drawText(this.textStr, clipBounds.centerX(), i, paint);
            }
        }
    }

    public static int sp2px(Context context, float f) {
        return (int) ((f * context.getResources().getDisplayMetrics().scaledDensity) + 0.5f);
    }

    /**
     * Adding 0.5 before truncating rounds to nearest; 11 dip at density 2.75 is 30.25 + 0.5 =
     * 30.75, which gives 30.
     */
    public static int dip2px(Context context, float f) {
        return (int) ((f * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    public void setCustomDraw(boolean z) {
        this.customDraw = z;
    }

    public void setBgColor(int i) {
        this.bgColor = i;
    }

    public void setBorderColor(int i) {
        this.borderColor = i;
    }

    public void setBorderWidth(int i) {
        this.borderWidth = i;
    }

    public void setTextStr(String str) {
        this.textStr = str;
    }

    /**
     * An int parameter makes this an overload, so setTextSize(11) binds here and sets only the
     * custom-draw size, not TextView's own size.
     */
    public void setTextSize(int i) {
        this.textSize = i;
    }

    @Override
    public void setTextColor(int i) {
        // Calling super keeps the normal TextView color in step with the custom-draw color.
        super.setTextColor(i);
        this.textColor = i;
    }

    public void setTextGravity(Paint.Align align) {
        this.textGravity = align;
    }

    public void setTextIsOffset(boolean z) {
        this.textIsOffset = z;
    }

    public void setTextOffsetValue(int i) {
        this.textOffsetValue = i;
    }

    public void setBold(boolean z) {
        this.bold = z;
    }
}
