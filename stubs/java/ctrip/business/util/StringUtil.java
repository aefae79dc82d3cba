// Stand-in for the host's ctrip.business.util.StringUtil: string helpers of the business layer.
package ctrip.business.util;

public class StringUtil {

    /** The text, or defaultValue when it is null or empty. */
    public static String emptyOrDefault(String value, String defaultValue) {
        return value == null || value.length() == 0 ? defaultValue : value;
    }
}
