// Stand-in for the host app's ctrip.base.logical.component.commonview.JavaScriptInterface.JavaScriptInterface: the
// object an ad web page calls (window.showTitle...) to set the screen title.
package ctrip.base.logical.component.commonview.JavaScriptInterface;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

public class JavaScriptInterface {

    private final Activity activity;
    private final WebView webView;

    public JavaScriptInterface(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    /** The page's title for the screen. */
    @JavascriptInterface
    public void showTitle(final String title) {
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    activity.setTitle(title);
                }
            });
        }
    }
}
