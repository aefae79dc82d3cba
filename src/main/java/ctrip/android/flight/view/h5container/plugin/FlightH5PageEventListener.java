package ctrip.android.flight.view.h5container.plugin;

import android.webkit.WebView;

/**
 * h5页面事件监听
 *
 */
public class FlightH5PageEventListener {

    /**
     * 页面加载
     * @param view
     * @param url
     */
    public void onPageLoaded(WebView view, String url) {
    }

    /**
     * js正常加载
     * @param view
     */
    public void onJsLoadFinish(WebView view) {
    }
}
