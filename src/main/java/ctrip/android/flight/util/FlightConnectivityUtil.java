/*
 * Reports the device's current connection as a short type label, and can watch connectivity
 * broadcasts to show a toast when the network check fails. registerListener attaches the shared
 * static receiver to the application's base context and unRegisterListener detaches it, so the two
 * must be called in that order. getNetworkType works on its own: it reads the active network from
 * the given context and maps mobile subtypes onto 2G, 3G or 4G labels.
 */
package ctrip.android.flight.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.sina.weibo.sdk.utils.LogUtil;

import ctrip.android.basebusiness.utils.CommonUtil;
import ctrip.base.component.CtripBaseApplication;
import ctrip.foundation.util.NetworkStateUtil;

public class FlightConnectivityUtil {

    public static String TYPE_UNKNOWN = "UNKNOWN";
    public static String TYPE_WIFI = "WIFI";
    public static String TYPE_2G = "2G";
    public static String TYPE_3G = "3G";
    public static String TYPE_4G = "4G";

    /**
     * Shared by both listener methods. On each connectivity broadcast it asks NetworkStateUtil
     * whether a network is usable and, only when it is not, shows the string resource with that id
     * as a toast.
     */
    public static BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!NetworkStateUtil.checkNetworkState()) {
                CommonUtil.showToast(context.getString(1510539628));
            }
        }
    };

    public static void registerListener() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        CtripBaseApplication.getInstance().getBaseContext().registerReceiver(networkReceiver, intentFilter);
    }

    /**
     * Android throws IllegalArgumentException when a receiver that was never registered is
     * unregistered, so call this only after registerListener.
     */
    public static void unRegisterListener() {
        if (networkReceiver != null) {
            CtripBaseApplication.getInstance().getBaseContext().unregisterReceiver(networkReceiver);
        }
    }


    /**
     * Returns null when there is no active network or it is not available. Returns TYPE_UNKNOWN
     * when the network exists but is not connected, or is neither Wi-Fi nor mobile. Otherwise it
     * returns a label: for example, a mobile network with subtype 13 yields "4G".
     */
    public static String getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();

        if (networkInfo == null) {
            LogUtil.d("network", "networkInfo is null");
            return null;
        } else if (!networkInfo.isAvailable()) {
            LogUtil.d("network", "networkInfo is not available");
            return null;
        }

        String nType = TYPE_UNKNOWN;
        if (networkInfo != null && networkInfo.isConnected()) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                nType = TYPE_WIFI;
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                // The subtype name stays as the result unless the numeric subtype below matches
                // one of the listed groups.
                nType = networkInfo.getSubtypeName();
                LogUtil.d("network", "Network getSubtypeName : " + nType);
                int ntype = networkInfo.getSubtype();
                switch (ntype) {
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        nType = TYPE_2G;
                        break;
                    case 13:
                        nType = TYPE_4G;
                        break;
                    case 14: // EHRPD
                    case 15: // HSPAP
                    case 12: // EVDO_B
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                        nType = TYPE_3G;
                        break;
                    // A name such as "WCDMA" becomes TYPE_3G; any other name is returned exactly
                    // as the platform reported it.
                    default:
                        // unknown subtype codes: fall back to the subtype name
                        if (nType.equalsIgnoreCase("TD-SCDMA") || nType.equalsIgnoreCase("WCDMA")
                                || nType.equalsIgnoreCase("CDMA2000")) {
                            nType = TYPE_3G;
                        }
                }
                LogUtil.d("network", "Network getSubtype : " + Integer.valueOf(ntype).toString());
            }
        }
        LogUtil.d("network", "Network Type : " + nType);

        return nType;
    }
}
