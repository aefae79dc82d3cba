// Stand-in for the host app's ctrip.base.logical.util.CtripActionLogUtil: action / trace / page / order logs of the
// analytics (UBT) service; each prints through UBTLogUtil.
package ctrip.base.logical.util;

import java.util.HashMap;
import java.util.Map;

import ctrip.foundation.util.UBTLogUtil;

public class CtripActionLogUtil {

    private static Map<String, ?> asMap(Object data) {
        if (data == null) {
            return null;
        }
        if (data instanceof Map) {
            return (Map<String, ?>) data;
        }
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("data", data);
        return map;
    }

    public static void logCode(String code) {
        UBTLogUtil.logAction(code, null);
    }

    public static void logCode(String code, Object data) {
        UBTLogUtil.logAction(code, asMap(data));
    }

    public static void logTrace(String traceCode, Object data) {
        UBTLogUtil.logTrace(traceCode, asMap(data));
    }

    public static void logPage(String pageCode) {
        UBTLogUtil.logPageView(pageCode, null);
    }

    public static void logPage(String pageCode, Object data) {
        UBTLogUtil.logPageView(pageCode, asMap(data));
    }

    public static void logOrder(String orderId, String pageCode, Object data) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("orderId", orderId);
        map.put("pageCode", pageCode);
        if (data != null) {
            map.put("data", data);
        }
        UBTLogUtil.logTrace("order", map);
    }

    public static void logMarketing(String code, Object data) {
        UBTLogUtil.logMarketingWithPageCode(code, asMap(data));
    }
}
