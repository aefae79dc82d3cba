/*
 * Builds the result maps passed to RN callbacks: success carries status 0 and the function name,
 * failure carries a chosen status, the function name and an error description.
 */
package ctrip.android.flight.view.rn;

import com.facebook.react.bridge.WritableNativeMap;

/**
 * 机票rn插件类
 */

public class FlightRNPlugin {

    public static WritableNativeMap buildSuccessMap(String function) {
        WritableNativeMap wm = new WritableNativeMap();
        wm.putInt("status", 0);
        wm.putString("function", function);
        return wm;
    }

    public static WritableNativeMap buildFailedMap(int status, String function, String errorDesc) {
        WritableNativeMap wm = new WritableNativeMap();
        wm.putInt("status", status);
        wm.putString("function", function);
        wm.putString("errorDesc", errorDesc);
        return wm;
    }

    public static WritableNativeMap buildFailedMap(String function, String errorDesc) {
        // Failure without an explicit status uses -1.
        return buildFailedMap(-1, function, errorDesc);
    }
}
