/*
 * Web view client that the show task sets before it loads the ad. It logs each tapped link and,
 * unless the base class takes it, opens the link in the H5 ad container while the fragment is
 * attached. The view ends visible only when no load error was recorded.
 */
package ctrip.android.flight.view.showboard.fragment;

import android.view.View;
import android.webkit.WebView;

import ctrip.android.activity.manager.CtripH5Manager;
import ctrip.base.logical.component.commonview.JavaScriptInterface.CtripAdWebViewClient;
import ctrip.base.logical.util.CtripActionLogUtil;

import java.util.HashMap;

class FlightDynamicDetailAdShownWebViewClient extends CtripAdWebViewClient {
    final FlightDynamicDetailAdShowTask showTask;

    FlightDynamicDetailAdShownWebViewClient(FlightDynamicDetailAdShowTask showTask) {
        this.showTask = showTask;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        HashMap hashMap = new HashMap();
        hashMap.put("url", url);
        CtripActionLogUtil.logCode("c_advertise", hashMap);
        if (!super.shouldOverrideUrlLoading(webView, url) && this.showTask.adLoader.fragment.getActivity() != null) {
            CtripH5Manager.goToH5AdvContainer(this.showTask.adLoader.fragment.getActivity(), url);
        }
        // Returning true on every path keeps the ad view itself from following the link.
        return true;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        if (webView != null) {
            // nErrorCode is set by onReceivedError, and any nonzero value keeps the view hidden
            // after loading.
            if (this.nErrorCode == 0) {
                webView.setVisibility(View.VISIBLE);
            } else {
                webView.setVisibility(View.GONE);
            }
            // The base handler runs only when the view is non-null.
            super.onPageFinished(webView, url);
        }
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        // The code is stored before the base call so that a later onPageFinished sees the failure.
        this.nErrorCode = errorCode;
        // Hides the web view held by the loader, which is the one the show task loaded into.
        this.showTask.adLoader.webView.setVisibility(View.GONE);
        super.onReceivedError(webView, errorCode, description, failingUrl);
    }
}
