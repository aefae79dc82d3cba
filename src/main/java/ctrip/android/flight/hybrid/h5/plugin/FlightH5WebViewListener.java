/*
 * Callback interface handed an H5WebView on its creation.
 */
package ctrip.android.flight.hybrid.h5.plugin;

import ctrip.android.view.h5.view.H5WebView;

/**
 * 处理 webView 的监听事件
 */

public interface FlightH5WebViewListener {
    void onWebViewCreate(H5WebView webView);
}
