/*
 * Hosts an advertisement page in a web view and shows the view only when loading finished without
 * an error. Failed loads hide the view through the inherited error code, which the load-finished
 * handler checks. Each link tap inside the ad is logged and then handed to the base client or
 * opened in a separate H5 ad container, never loaded in place.
 */
package ctrip.android.flight.view.showboard.fragment;

import android.view.View;
import android.webkit.WebView;

import ctrip.android.activity.manager.CtripH5Manager;
import ctrip.base.logical.component.commonview.JavaScriptInterface.CtripAdWebViewClient;
import ctrip.base.logical.component.widget.CtripWebView;
import ctrip.base.logical.util.CtripActionLogUtil;

import java.util.HashMap;
import java.util.Map;

class FlightDynamicDetailAdWebViewClient extends CtripAdWebViewClient {
    final FlightDynamicDetailFragment fragment;
    final CtripWebView adWebView;

    FlightDynamicDetailAdWebViewClient(FlightDynamicDetailFragment fragment, CtripWebView view) {
        this.fragment = fragment;
        this.adWebView = view;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // A null view skips both the visibility change and the base handler.
        if (view != null) {
            // nErrorCode is inherited and set by onReceivedError, so any error reported earlier in
            // the load keeps the page hidden here.
            if (this.nErrorCode == 0) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
            super.onPageFinished(view, url);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        this.nErrorCode = errorCode;
        // Hides the web view given to the constructor, whatever view the callback passes in.
        this.adWebView.setVisibility(View.GONE);
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Map<String, Object> urlMap = new HashMap<>();
        urlMap.put("url", url);
        CtripActionLogUtil.logCode("c_advertise", urlMap);
        // Without an attached activity there is nothing to open the container from, so the tap is
        // only logged.
        if (!super.shouldOverrideUrlLoading(view, url) && this.fragment.getActivity() != null) {
            CtripH5Manager.goToH5AdvContainer(this.fragment.getActivity(), url);
        }
        // Returning true always stops the web view from navigating away from the ad itself.
        return true;
    }
}
