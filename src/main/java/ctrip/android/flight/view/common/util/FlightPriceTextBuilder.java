/*
 * Builds a string from two parts, each colored by a color resource, and leaves out a null part;
 * e.g. "¥" and "1150" give spans over 0–1 and 1–5.
 */
package ctrip.android.flight.view.common.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Builds text from two parts, each in its own color (color resource ids).
 */
public class FlightPriceTextBuilder {

    private final Context context;

    public FlightPriceTextBuilder(Context context) {
        this.context = context;
    }

    public CharSequence buildColoredText(String first, String second, int firstColorRes, int secondColorRes) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        append(builder, first, firstColorRes);
        append(builder, second, secondColorRes);
        return builder;
    }

    private void append(SpannableStringBuilder builder, String text, int colorRes) {
        if (text == null) {
            return;
        }
        // Each span starts at the current end, so it covers only the text appended here. The color
        // is looked up through the context's resources on every call.
        int start = builder.length();
        builder.append(text);
        builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(colorRes)), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
