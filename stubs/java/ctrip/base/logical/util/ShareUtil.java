// Stand-in for the host app's ctrip.base.logical.util.ShareUtil: numbers written as Chinese numerals.
package ctrip.base.logical.util;

public class ShareUtil {

    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

    /** 0..99 as Chinese numerals (1 -> 一, 10 -> 十, 12 -> 十二, 20 -> 二十); other numbers in digits. */
    public static String formatSingleNumberInChinese(int number) {
        if (number < 0 || number > 99) {
            return String.valueOf(number);
        }
        if (number < 10) {
            return DIGITS[number];
        }
        int tens = number / 10;
        int ones = number % 10;
        return (tens == 1 ? "" : DIGITS[tens]) + "十" + (ones == 0 ? "" : DIGITS[ones]);
    }
}
