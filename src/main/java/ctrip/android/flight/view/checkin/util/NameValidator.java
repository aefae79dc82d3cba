package ctrip.android.flight.view.checkin.util;

import ctrip.foundation.util.StringUtil;

/**
 * Checks a passenger name typed on the check-in pages. 0 = valid; 1 = empty; 2 = a character that is
 * neither a Chinese character, a letter, a space nor "/"; 3 = letters without the "/" between surname
 * and given name; 4 = "/" at the start or the end; 5 = longer than 30 characters.
 */
public class NameValidator {

    private static final int MAX_LENGTH = 30;

    public static int validateName(String name) {
        if (StringUtil.emptyOrNull(name) || name.trim().length() == 0) {
            return 1;
        }
        String text = name.trim();
        if (!text.matches("[\\u4e00-\\u9fa5A-Za-z/ ]+")) {
            return 2;
        }
        boolean hasChinese = text.matches(".*[\\u4e00-\\u9fa5].*");
        if (!hasChinese && !text.contains("/")) {
            return 3;
        }
        if (text.startsWith("/") || text.endsWith("/")) {
            return 4;
        }
        if (text.length() > MAX_LENGTH) {
            return 5;
        }
        return 0;
    }

    public static int checkName(String name) {
        return validateName(name);
    }
}
