/*
 * Flags a click as a fast repeat when the same call site ran less than 500 ms before, keeping each
 * site's last click time in one static map.
 */
package ctrip.android.flight.util;

import java.util.HashMap;
import java.util.Map;

/**
 * 在使用的view的onclick事件上使用该方法即可
 */
public class FlightCheckDoubleClick {

    private static Map<String, Long> clickTimes = new HashMap<String, Long>();

    /**
     * 是否是快速点击
     *
     * @return true为快速点击
     */
    public static boolean isFastDoubleClick() {
        // 防止内存泄漏
        if (clickTimes.size() > 1000) {
            clickTimes.clear();
        }

        // Frame 1 is the direct caller, so its file name plus line number gives each call site its
        // own timer.
        StackTraceElement st = new Throwable().getStackTrace()[1];
        String key = st.getFileName() + st.getLineNumber();
        Long lastClickTime = clickTimes.get(key);

        long time = System.currentTimeMillis();
        //保存上次点击的时间
        clickTimes.put(key, time);
        long timeD = time - (lastClickTime == null ? 0 : lastClickTime);
        // A first click has no stored time, so timeD equals the current time and the result is
        // false; clicks at 1000 and 1300 ms give 300 and true.
        if (0 < timeD && timeD < 500) {
            return true;
        }
        return false;
    }
}
