// Stand-in for the host app's ctrip.foundation.util.DeviceUtil: screen metrics and dip conversion from the
// application's display metrics.
package ctrip.foundation.util;

import android.content.Context;
import android.util.DisplayMetrics;

import ctrip.foundation.FoundationContextHolder;

public class DeviceUtil {

    private static DisplayMetrics metrics() {
        Context context = FoundationContextHolder.getContext();
        if (context == null) {
            return android.content.res.Resources.getSystem().getDisplayMetrics();
        }
        return context.getResources().getDisplayMetrics();
    }

    public static int getPixelFromDip(float dip) {
        return (int) (dip * metrics().density + 0.5f);
    }

    public static int getPixelFromDip(DisplayMetrics displayMetrics, float dip) {
        return (int) (dip * displayMetrics.density + 0.5f);
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    public static int getWindowWidth() {
        return metrics().widthPixels;
    }

    public static int getWindowHeight() {
        return metrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        if (context == null) {
            return 0;
        }
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
