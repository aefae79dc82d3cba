// Stand-in for the Sina Weibo SDK's com.sina.weibo.sdk.utils.LogUtil (vendor jar, not served): prints through
// the foundation LogUtil.
package com.sina.weibo.sdk.utils;

public class LogUtil {

    public static void d(String tag, String msg) {
        ctrip.foundation.util.LogUtil.d(tag, msg);
    }

    public static void v(String tag, String msg) {
        ctrip.foundation.util.LogUtil.v(tag, msg);
    }
}
