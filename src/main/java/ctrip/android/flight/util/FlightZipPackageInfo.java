/*
 * Checks whether H5 offline packages are present and current, reporting each check as a trace log.
 * checkIfLastestwithServerVerson is true only when the package exists and its in-use version is at
 * least the requested one; otherwise it logs whether it was missing or outdated.
 * isLocalPackageExist tests presence only.
 */
package ctrip.android.flight.util;

import android.text.TextUtils;

import ctrip.android.pkg.H5PackageInfo;
import ctrip.business.ubt.CtripActionLogUtil;

import java.util.HashMap;

public class FlightZipPackageInfo {

    public static final String FLIGHT_CHECKIN_7Z = "flightCheckIn"; //值机webview
    public static final String FLIGHT_ORDER_DETAIL_7Z = "flightOrderDetail"; //订单详情

    public static boolean checkIfLastestwithServerVerson(String serverTime, String packageName) {
        HashMap<String, String> log = new HashMap<>();
        log.put("packageName", packageName);
        CtripActionLogUtil.logTrace("o_flt_zip_check", log);
        // The package is looked up by serverTime; packageName is used only in the log entries.
        H5PackageInfo packageInfo = new H5PackageInfo(serverTime);
        if (packageInfo.isPackageExist() && packageInfo.getInUsePackageVersion() >= packageInfo.getRequestPackageVersion()) {
            return true;
        }
        HashMap<String, String> log2 = new HashMap<>();
        log2.put("packageName", packageName);
        if (!packageInfo.isPackageExist()) {
            log2.put("reason", "notExist");
        } else {
            log2.put("reason", "notLastest");
        }
        CtripActionLogUtil.logTrace("o_flt_zip_false", log2);
        return false;
    }

    public static boolean isLocalPackageExist(String zipFileId) {
        boolean isLocalPackageExist = false;
        if (!TextUtils.isEmpty(zipFileId)) {
            H5PackageInfo packageInfo = new H5PackageInfo(zipFileId);
            isLocalPackageExist = packageInfo.isPackageExist();
        }

        // The trace is written even for an empty id, which reports false.
        CtripActionLogUtil.logTrace("o_is_local_pkg", zipFileId + " " + isLocalPackageExist);

        return isLocalPackageExist;
    }

}
