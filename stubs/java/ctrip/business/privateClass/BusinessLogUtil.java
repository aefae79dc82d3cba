// Stand-in for the host's ctrip.business.privateClass.BusinessLogUtil: debug log of the business layer.
package ctrip.business.privateClass;

import android.util.Log;

public class BusinessLogUtil {

    public static void d(String tag, Throwable e) {
        Log.d(tag, String.valueOf(e), e);
    }

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
