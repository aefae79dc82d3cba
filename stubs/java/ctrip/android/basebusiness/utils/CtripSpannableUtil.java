// Stand-in for the host app's ctrip.android.basebusiness.utils.CtripSpannableUtil: text styled with a text
// appearance.
package ctrip.android.basebusiness.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;

public class CtripSpannableUtil {

    private final Context context;

    public CtripSpannableUtil(Context context) {
        this.context = context;
    }

    public SpannableString getSpannableString(String text, int styleResId) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        if (spannable.length() > 0 && styleResId != 0) {
            spannable.setSpan(new TextAppearanceSpan(context, styleResId), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
