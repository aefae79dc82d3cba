// Stand-in for the host UBT library's com.ctrip.ubt.mobile.util.StringUtil: delegates to the foundation one.
package com.ctrip.ubt.mobile.util;

public class StringUtil {

    public static boolean emptyOrNull(String str) {
        return ctrip.foundation.util.StringUtil.emptyOrNull(str);
    }
}
