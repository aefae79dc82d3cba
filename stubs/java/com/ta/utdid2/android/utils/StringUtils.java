// Stand-in for the Alibaba UTDID SDK's com.ta.utdid2.android.utils.StringUtils (vendor jar, not served).
package com.ta.utdid2.android.utils;

public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
