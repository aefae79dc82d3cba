// Stand-in for the host app's ctrip.base.logical.component.commonview.JavaScriptInterface: the object an ad web page
// calls (window.showTitle...) to set the page title, and the ad pages' WebViewClient that remembers a load error.
package ctrip.base.logical.component.commonview;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class JavaScriptInterface {

    /** Keeps the last load error (0 = none) for the page's owner. */
    public static class CtripAdWebViewClient extends WebViewClient {
        protected int nErrorCode = 0;

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            nErrorCode = errorCode;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return false;
        }
    }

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
