package ctrip.android.flight.view.common.util;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.support.v4.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 解析服务端下发的带标记文案（如 "经济舱<b>特价</b>"）：标记内的文字着重显示，其余为普通文字。
 */
public class FlightSubClassParser {

    private static final Pattern TAG_PATTERN = Pattern.compile("<([^>/]*)>([^<]*)</[^>]*>");
    private static final Pattern COLOR_PATTERN = Pattern.compile("#[0-9a-fA-F]{6,8}");

    private static FlightSubClassParser instance;

    public static FlightSubClassParser getInstance() {
        if (instance == null) {
            instance = new FlightSubClassParser();
        }
        return instance;
    }

    /**
     * 按顺序拆成 (标记, 文字) 片段；普通文字的标记为空串。文字依次相连即去掉标记后的文案。
     */
    public static List<Pair<String, String>> parseFlightSubClass(String source) {
        List<Pair<String, String>> parts = new ArrayList<>();
        if (source == null) {
            return parts;
        }
        Matcher matcher = TAG_PATTERN.matcher(source);
        int last = 0;
        while (matcher.find()) {
            if (matcher.start() > last) {
                parts.add(new Pair<>("", source.substring(last, matcher.start())));
            }
            parts.add(new Pair<>(matcher.group(1), matcher.group(2)));
            last = matcher.end();
        }
        if (last < source.length()) {
            parts.add(new Pair<>("", source.substring(last)));
        }
        return parts;
    }

    /**
     * 一个样式时全部文字用它；两个样式时第一个给普通文字、第二个给标记内文字。标记里自带颜色（如 color='#FF7300'）时标记内文字用该颜色。
     */
    public CharSequence parse(String source, ColorStyle... styles) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (Pair<String, String> part : parseFlightSubClass(source)) {
            int start = builder.length();
            builder.append(part.second);
            String color = null;
            boolean tagged = part.first.length() > 0;
            if (tagged) {
                Matcher colorMatcher = COLOR_PATTERN.matcher(part.first);
                if (colorMatcher.find()) {
                    color = colorMatcher.group();
                }
            }
            if (color == null && styles != null && styles.length > 0) {
                ColorStyle style = tagged && styles.length > 1 ? styles[1] : styles[0];
                color = style.getColor();
            }
            if (color != null && builder.length() > start) {
                try {
                    builder.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (IllegalArgumentException e) {
                    // 颜色写错时文字保持默认颜色
                }
            }
        }
        return builder;
    }

    public static class ColorStyle {
        /** 文字颜色，如 "#FF991C" */
        public String color;
        /** 文字颜色（较早的调用方这样命名） */
        public String text;

        String getColor() {
            return color != null ? color : text;
        }
    }
}
