// Stand-in for the host app's ctrip.base.logical.component.commonview.JavaScriptInterface.CtripAdWebViewClient: the ad
// pages' WebViewClient; it keeps the last load error (0 = none) for the page's owner.
package ctrip.base.logical.component.commonview.JavaScriptInterface;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class CtripAdWebViewClient extends WebViewClient {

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
