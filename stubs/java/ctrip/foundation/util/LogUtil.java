// Stand-in for the host app's ctrip.foundation.util.LogUtil: debug log; every call prints a line with its level.
package ctrip.foundation.util;

import java.util.Map;

public class LogUtil {

    private static final String DEFAULT_TAG = "CtripLog";

    private static void print(String level, String tag, String msg, Throwable t) {
        System.out.println(level + "/" + tag + ": " + msg);
        if (t != null) {
            System.out.println(level + "/" + tag + ": " + t);
        }
    }

    public static void d(String msg) {
        print("D", DEFAULT_TAG, msg, null);
    }

    public static void d(String tag, String msg) {
        print("D", tag, msg, null);
    }

    public static void d(String msg, Throwable t) {
        print("D", DEFAULT_TAG, msg, t);
    }

    public static void d(String tag, String msg, Throwable t) {
        print("D", tag, msg, t);
    }

    public static void v(String msg) {
        print("V", DEFAULT_TAG, msg, null);
    }

    public static void v(String tag, String msg) {
        print("V", tag, msg, null);
    }

    public static void i(String tag, String msg) {
        print("I", tag, msg, null);
    }

    public static void w(String tag, String msg) {
        print("W", tag, msg, null);
    }

    public static void e(String msg) {
        print("E", DEFAULT_TAG, msg, null);
    }

    public static void e(String tag, String msg) {
        print("E", tag, msg, null);
    }

    public static void e(String msg, Throwable t) {
        print("E", DEFAULT_TAG, msg, t);
    }

    public static void e(String tag, String msg, Throwable t) {
        print("E", tag, msg, t);
    }

    /** A monitored metric: name, value and tags. */
    public static void logMonitor(String name, Number value, Map<String, ?> tags) {
        print("M", "monitor", name + " = " + value + (tags == null ? "" : " " + tags), null);
    }
}
