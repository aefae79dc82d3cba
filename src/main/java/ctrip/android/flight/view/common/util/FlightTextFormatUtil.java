package ctrip.android.flight.view.common.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;

import ctrip.foundation.FoundationContextHolder;

/**
 * Builds styled texts for the booking pages.
 */
public class FlightTextFormatUtil {

    /**
     * The currency symbol followed by the amount, each in its own text appearance style, e.g. "￥" + "1150".
     */
    public static CharSequence buildPriceText(String symbol, String price, int symbolStyle, int priceStyle) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(symbol);
        builder.setSpan(new TextAppearanceSpan(FoundationContextHolder.getContext(), symbolStyle), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int start = builder.length();
        builder.append(price);
        builder.setSpan(new TextAppearanceSpan(FoundationContextHolder.getContext(), priceStyle), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }
}
