package ctrip.android.flight.view.h5container.plugin;

import ctrip.android.view.h5.view.H5WebView;

/**
 * 机票webview打开监听
 */
public interface FlightH5WebViewListener {
    /**
     * webview打开时执行
     *
     * @param h5WebView
     */
    void onWebViewCreate(H5WebView h5WebView);
}
