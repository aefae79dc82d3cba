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

    /**
     * The host turns off hardware drawing of web views on device models that draw them wrong; no model is listed
     * here, so views stay as they are.
     */
    public static void processSpecialModel(android.webkit.WebView webView) {
        if (webView != null && SPECIAL_MODELS.contains(android.os.Build.MODEL)) {
            webView.setLayerType(android.view.View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    private static final java.util.Set<String> SPECIAL_MODELS = new java.util.HashSet<String>();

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
