/*
 * Static string helpers for passenger names, emails, invoice titles and URLs, for amount and date
 * formatting, and for length trimming. Most checks delete the allowed characters with a regex and
 * test what is left, where [一-龥] is the common CJK ideograph block.
 */
package ctrip.android.flight.view.common.util;

import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FlightStringUtil {
    /**
     * True when text holds only CJK ideographs and ASCII letters, plus whitespace if isSpace and
     * digits if isNum; "Li Na" passes with isSpace and fails without it.
     */
    public static boolean isConSpeCharacters(String text, boolean isSpace, boolean isNum) {
        if (isSpace) {
            return isNum ? text.replaceAll("[一-龥]*[a-z]*[A-Z]*\\d*\\s*", "").length() == 0 : text.replaceAll("[一-龥]*[a-z]*[A-Z]*\\s*", "").length() == 0;
        }
        return isNum ? text.replaceAll("[一-龥]*[a-z]*[A-Z]*\\d*", "").length() == 0 : text.replaceAll("[一-龥]*[a-z]*[A-Z]*", "").length() == 0;
    }

    /**
     * True when text holds only ASCII letters, plus plain spaces when isSpace; an empty string
     * gives true.
     */
    public static boolean isEnglishString(String text, boolean isSpace) {
        if (isSpace) {
            return text.replaceAll("[a-z]*[A-Z]*[ ]*", "").length() == 0;
        }
        return text.replaceAll("[a-z]*[A-Z]*", "").length() == 0;
    }

    /**
     * Type 0 looks at the text from its first Latin letter on and reports whether anything other
     * than letters, digits and whitespace remains, so "张San" gives false and "Zhang三" gives true.
     * Type 1 reports whether any CJK ideograph appears anywhere. Empty text and other types give
     * false.
     */
    public static boolean isContainHanZi(String text, int insertTicketTitleType) {
        int letterStart = 0;
        boolean matched = false;
        if (!StringUtil.emptyOrNull(text)) {
            switch (insertTicketTitleType) {
                case 0:
                    // skip everything before the first latin letter
                    while (letterStart < text.length() && !text.substring(letterStart, letterStart + 1).matches("[a-zA-Z]")) {
                        letterStart++;
                    }
                    // With no latin letter, letterStart equals the length and tail is empty, so type
                    // 0 yields false.
                    String tail = text.substring(letterStart, text.length());
                    if (!StringUtil.emptyOrNull(tail.replaceAll("[a-z]*[A-Z]*\\d*\\s*", ""))) {
                        matched = true;
                        break;
                    }
                    break;
                case 1:
                    if (text.replaceAll("[一-龥]*", "").length() != text.length()) {
                        matched = true;
                        break;
                    }
                    break;
            }
        }
        return matched;
    }

    /**
     * Any character outside ASCII letters and digits counts, including spaces and CJK; null gives
     * false.
     */
    public static boolean isContainSpecialChar(String text) {
        if (text == null) {
            return false;
        }
        return text.replaceAll("[^A-Za-z0-9]", "").length() != text.length();
    }

    public static boolean isContainLower(String text) {
        if (text == null) {
            return false;
        }
        return text.replaceAll("[a-z]", "").length() != text.length();
    }

    /**
     * Keeps only the characters allowed by type: 0 keeps CJK, letters and digits; 1 keeps letters
     * and spaces; 2 keeps letters; 3 keeps letters and digits; 5 keeps CJK and letters; other
     * types keep CJK, letters, whitespace and digits.
     */
    public static String replaceAllSpec(String title, int type) {
        String result = null;
        switch (type) {
            case 0:
                result = title.replaceAll("[^一-龥A-Za-z\\d]", "");
                break;
            case 1:
                result = title.replaceAll("[^A-Za-z ]", "");
                break;
            case 2:
                result = title.replaceAll("[^A-Za-z]", "");
                break;
            case 3:
                result = title.replaceAll("[^A-Za-z0-9]", "");
                break;
            // Type 4 keeps the part before the first Latin letter unchanged and removes CJK
            // ideographs from the rest, so "张San李" becomes "张San".
            case 4:
                int i = 0;
                while (i < title.length() && !title.substring(i, i + 1).matches("[a-zA-Z]")) {
                    i++;
                }
                String firstName = title.substring(0, i);
                if (i != title.length() - 1) {
                    String lastName = title.substring(i, title.length());
                    firstName = firstName + lastName.replaceAll("[一-龥]", "");
                }
                result = firstName;
                break;
            case 5:
                result = title.replaceAll("[^一-龥A-Za-z]", "");
                break;
            default:
                result = title.replaceAll("[^一-龥A-Za-z\\s\\d]", "");
                break;
        }
        return result;
    }

    public static boolean isValidEmailAddress(String email) {
        String regValidEmail = "^[a-zA-Z0-9_-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$";
        Pattern pattern = Pattern.compile(regValidEmail);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }

    public static boolean isValidInvoiceTitle(String invoiceTitle) {
        // Allows letters, CJK, parentheses, slash and dot only; because of the star, an empty
        // title also matches.
        String regValidInvoiceTitle = "[一-龥a-zA-Z()/.]*";
        Pattern pattern = Pattern.compile(regValidInvoiceTitle);
        Matcher matcher = pattern.matcher(invoiceTitle);
        return matcher.matches();
    }

    /**
     * Formats to two decimals with a dot separator whatever the locale, drops a ".00" part, then
     * trims trailing zeros: 3.1f gives "3.10" and then "3.1", and 2f gives "2".
     */
    public static String floatSubZero(float num) {
        DecimalFormat df = new DecimalFormat("#0.00", new DecimalFormatSymbols(Locale.US));
        String s = df.format(num).toString();
        String[] strings = s.split("\\.");
        if (strings != null && strings[1].equals("00")) {
            s = strings[0];
        }
        return subZeroAndDot(s);
    }

    /**
     * Only strings with a dot after their first character are trimmed: "1.50" becomes "1.5", and
     * "2.00" becomes "2." and then "2".
     */
    public static String subZeroAndDot(String s) {
        int index = s.indexOf(".");
        if (index > 0) {
            String withoutZeros = s.replaceAll("0+?$", "");
            return withoutZeros.replaceAll("[.]$", "");
        }
        return s;
    }

    public static String halfUpToDecimalString(long v) {
        return halfUpToDecimalString(v, 4);
    }

    /**
     * Reads v as hundredths and rounds to a whole number. mode is a BigDecimal rounding mode, and
     * the default 4 is ROUND_HALF_UP, so 150 gives "2" and 149 gives "1". 300 takes the shortcut
     * to "3", and negative values give "".
     */
    public static String halfUpToDecimalString(long v, int mode) {
        if (v < 0) {
            return "";
        }
        if (v == 0) {
            return "0";
        }
        if (v % 100 == 0) {
            return String.valueOf(v / 100);
        }
        BigDecimal b = new BigDecimal(String.valueOf(v / 100.0f));
        return new StringBuffer().append(b.setScale(0, mode)).toString();
    }

    /**
     * Parses Str with the given pattern and rewrites it as yyyyMMdd; empty input gives null and a
     * parse failure gives "".
     */
    public static String getSimpleFormatString(String Str, String formatSt) {
        String ShowValue = "";
        if (StringUtil.emptyOrNull(Str)) {
            return null;
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formatSt);
        try {
            Date date = simpleDateFormat.parse(Str);
            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyyMMdd");
            ShowValue = outputFormat.format(date);
            return ShowValue;
        } catch (Exception e) {
            LogUtil.e("输入的格式与类型不匹配报错");
            return ShowValue;
        }
    }

    /**
     * Month and day below 10 get a leading zero, so month 3 and day 7 become "03" and "07"; the
     * year is appended without padding.
     */
    public static String getSimpleFormatString(int year, int month, int day) {
        StringBuilder sb = new StringBuilder();
        sb.append(year);
        if (month < 10) {
            sb.append("0");
        }
        sb.append(month);
        if (day < 10) {
            sb.append("0");
        }
        sb.append(day);
        return sb.toString();
    }

    /**
     * When showWeek is set, the weekday text from DateUtil is appended after a space.
     */
    public static String getFormatString(String calendar, boolean showWeek) {
        String showValue = DateUtil.CalendarStrBySimpleDateFormat(calendar, 17);
        if (showWeek) {
            Calendar dateCalendar = DateUtil.getCalendarByDateTimeStr(calendar);
            return showValue + " " + DateUtil.getShowWeekByCalendar2(dateCalendar);
        }
        return showValue;
    }

    /**
     * Counts UTF-8 bytes, so "a中" gives 4; empty text gives 0.
     */
    public static int getStringBytesLength(String text) {
        int length = 0;
        if (!StringUtil.isEmpty(text)) {
            try {
                length = text.getBytes("utf-8").length;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return length;
    }

    /**
     * Keeps limit-1 characters and appends "...", so "abcdef" with limit 4 becomes "abc..."; short
     * strings and limits below 2 are returned unchanged.
     */
    public static String stringLengthLimit(String srcString, int limit) {
        String destString = srcString;
        if (!StringUtil.emptyOrNull(srcString) && srcString.length() > limit && limit > 1) {
            destString = srcString.substring(0, limit - 1) + "...";
        }
        return destString;
    }

    /**
     * Inserts a line break before the character at index, so "abcdef" at 3 becomes "abc\ndef";
     * this happens only when index is from 2 to length-1.
     */
    public static String stringLengthFold(String srcString, int index) {
        String destString = srcString;
        if (!StringUtil.emptyOrNull(srcString) && srcString.length() > index && index > 1) {
            StringBuilder builder = new StringBuilder(srcString);
            builder.insert(index, '\n');
            destString = builder.toString();
        }
        return destString;
    }

    public static boolean isUrl(String srcString) {
        if (StringUtil.emptyOrNull(srcString)) {
            return false;
        }
        String regex = "http(s)?://.*";
        return Pattern.compile(regex).matcher(srcString).matches();
    }
}
