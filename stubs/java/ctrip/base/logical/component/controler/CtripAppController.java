// Stand-in for the host app's app-wide state (ctrip.base.logical.component.controler.CtripAppController): the
// screen size and whether the canton (district) data is being updated.
package ctrip.base.logical.component.controler;

import android.util.DisplayMetrics;

import ctrip.base.component.CtripBaseApplication;

public class CtripAppController {

    private static volatile boolean updatingCanton = false;

    public static int getWindowWidth() {
        return metrics().widthPixels;
    }

    public static int getWindowHeight() {
        return metrics().heightPixels;
    }

    private static DisplayMetrics metrics() {
        return CtripBaseApplication.getInstance().getResources().getDisplayMetrics();
    }

    public static boolean isUpdatingCanton() {
        return updatingCanton;
    }

    public static void setUpdatingCanton(boolean updating) {
        updatingCanton = updating;
    }
}
