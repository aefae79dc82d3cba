/*
 * Image span that reserves line height around its drawable and draws it vertically centred on the
 * middle of the surrounding text, not on the baseline.
 */
package ctrip.android.flight.view.common.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.style.ImageSpan;

public class CenterAlignImageSpan extends ImageSpan {
    public CenterAlignImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override // android.text.style.ReplacementSpan
    public int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        // The reported width is the drawable's right bound. When font metrics are passed in, they
        // are rewritten so the line fits the drawable.
        Rect bounds = getDrawable().getBounds();
        if (fontMetricsInt != null) {
            Paint.FontMetricsInt paintMetrics = paint.getFontMetricsInt();
            int fontHeight = paintMetrics.bottom - paintMetrics.top;
            int drawableHeight = bounds.bottom - bounds.top;
            // For a 40 px font and a 20 px drawable, above is 10 + 10 = 20 and below is 10 - 10 =
            // 0.
            int above = (fontHeight / 4) + (drawableHeight / 2);
            int below = (drawableHeight / 2) - (fontHeight / 4);
            fontMetricsInt.ascent = -above;
            fontMetricsInt.top = -above;
            fontMetricsInt.bottom = below;
            fontMetricsInt.descent = below;
        }
        return bounds.right;
    }

    @Override // android.text.style.DynamicDrawableSpan
    public void draw(@NonNull Canvas canvas, CharSequence charSequence, int start, int end, float f, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // The midpoint of ascent and descent around baseline y, minus half the drawable height.
        // With y 100, ascent -30, descent 10 and bottom 20, the midpoint is 90 and transY is 80.
        int transY = ((y + fontMetricsInt.descent + y + fontMetricsInt.ascent) / 2) - (drawable.getBounds().bottom / 2);
        // Save and restore keep the translation from affecting later drawing on the canvas.
        canvas.save();
        canvas.translate(f, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
