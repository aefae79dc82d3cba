package ctrip.android.flight.component.hybrid.h5.plugin;

import android.webkit.WebView;

/**
 * Both callbacks are empty, so subclasses override only the events they need.
 */
public class FlightH5PageEventListener {
    /**
     * call-back when page onPageFinished
     */
    public void onPageLoaded(WebView webView, String loadPageUrl) {

    }

    /**
     * call-back when js load finished
     */
    public void onJsLoadFinish(WebView webview) {

    }
}
