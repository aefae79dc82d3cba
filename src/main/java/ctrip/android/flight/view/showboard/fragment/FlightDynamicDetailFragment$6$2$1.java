package ctrip.android.flight.view.showboard.fragment;

import android.webkit.WebView;

import ctrip.android.activity.manager.CtripH5Manager;
import ctrip.base.logical.component.commonview.JavaScriptInterface.CtripAdWebViewClient;
import ctrip.base.logical.util.CtripActionLogUtil;

import java.util.HashMap;

class FlightDynamicDetailFragment$6$2$1 extends CtripAdWebViewClient {
    final FlightDynamicDetailFragment$6$2 showTask;

    FlightDynamicDetailFragment$6$2$1(FlightDynamicDetailFragment$6$2 flightDynamicDetailFragment$6$2) {
        this.showTask = flightDynamicDetailFragment$6$2;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        HashMap hashMap = new HashMap();
        hashMap.put("url", str);
        CtripActionLogUtil.logCode("c_advertise", hashMap);
        if (!super.shouldOverrideUrlLoading(webView, str) && this.showTask.adLoader.fragment.getActivity() != null) {
            CtripH5Manager.goToH5AdvContainer(this.showTask.adLoader.fragment.getActivity(), str);
        }
        return true;
    }

    @Override
    public void onPageFinished(WebView webView, String str) {
        if (webView != null) {
            // nErrorCode is set by onReceivedError, and any nonzero value keeps the view hidden
            // after loading.
            if (this.nErrorCode == 0) {
                webView.setVisibility(0);
            } else {
                webView.setVisibility(8);
            }
            super.onPageFinished(webView, str);
        }
    }

    @Override
    public void onReceivedError(WebView webView, int i, String str, String str2) {
        // The code is stored before the base call so that a later onPageFinished sees the failure.
        this.nErrorCode = i;
        this.showTask.adLoader.webView.setVisibility(8);
        super.onReceivedError(webView, i, str, str2);
    }
}
