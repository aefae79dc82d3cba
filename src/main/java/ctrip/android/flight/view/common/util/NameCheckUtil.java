/*
 * Checks and cleans passenger name input against a set of allowed characters chosen by mode. The
 * set is built as a regex character class and used either to match the whole string or to strip
 * every other character. Further helpers check Chinese info names, English names, upper case and
 * email shape, and print a float without trailing zeros.
 */
package ctrip.android.flight.view.common.util;

import java.math.BigDecimal;
import java.util.regex.Pattern;

import ctrip.foundation.util.StringUtil;

/**
 * 乘客姓名输入的字符校验与清理。字符类型（mode）：
 * 1 英文名（字母、空格）；2 英文姓（字母、空格、汉字）；3 军人证等证件号（汉字、字母、数字）；
 * 4 中文信息名（汉字、字母、"/"）；5 中文姓名（汉字、字母、"/"、空格）。
 */
public class NameCheckUtil {

    private static final String CHINESE = "\\u4e00-\\u9fa5";

    /**
     * Any mode other than 1 to 4 gets the widest set, the same as mode 5.
     */
    private static String charClass(int mode) {
        switch (mode) {
            case 1:
                return "A-Za-z ";
            case 2:
                return "A-Za-z " + CHINESE;
            case 3:
                return "A-Za-z0-9" + CHINESE;
            case 4:
                return "A-Za-z/" + CHINESE;
            case 5:
            default:
                return "A-Za-z/ " + CHINESE;
        }
    }

    /**
     * 单个字符（或整串）都是 mode 允许的字符
     */
    public static boolean matchesCharType(String text, int mode) {
        // Null or empty text never matches; otherwise every character must be in the set.
        return !StringUtil.emptyOrNull(text) && text.matches("[" + charClass(mode) + "]+");
    }

    public static boolean containsInvalidChars(String text, int mode) {
        // Empty text counts as having no invalid characters.
        return !StringUtil.emptyOrNull(text) && !matchesCharType(text, mode);
    }

    /**
     * 去掉 mode 不允许的字符
     */
    public static String filterInvalidChars(String text, int mode) {
        if (StringUtil.emptyOrNull(text)) {
            return "";
        }
        // e.g. "Li Lei1" in mode 1 becomes "Li Lei". Text with no allowed characters becomes
        // empty.
        return text.replaceAll("[^" + charClass(mode) + "]", "");
    }

    public static String sanitizeName(String text, int mode) {
        return filterInvalidChars(text, mode);
    }

    public static String truncateName(String text, int mode) {
        return filterInvalidChars(text, mode);
    }

    /**
     * 英文名（isGivenName）只许字母和空格，英文姓还可以有汉字；空串算合法
     */
    public static boolean isValidName(String text, boolean isGivenName) {
        return StringUtil.emptyOrNull(text) || matchesCharType(text, isGivenName ? 1 : 2);
    }

    /**
     * 乘客姓名：中文名或英文名（姓/名）
     */
    public static boolean isValidName(String text) {
        // Surrounding spaces are trimmed before the check, but empty text is invalid here, unlike
        // in the two-argument overload.
        return !StringUtil.emptyOrNull(text) && matchesCharType(text.trim(), 5);
    }

    public static boolean isValidEnglishName(String text, boolean allowEmpty) {
        if (StringUtil.emptyOrNull(text)) {
            return allowEmpty;
        }
        return matchesCharType(text, 1);
    }

    /**
     * 中文姓名（汉字、字母、"/"，allowSpace 时还可以有空格）；空串没有可改的，算合法；requireChinese 时至少要有一个汉字
     */
    public static boolean isValidChineseName(String text, boolean requireChinese, boolean allowSpace) {
        if (StringUtil.emptyOrNull(text)) {
            return true;
        }
        // The Chinese-character check comes first, so a name of only letters fails when
        // requireChinese is set, even though its characters are allowed.
        if (requireChinese && !Pattern.compile("[" + CHINESE + "]").matcher(text).find()) {
            return false;
        }
        return matchesCharType(text, allowSpace ? 5 : 4);
    }

    /**
     * 中文信息名不合规：从 from 起，汉字后面又跟了字母以外的汉字（如 "张san李"），或以 "/" 开头或结尾
     */
    public static boolean isChineseInfoNameInvalid(String text, int from) {
        if (StringUtil.emptyOrNull(text) || from >= text.length()) {
            return false;
        }
        // A negative from is treated as 0.
        String part = text.substring(Math.max(from, 0));
        if (part.startsWith("/") || part.endsWith("/")) {
            return true;
        }
        // Matches a Chinese character, one or more letters, then another Chinese character
        // anywhere in the part.
        return Pattern.compile("[" + CHINESE + "][A-Za-z]+[" + CHINESE + "]").matcher(part).find();
    }

    /**
     * 全是英文字母和空格的名字
     */
    public static boolean isEnglishName(String text) {
        return !StringUtil.emptyOrNull(text) && text.matches("[A-Za-z ]+");
    }

    /**
     * 英文名里有小写字母
     */
    public static boolean needsUppercase(String text) {
        // Compares with the upper-case form, so text without letters never needs upper case.
        return !StringUtil.emptyOrNull(text) && !text.equals(text.toUpperCase());
    }

    public static boolean isValidEmail(String email) {
        return !StringUtil.emptyOrNull(email) && email.trim().matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    }

    /**
     * 数字去掉多余的 0：80.0 → "80"，12.50 → "12.5"
     */
    public static String formatNumber(float number) {
        // Going through String.valueOf gives the float's short decimal form rather than its exact
        // binary value. stripTrailingZeros turns 80.0 into 8E+1, and setScale(0) brings that
        // negative scale back to 0 so it prints 80.
        BigDecimal value = new BigDecimal(String.valueOf(number)).stripTrailingZeros();
        return value.scale() < 0 ? value.setScale(0).toPlainString() : value.toPlainString();
    }
}
