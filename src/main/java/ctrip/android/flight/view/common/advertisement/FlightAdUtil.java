package ctrip.android.flight.view.common.advertisement;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import ctrip.android.flight.business.common.model.FioContentInformationModel;

import java.util.List;

/**
 * Texts and links of the ad bars: the server's content pieces joined into one styled text, and the
 * ad link opened the way the other ad views open theirs.
 */
public class FlightAdUtil {

    /**
     * Each piece keeps its colour (e.g. "FF0000"; empty = the view's colour), bold flag and size
     * (1 small, 3 large, 0 and 2 medium).
     */
    public static SpannableStringBuilder buildSpannableText(List<FioContentInformationModel> contentList) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (contentList == null) {
            return builder;
        }
        for (FioContentInformationModel content : contentList) {
            if (TextUtils.isEmpty(content.content)) {
                continue;
            }
            int start = builder.length();
            builder.append(content.content);
            int end = builder.length();
            if (!TextUtils.isEmpty(content.color)) {
                String color = content.color.startsWith("#") ? content.color : "#" + content.color;
                builder.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, end, 33);
            }
            if (content.bold) {
                builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, 33);
            }
            if (content.size == 1) {
                builder.setSpan(new RelativeSizeSpan(0.85f), start, end, 33);
            } else if (content.size == 3) {
                builder.setSpan(new RelativeSizeSpan(1.2f), start, end, 33);
            }
        }
        return builder;
    }

    public static void callTrafficH5(String url, String title) {
        AdIntentHelper.jumpToUrl(url, title);
    }
}
