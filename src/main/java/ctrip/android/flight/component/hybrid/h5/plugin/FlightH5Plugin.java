/*
 * Links a FlightH5Fragment to an optional page-event listener and reports the fragment's web view
 * load state. The owner is fixed at construction. The trigger methods forward to whichever
 * listener is set and do nothing when none is.
 */
package ctrip.android.flight.component.hybrid.h5.plugin;

import android.webkit.WebView;

import ctrip.android.flight.component.hybrid.h5.container.FlightH5Fragment;
import ctrip.android.view.h5.plugin.H5Plugin;
import ctrip.android.view.h5.view.H5WebView;

import javax.annotation.Nullable;

public class FlightH5Plugin {

    private FlightH5Fragment mOwner = null;
    private H5Plugin mCommPlugin = null;
    private H5WebView mCommWebView = null;

    private FlightH5PageEventListener mListener;

    public FlightH5Plugin(FlightH5Fragment owner) {
        mOwner = owner;
    }

    /**
     * 注入
     */
    public void setPageEventListener(FlightH5PageEventListener listener) {
        this.mListener = listener;
    }

    /**
     * 触发， 当页面加载完毕
     */
    public void triggerPageLoaded(WebView webView, String loadPageUrl) {
        if (mListener != null) {
            mListener.onPageLoaded(webView,loadPageUrl);
        }
    }

    /**
     * 触发, 当JS加载完毕
     */
    public void triggerJsLoadFinish(WebView webView) {
        if (mListener != null) {
            mListener.onJsLoadFinish(webView);
        }
    }

    /**
     * 查看是否是因为 webview 加载失败导致的
     */
    @Nullable
    public String getWebViewLoadError()
    {
        String returnString = null;
        if (mOwner != null && mOwner.mWebView != null)
        {
            // "Not finished" is checked before "failed". The method returns null when there is no
            // owner or web view, or when the page finished without failing.
            if (!mOwner.mWebView.isWebPageLoadFinished)
            {
                returnString = "webview_load_not_finish";
            }
            else if (mOwner.mWebView.isWebPageLoadFailed)
            {
                returnString = "webview_load_failed";
            }
        }
        return returnString;
    }

}
