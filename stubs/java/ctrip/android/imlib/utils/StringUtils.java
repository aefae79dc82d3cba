// Stand-in for the host IM library's ctrip.android.imlib.utils.StringUtils.
package ctrip.android.imlib.utils;

public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
