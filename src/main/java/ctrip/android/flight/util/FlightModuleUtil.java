/*
 * Static helpers that read flight switches and A/B test versions. Static-data lookups go to
 * IncrementDBUtil, and A/B versions come from either the server source or the local source, with 2
 * passed for international and 1 for domestic.
 */
package ctrip.android.flight.util;

import ctrip.android.flight.bootstrap.IncrementDBUtil;
import ctrip.foundation.util.StringUtil;

/**
 * 机票模块资源工具类
 */
public class FlightModuleUtil {
    public static String getTableFlightStaticDataByKey(String key) {
        return IncrementDBUtil.getTableFlightStaticDataByKey(key);
    }

    public static String getIntlABTestVersion(String key) {
        return FlightABTestUtilServer.getInstance().getABTestVersion(key, 2);
    }

    public static String getInlandABTestVersion(String key) {
        return FlightABTestUtilServer.getInstance().getABTestVersion(key, 1);
    }

    public static String getIntlABTestVersionFromLocal(String key) {
        return FlightABTestUtilLocal.getABTestVersion(key, 2);
    }

    public static String getInlandABTestVersionFromLocal(String key) {
        return FlightABTestUtilLocal.getABTestVersion(key, 1);
    }

    public static boolean canInlandPassengerUseCardScan() {
        // Domestic card scanning is not gated by any table switch, unlike the international check
        // below.
        return true;
    }

    /**
     * 国际是否允许使用身份信息扫描功能
     */
    public static boolean canIntlPassengerUseCardScan() {
        // The switch is parsed with 0 as the fallback, so scanning is allowed when the value is 0
        // or falls back to 0, and only a nonzero value turns it off.
        return StringUtil.toInt(getTableFlightStaticDataByKey("FlightPassengerCardScannedSwitch"), 0) == 0;
    }
}
