// Stand-in for the host app's ctrip.base.core.util.CommonUtil: short toasts on the app context.
package ctrip.base.core.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.LogUtil;

public class CommonUtil {

    public static void showToast(String message) {
        if (message == null || message.length() == 0 || FoundationContextHolder.getContext() == null) {
            return;
        }
        LogUtil.d("Toast", message);
        Toast.makeText(FoundationContextHolder.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showToastOnUiThread(final String message) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showToast(message);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                    showToast(message);
                }
            });
        }
    }
}
