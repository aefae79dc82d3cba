// Stand-in for the host's ctrip.business.util.DeviceInfoUtil: screen sizes, dip conversion and device facts.
package ctrip.business.util;

import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoUtil {

    public static int getPixelFromDip(float dip) {
        return getPixelFromDip(Resources.getSystem().getDisplayMetrics(), dip);
    }

    public static int getPixelFromDip(DisplayMetrics metrics, float dip) {
        return (int) (dip * metrics.density + 0.5f);
    }

    /** {width, height} in pixels. */
    public static int[] getScreenSize(DisplayMetrics metrics) {
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    public static int getSDKVersionInt() {
        return Build.VERSION.SDK_INT;
    }

    /** Device facts sent with some requests: OS, client id, IP and last known location (empty when unknown). */
    public static JSONObject getDeviceInfo() {
        JSONObject info = new JSONObject();
        try {
            info.put("OS", "Android_" + Build.VERSION.RELEASE);
            info.put("clientID", "");
            info.put("IP", "");
            info.put("longitude", "");
            info.put("latitude", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return info;
    }
}
