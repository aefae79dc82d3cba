// Stand-in for the host's ctrip.business.util.CheckDoubleClick: tells a second tap that comes too soon.
package ctrip.business.util;

import android.os.SystemClock;

public class CheckDoubleClick {

    private static final long MIN_INTERVAL = 500;
    private static long lastClickTime = 0;

    /** True when the previous tap was less than half a second ago. */
    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.uptimeMillis();
        // a clock started anew is no second tap, nor is the same instant (one tap checked by the list and by its page)
        boolean fast = lastClickTime != 0 && now > lastClickTime && now - lastClickTime < MIN_INTERVAL;
        lastClickTime = now;
        return fast;
    }
}
