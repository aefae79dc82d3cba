// Stand-in for the host app's ctrip.foundation.util.UBTLogUtil (user-behaviour tracking): each log prints its
// kind, code and data.
package ctrip.foundation.util;

import java.util.Map;

public class UBTLogUtil {

    private static void print(String kind, String code, Map<String, ?> data) {
        System.out.println("UBT " + kind + " " + code + (data == null ? "" : " " + data));
    }

    public static void logPageView(String pageCode, Map<String, ?> data) {
        print("page", pageCode, data);
    }

    public static void logAction(String action, Map<String, ?> data) {
        print("action", action, data);
    }

    public static void logTrace(String traceCode, Map<String, ?> data) {
        print("trace", traceCode, data);
    }

    public static void logDevTrace(String traceCode, Map<String, ?> data) {
        print("devTrace", traceCode, data);
    }

    public static void logMarketingWithPageCode(String pageCode, Map<String, ?> data) {
        print("marketing", pageCode, data);
    }
}
