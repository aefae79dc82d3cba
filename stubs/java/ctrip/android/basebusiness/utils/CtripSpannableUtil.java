// Stand-in for the host app's ctrip.android.basebusiness.utils.CtripSpannableUtil: text styled with a text
// appearance.
package ctrip.android.basebusiness.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;

public class CtripSpannableUtil {

    private final Context context;

    public CtripSpannableUtil(Context context) {
        this.context = context;
    }

    public SpannableStringBuilder getSpannableString(String text, int styleResId) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        append(builder, text, styleResId);
        return builder;
    }

    /** first in firstStyle followed by second in secondStyle. */
    public SpannableStringBuilder getSpannableString(String first, String second, int firstStyle, int secondStyle) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        append(builder, first, firstStyle);
        append(builder, second, secondStyle);
        return builder;
    }

    private void append(SpannableStringBuilder builder, String text, int styleResId) {
        if (text == null || text.length() == 0) {
            return;
        }
        int start = builder.length();
        builder.append(text);
        if (styleResId != 0) {
            builder.setSpan(new TextAppearanceSpan(context, styleResId), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
