// Stand-in for the host app's ctrip.foundation.util.StringUtil: null-safe emptiness tests, number parsing
// with defaults, price formatting (amounts in fen), cutting and splitting of display strings.
package ctrip.foundation.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class StringUtil {

    public static boolean emptyOrNull(String str) {
        return str == null || str.length() == 0;
    }

    /** True when any of the strings is null or empty. */
    public static boolean emptyOrNull(String... strs) {
        for (String str : strs) {
            if (emptyOrNull(str)) {
                return true;
            }
        }
        return false;
    }

    public static String emptyOrDefault(String str, String defaultStr) {
        return emptyOrNull(str) ? defaultStr : str;
    }

    /** True when every value of the {value, name} pairs is non-empty; else the first empty name goes to builder. */
    public static boolean checkEmptyOrNull(String[][] valueAndNames, StringBuilder builder) {
        if (valueAndNames == null) {
            return true;
        }
        for (String[] pair : valueAndNames) {
            if (pair == null || pair.length == 0) {
                continue;
            }
            if (emptyOrNull(pair[0])) {
                if (builder != null) {
                    builder.append(pair.length > 1 ? pair[1] : "").append(" is empty or null");
                }
                return false;
            }
        }
        return true;
    }

    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    public static boolean isBlank(String str) {
        return isEmpty(str);
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }

    public static boolean equals(String first, String second) {
        return first == null ? second == null : first.equals(second);
    }

    public static boolean equalsIgnoreCase(String first, String second) {
        return first == null ? second == null : first.equalsIgnoreCase(second);
    }

    /** True when both strings are the same text (null-safe, surrounding blanks ignored). */
    public static boolean stringCompare(String first, String second) {
        if (first == null || second == null) {
            return first == second;
        }
        return first.trim().equals(second.trim());
    }

    public static int toInt(String str) {
        return toInt(str, 0);
    }

    public static int toInt(String str, int defaultValue) {
        if (isEmpty(str)) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static long toLong(String str) {
        if (isEmpty(str)) {
            return 0L;
        }
        try {
            return Long.parseLong(str.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public static float toFloat(String str) {
        if (isEmpty(str)) {
            return 0f;
        }
        try {
            return Float.parseFloat(str.trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    public static double toDouble(String str) {
        if (isEmpty(str)) {
            return 0d;
        }
        try {
            return Double.parseDouble(str.trim());
        } catch (NumberFormatException e) {
            return 0d;
        }
    }

    /** An amount in fen as yuan, e.g. 12350 -> "123.5", 12300 -> "123". */
    public static String toDecimalString(int fen) {
        return toDecimalString((long) fen);
    }

    public static String toDecimalString(long fen) {
        BigDecimal yuan = BigDecimal.valueOf(fen).movePointLeft(2).stripTrailingZeros();
        return yuan.scale() < 0 ? yuan.setScale(0).toPlainString() : yuan.toPlainString();
    }

    /** The same for a fractional amount of fen (e.g. a float total); fractions of a fen are kept. */
    public static String toDecimalString(double fen) {
        BigDecimal yuan = BigDecimal.valueOf(fen).movePointLeft(2).stripTrailingZeros();
        return yuan.scale() < 0 ? yuan.setScale(0).toPlainString() : yuan.toPlainString();
    }

    /** An amount in fen as whole yuan, rounded half up, e.g. 12350 -> "124". */
    public static String halfUpToDecimalString(int fen) {
        return BigDecimal.valueOf(fen).movePointLeft(2).setScale(0, RoundingMode.HALF_UP).toPlainString();
    }

    /** 1 when str is all digits, 0 otherwise (also for empty). */
    public static int isNumString(String str) {
        if (emptyOrNull(str)) {
            return 0;
        }
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                return 0;
            }
        }
        return 1;
    }

    /** The first num characters of str ("" for null). */
    public static String subString(String str, int num) {
        if (str == null) {
            return "";
        }
        return str.length() > num ? str.substring(0, num) : str;
    }

    /** str cut to num characters, with suffix appended when it was cut. */
    public static String cutStringByNum(String str, int num, String suffix) {
        if (str == null) {
            return "";
        }
        if (str.length() <= num) {
            return str;
        }
        return str.substring(0, num) + (suffix == null ? "" : suffix);
    }

    /** str with a line feed after every num characters. */
    public static String autoLineFeed(String str, int num) {
        if (str == null || num <= 0 || str.length() <= num) {
            return str == null ? "" : str;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); i += num) {
            if (i > 0) {
                sb.append('\n');
            }
            sb.append(str, i, Math.min(str.length(), i + num));
        }
        return sb.toString();
    }

    /** str split by the regular expression; an empty array for an empty str. */
    public static String[] getStringArray(String str, String regex) {
        if (emptyOrNull(str)) {
            return new String[0];
        }
        return str.split(regex);
    }

    /** symbol put into str before position, e.g. ("0830", ":", 2) -> "08:30". */
    public static String insertSymbolInStrPotion(String str, String symbol, int position) {
        if (str == null || position < 0 || position > str.length()) {
            return str;
        }
        return str.substring(0, position) + symbol + str.substring(position);
    }

    /** Length with full-width (non-ASCII) characters counted twice. */
    public static int getSBCCaseLength(String str) {
        if (str == null) {
            return 0;
        }
        int length = 0;
        for (int i = 0; i < str.length(); i++) {
            length += str.charAt(i) > 0xFF ? 2 : 1;
        }
        return length;
    }

    public static boolean isContainChinese(String str) {
        if (str == null) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            if (isChinese(str.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    private static boolean isChinese(char c) {
        return c >= 0x4E00 && c <= 0x9FA5;
    }

    /** True when str holds a character other than Chinese, letters, digits, blanks and '/'. */
    public static boolean isConSpeCharacters(String str) {
        if (str == null) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (!(isChinese(c) || (c < 0x80 && Character.isLetterOrDigit(c)) || c == ' ' || c == '/')) {
                return true;
            }
        }
        return false;
    }

    /** True for a missing date-time: empty or the server's empty values 00010101... / 19000101.... */
    public static boolean isDateTimeEmpty(String dateTime) {
        return emptyOrNull(dateTime) || dateTime.startsWith("0001") || dateTime.startsWith("19000101");
    }

    /** True when a yyyyMMdd string is a real calendar date. */
    public static boolean isDateRight(String date) {
        if (date == null || date.length() != 8 || isNumString(date) != 1) {
            return false;
        }
        int year = Integer.parseInt(date.substring(0, 4));
        int month = Integer.parseInt(date.substring(4, 6));
        int day = Integer.parseInt(date.substring(6, 8));
        if (month < 1 || month > 12 || day < 1) {
            return false;
        }
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return day <= calendar.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    /** A stable int from a focus-flight key (flight, airports, date), used as a notification id. */
    public static int convertStringToIntOnlyForFocusFlight(String str) {
        if (str == null) {
            return 0;
        }
        return str.hashCode() & 0x7FFFFFFF;
    }
}
