/*
 * Reports a caught exception as a trace event carrying the class name, plus the message followed
 * by every stack frame, one per line.
 */
package ctrip.android.flight.util;

import com.alibaba.fastjson.JSONObject;

import ctrip.business.ubt.CtripActionLogUtil;

/**
 * 机酒LogUtil类，可添加各种log method，停供机酒内部使用
 */
public class FlightLogUtil {

    /**
     * 抛出异常时的日志记录，在catch的时候可以使用该方法
     *
     * @param clName 出现异常的类名
     * @param e      异常对象
     */
    public static void logException(String clName, Throwable e) {
        try {
            String err_msg = e.getMessage();

            // A null message becomes empty, so the builder does not start with the text "null".
            if (err_msg == null) {
                err_msg = "";
            }
            StringBuilder sb = new StringBuilder(err_msg);
            StackTraceElement[] arr = e.getStackTrace();
            for (StackTraceElement stackTrace : arr) {
                sb.append('\n');
                sb.append(stackTrace.toString());
            }
            JSONObject map = new JSONObject();
            map.put("class_name", clName);
            map.put("stack_trace", sb.toString());

            // Sent under the event name o_android_exception; any exception while building or
            // sending is swallowed, so logging never throws back into the caller's catch block.
            CtripActionLogUtil.logTrace("o_android_exception", map);
        } catch (Exception ex) {

        }

    }

}
