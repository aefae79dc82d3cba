/*
 * Turns text marked with paired tags, such as <orange>999<orange>, into a styled CharSequence
 * whose per-tag size, colour and bold come from a JSON object keyed by tag name.
 * getTextWithStyleTag first splits the text into (tag, segment) pairs, then appends each segment
 * to a SpannableStringBuilder with spans from getStyleSize, getStyleColor and getStyleIsBold.
 * Untagged segments carry the key "", so they always take the defaults. getStyleJson loads that
 * JSON by key through IncrementDBUtil. Lookup errors are logged and replaced by defaults.
 */
package ctrip.android.flight.util;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import ctrip.android.flight.bootstrap.IncrementDBUtil;
import ctrip.foundation.util.StringUtil;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * 通用飞机票样式StyleJson解析工具
 */
public class FlightTextStyleUtil {

    // <标签>文字内容<标签>，例如<orange>橙色内容999美金<orange>
    private static final String regxPattern = "<.*?>";

    /**
     * 获取去除Style后的文本内容
     */
    public static String getTextWithoutStyleTag(String srcText) {
        // The reluctant ".*?" matches each tag on its own, so "<a>x<a>" becomes "x" instead of
        // losing everything between the first "<" and the last ">".
        if (StringUtil.isEmpty(srcText)) {
            return "";
        }

        // 去掉tag标签
        return srcText.replaceAll(regxPattern, "");
    }

    /**
     * Example: "Pay <orange>999<orange> now" yields ("", "Pay "), ("orange", "999") and ("", "
     * now"), each appended with its own size, colour and weight.
     */
    public static CharSequence getTextWithStyleTag(String srcText, String styleJson, int defaultSize, String defaultColor) {
        if (StringUtil.isEmpty(srcText)) {
            return "";
        }

        String tag = null;
        int startIndex = 0;
        int endIndex;
        List<Map.Entry<String, String>> list = new ArrayList<>();
        try {
            // 解析Text
            Pattern pattern = Pattern.compile(regxPattern, Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(srcText);

            // A tag that differs from the open one is not treated as a boundary; it stays inside
            // the segment and is stripped by replaceAll.
            while (matcher.find()) {
                String matchKey = matcher.group().replace("<", "").replace(">", "");
                //第一次匹配到<>标签，标签前的文字不做样式处理
                if (tag == null) {
                    endIndex = matcher.start();
                    // When the text starts with a tag, startIndex stays 0, so the opening tag
                    // falls inside the later substring and is removed by replaceAll: "<b>Hi<b>"
                    // gives substring "<b>Hi" and then "Hi".
                    if (endIndex > startIndex) {
                        String str = srcText.substring(startIndex, endIndex).replaceAll(regxPattern, "");
                        list.add(new AbstractMap.SimpleEntry<>("", str));
                        startIndex = matcher.end();
                    }
                    tag = matchKey;//当前标签开始
                } else if (tag.equals(matchKey)) {
                    //用和开始一样的tag标签来结束当前标签
                    endIndex = matcher.start();
                    String str = srcText.substring(startIndex, endIndex).replaceAll(regxPattern, "");
                    list.add(new AbstractMap.SimpleEntry<>(tag, str));
                    // Moving past the closing tag means the next segment starts right after it.
                    startIndex = matcher.end();
                    tag = null;//当前标签结束
                }
            }

            // This picks up text after the last closing tag, or everything after an opening tag
            // that never closes, which then gets key "" and default styling.
            if (startIndex < srcText.length()) {
                String str = srcText.substring(startIndex).replaceAll(regxPattern, "");
                list.add(new AbstractMap.SimpleEntry<>("", str));
            }

            SpannableStringBuilder sp = new SpannableStringBuilder();

            for (Map.Entry<String, String> entry : list) {
                // startIndex and endIndex are reused here as the span range inside the builder,
                // not positions in srcText.
                startIndex = sp.length();
                String key = entry.getKey();
                sp.append(entry.getValue());
                endIndex = sp.length();

                int size = FlightTextStyleUtil.getStyleSize(styleJson, key, defaultSize);
                int color = FlightTextStyleUtil.getStyleColor(styleJson, key, defaultColor);
                boolean isBold = FlightTextStyleUtil.getStyleIsBold(styleJson, key);

                // Each segment parses styleJson three times, once in each getter.
                applyStyleSpans(sp, startIndex, endIndex, size, color, isBold);
            }

            return sp;
        } catch (Exception e) {
            // Any failure, such as an unparsable defaultColor escaping getStyleColor, yields ""
            // and not partly styled text.
            FlightLogUtil.logException("FlightMiddlePackageTabView", e);
        }

        return "";
    }

    private static void applyStyleSpans(SpannableStringBuilder sp, int startIndex, int endIndex, int size, int color, boolean isBold) {
        // The true flag makes the size count in dp, matching the unit the JSON stores.
        sp.setSpan(new AbsoluteSizeSpan(size, true), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new StyleSpan(isBold ? Typeface.BOLD : Typeface.NORMAL), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new ForegroundColorSpan(color), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * 获取第一个标签tag标识
     *
     * @return tag标识
     */
    public static String getFirstStyleTagKey(String srcText) {
        // Returns the name of the first tag, or "" when there is none; "a<orange>b<orange>" gives
        // "orange".
        String result = "";
        if (StringUtil.isEmpty(srcText)) {
            return result;
        }

        // 解析Text
        Pattern pattern = Pattern.compile(regxPattern, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(srcText);

        // 找到第一个<>，作为默认Style
        if (matcher.find()) {
            result = matcher.group().replace("<", "").replace(">", "");
        }
        return result;
    }

    /***
     * 根据tagKey获取对应颜色
     * @param styleJson 颜色Style存储对应Json
     * @param tagKey    标签tag标识
     * @param defaultColor 默认颜色
     */
    public static int getStyleColor(String styleJson, String tagKey, String defaultColor) {
        int result;
        if (StringUtil.isEmpty(styleJson) || StringUtil.isEmpty(tagKey)) {
            // Color.parseColor throws IllegalArgumentException for an unparsable default, and this
            // branch does not catch it.
            result = Color.parseColor(defaultColor);
        } else {
            try {
                JSONObject styleObject = new JSONObject(styleJson);
                // A missing tag key or "color" field throws JSONException, which leads to the
                // default colour.
                JSONObject tagKeyObject = styleObject.getJSONObject(tagKey);
                result = Color.parseColor(tagKeyObject.getString("color"));
            } catch (Exception e) {
                FlightLogUtil.logException("FlightMiddlePackageTabView", e);
                // The same parse of defaultColor can throw from inside this catch block and reach
                // the caller.
                result = Color.parseColor(defaultColor);
            }
        }
        return result;
    }

    /***
     * 根据tagKey获取对应字体大小，存储单位为dp
     *
     * @param styleJson 字体Style存储对应Json
     * @param tagKey    标签tag标识
     * @param defaultSize 默认字体大小
     */
    public static int getStyleSize(String styleJson, String tagKey, int defaultSize) {
        int textSize = defaultSize;
        if (StringUtil.isEmpty(styleJson) || StringUtil.isEmpty(tagKey)) {
            return textSize;
        }
        try {
            JSONObject styleObject = new JSONObject(styleJson);
            JSONObject tagKeyObject = styleObject.getJSONObject(tagKey);
            // A missing "size" or a missing tag object falls through to defaultSize.
            int dpFontSize = tagKeyObject.getInt("size");
            return dpFontSize;
        } catch (Exception e) {
            FlightLogUtil.logException("FlightMiddlePackageTabView", e);
        }

        return textSize;
    }

    /***
     * 根据tagKey获取对应字体粗体状态，weight为true对应粗体
     *
     * @param styleJson 字体Style存储对应Json
     * @param tagKey    标签tag标识
     */
    public static boolean getStyleIsBold(String styleJson, String tagKey) {
        boolean isWeight = false;
        if (StringUtil.isEmpty(styleJson) || StringUtil.isEmpty(tagKey)) {
            return isWeight;
        }
        try {
            JSONObject styleObject = new JSONObject(styleJson);
            JSONObject tagKeyObject = styleObject.getJSONObject(tagKey);
            // A missing "weight" leaves the result false, so the text is not bold.
            isWeight = tagKeyObject.getBoolean("weight");
        } catch (Exception e) {
            FlightLogUtil.logException("FlightMiddlePackageTabView", e);
        }

        return isWeight;
    }

    /**
     *  获取去除空白字符的StyleJson
     */
    public static String getStyleJson(String lineId) {
        String styleJson = IncrementDBUtil.getTableFlightStaticDataByKey(lineId);
        if (StringUtil.isEmpty(styleJson)) {
            return "";
        }
        // Every run of whitespace is removed, including any inside JSON string values.
        return styleJson.replaceAll("\\s+", "");
    }
}
