// Stand-in for the host app's ctrip.foundation.util.threadUtils.ThreadUtils: post() posts work to the main looper
// (its one caller builds a Handler there), runOnUiThread() runs it on the main looper (at once when already there).
package ctrip.foundation.util.threadUtils;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtils {

    private static Handler mainHandler;

    private static synchronized Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    public static void post(Runnable runnable) {
        getMainHandler().post(runnable);
    }

    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            getMainHandler().post(runnable);
        }
    }

    public static void runOnUiThread(Runnable runnable, long delayMillis) {
        getMainHandler().postDelayed(runnable, delayMillis);
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
