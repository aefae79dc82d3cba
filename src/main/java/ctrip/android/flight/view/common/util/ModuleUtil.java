/*
 * Thin entry points for flight static data and A/B test versions. The intl lookups pass 2 and the
 * inland lookups pass 1 to the server or local A/B helper. The card-scan checks combine a
 * static-data switch with a server A/B result.
 */
package ctrip.android.flight.view.common.util;

import ctrip.android.flight.bootstrap.IncrementDBUtil;
import ctrip.foundation.util.StringUtil;

public class ModuleUtil {
    public static String getTableFlightStaticDataByKey(String key) {
        return IncrementDBUtil.getTableFlightStaticDataByKey(key);
    }

    public static String getIntlABTestVersion(String experiment) {
        return FlightABTestUtilServer.getInstance().getABTestVersion(experiment, 2);
    }

    public static String getInlandABTestVersion(String experiment) {
        return FlightABTestUtilServer.getInstance().getABTestVersion(experiment, 1);
    }

    public static String getIntlABTestVersionFromLocal(String experiment) {
        return FlightABTestUtilLocal.getABTestVersion(experiment, 2);
    }

    public static String getInlandABTestVersionFromLocal(String experiment) {
        return FlightABTestUtilLocal.getABTestVersion(experiment, 1);
    }

    /**
     * Scanning is allowed only when the "FlightPassengerCardScannedSwitch" value converts to 0 (0
     * is also the fallback passed to StringUtil.toInt) and the experiment returns "B". The inland
     * check below differs only in its experiment key and channel.
     */
    public static boolean canIntlPassengerUseCardScan() {
        String switchValue = getTableFlightStaticDataByKey("FlightPassengerCardScannedSwitch");
        int switchStatus = StringUtil.toInt(switchValue, 0);
        String abTest = getIntlABTestVersion("170303_fli_iscan");
        return switchStatus == 0 && "B".equals(abTest);
    }

    public static boolean canInlandPassengerUseCardScan() {
        String switchValue = getTableFlightStaticDataByKey("FlightPassengerCardScannedSwitch");
        int switchStatus = StringUtil.toInt(switchValue, 0);
        String abTest = getInlandABTestVersion("170303_fld_lscan");
        return switchStatus == 0 && "B".equals(abTest);
    }
}
