package ctrip.android.flight.view.common.util;

import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import ctrip.foundation.FoundationContextHolder;

/**
 * Text with a unit after it (a score and "分"): the whole text in the given color, the unit in the
 * given smaller size.
 */
public class FlightTextUtil {

    public static CharSequence buildTextWithUnit(String text, String unit, int colorRes, int unitSizeRes) {
        Resources resources = FoundationContextHolder.getContext().getResources();
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(text == null ? "" : text);
        int unitStart = builder.length();
        if (unit != null) {
            builder.append(unit);
        }
        builder.setSpan(new ForegroundColorSpan(resources.getColor(colorRes)), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (unitStart < builder.length()) {
            builder.setSpan(new AbsoluteSizeSpan(resources.getDimensionPixelSize(unitSizeRes)), unitStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }
}
