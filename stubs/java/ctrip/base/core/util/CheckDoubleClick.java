// Stand-in for the host app's ctrip.base.core.util.CheckDoubleClick: tells a tap that follows the last one too
// closely (500 ms).
package ctrip.base.core.util;

import android.os.SystemClock;

public class CheckDoubleClick {

    private static final long INTERVAL = 500;
    private static long lastClickTime = -INTERVAL;

    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.uptimeMillis();
        boolean fast = now - lastClickTime < INTERVAL;
        lastClickTime = now;
        return fast;
    }
}
