package ctrip.android.flight.component.hybrid.h5.plugin;

import ctrip.android.view.h5.view.H5WebView;

/**
 * WebView 创建监听
 */
public interface FlightH5WebViewListener {

    /**
     * 自定义WebView生成
     */
    public void onWebViewCreate(H5WebView webView);

}
