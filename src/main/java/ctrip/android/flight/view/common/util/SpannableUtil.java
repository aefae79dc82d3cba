/*
 * Builds styled text by joining strings and giving each piece its own TextAppearanceSpan, with
 * each int argument passed to that span as its appearance resource. Spans use flag 33,
 * Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at a span's edge does not take its style.
 */
package ctrip.android.flight.view.common.util;

import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;

import ctrip.base.component.CtripBaseApplication;

public class SpannableUtil {
    /**
     * The pieces share offsets in the joined string: s1 "¥" and s2 "120" give spans [0,1) and
     * [1,4). Empty pieces get no span, and without an application instance the result is null.
     */
    public static SpannableStringBuilder getSpannableString(String s1, String s2, int size1, int size2) {
        String str = s1 + s2;
        int len = s1.length();
        int total = str.length();
        if (CtripBaseApplication.getInstance() != null) {
            SpannableStringBuilder style = new SpannableStringBuilder(str);
            if (len != 0) {
                style.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance(), size1), 0, len, 33);
            }
            if (total != len) {
                style.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance(), size2), len, total, 33);
            }
            return style;
        }
        return null;
    }

    /**
     * Null arrays, or arrays of different lengths, give null. Spans run back to back over the
     * joined text, and an empty element still gets a zero-length span.
     */
    public static SpannableStringBuilder getSpannableText(String[] strArray, int[] sizeArray) {
        if (strArray == null || sizeArray == null || strArray.length != sizeArray.length) {
            return null;
        }
        String str = "";
        for (String element : strArray) {
            str = str + element;
        }
        SpannableStringBuilder style = new SpannableStringBuilder(str);
        int index = 0;
        for (int i = 0; i < strArray.length; i++) {
            int len = strArray[i].length();
            int spanEnd = index + len;
            style.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance(), sizeArray[i]), index, spanEnd, 33);
            index = spanEnd;
        }
        return style;
    }

    /**
     * Works like the two-part version with a third piece; s1 "a", s2 "bc" and s3 "d" give spans
     * [0,1), [1,3) and [3,4).
     */
    public static SpannableStringBuilder getSpannableString(String s1, String s2, String s3, int size1, int size2, int size3) {
        String str = s1 + s2 + s3;
        int len1 = s1.length();
        int len2 = (s1 + s2).length();
        int total = str.length();
        if (CtripBaseApplication.getInstance() != null) {
            SpannableStringBuilder style = new SpannableStringBuilder(str);
            if (len1 != 0) {
                style.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance(), size1), 0, len1, 33);
            }
            if (len1 != len2) {
                style.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance(), size2), len1, len2, 33);
            }
            if (len2 != total) {
                style.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance(), size3), len2, total, 33);
                return style;
            }
            return style;
        }
        return null;
    }
}
