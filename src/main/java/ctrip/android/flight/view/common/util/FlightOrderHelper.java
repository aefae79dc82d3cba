package ctrip.android.flight.view.common.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;

/**
 * Builds the two-part styled texts of the order pages: the first part in the first text style,
 * the second part in the second one. An empty part gets no span.
 */
public class FlightOrderHelper {

    private final Context context;

    public FlightOrderHelper(Context context) {
        this.context = context;
    }

    /** Dialog description: msg1 then msg2. */
    public SpannableStringBuilder buildDescription(String msg1, String msg2, int style1, int style2) {
        return build(msg1, msg2, style1, style2);
    }

    /** A prefix (e.g. the currency sign) then the value. */
    public SpannableStringBuilder buildStyledText(String prefix, String value, int prefixStyle, int valueStyle) {
        return build(prefix, value, prefixStyle, valueStyle);
    }

    /** A title then its body. */
    public SpannableStringBuilder buildTitleContent(String title, String body, int titleStyle, int bodyStyle) {
        return build(title, body, titleStyle, bodyStyle);
    }

    private SpannableStringBuilder build(String first, String second, int firstStyle, int secondStyle) {
        SpannableStringBuilder builder = new SpannableStringBuilder(first + second);
        if (first.length() > 0) {
            builder.setSpan(new TextAppearanceSpan(context, firstStyle), 0, first.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (second.length() > 0) {
            builder.setSpan(new TextAppearanceSpan(context, secondStyle), first.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }
}
