/*
 * Bridges a flight H5 fragment to the shared H5 plugin. doFlightJSJob sends a tagged JSON result
 * back to the page through an H5Plugin bound to the fragment's current web view, and rebuilds that
 * plugin whenever the fragment's web view changes. Page-load and JS-ready events go to one
 * optional listener set by setPageEventListener. getWebViewLoadError reports the web view's load
 * state as an error code string.
 */
package ctrip.android.flight.view.h5container.plugin;

import android.webkit.WebView;

import ctrip.android.flight.view.h5container.FlightH5Fragment;
import ctrip.android.view.h5.plugin.H5Plugin;
import ctrip.android.view.h5.plugin.H5UtilPlugin;
import ctrip.android.view.h5.view.H5WebView;

import javax.annotation.Nullable;

import org.json.JSONObject;

/**
 * Flight h5 Plugin
 */
public class FlightH5Plugin {

    // the owner of H5Plugin
    private FlightH5Fragment mOwner = null;

    //the Common H5Plugin who has the same owner
    private H5Plugin mCommPlugin = null;
    /**
     * The web view mCommPlugin was built for. It is compared by reference, so a replaced web view
     * gets a fresh plugin.
     */
    private H5WebView mCommWebView = null;

    /**
     * Holds a single listener: a later setPageEventListener call replaces it, and null turns both
     * trigger methods into no-ops.
     */
    private FlightH5PageEventListener mListener;

    public FlightH5Plugin(FlightH5Fragment fragment) {
        mOwner = fragment;
    }

    /**
     * H5 notifies js.
     *
     * @param jsTag      JS callback tag
     * @param param      data
     * @param jsCallBack call result
     */
    public void doFlightJSJob(String jsTag, JSONObject param, H5UtilPlugin.JavaScriptExecuteResultListener jsCallBack) {
        if (mOwner == null || mOwner.mWebView == null)//defend webView null exception
            return;

        // On the first call mCommWebView is still null, so a plugin is always created then; after
        // that, one is created only when the owner holds a different web view instance.
        if (mCommWebView != mOwner.mWebView) {
            mCommWebView = mOwner.mWebView;
            //refresh commPlugin with the owner
            mCommPlugin = new H5Plugin(mCommWebView);
        }

        if (mCommPlugin != null)
            mCommPlugin.callBackToH5(jsTag, param);
    }

    public void setPageEventListener(FlightH5PageEventListener mListener) {
        this.mListener = mListener;
    }

    public void triggerPageLoaded(WebView view, String url) {
        if (mListener != null) {
            mListener.onPageLoaded(view, url);
        }
    }

    public void triggerJsLoadFinish(WebView view) {
        if (mListener != null) {
            mListener.onJsLoadFinish(view);
        }
    }

    /**
     * Returns null when there is no owner or web view, or when loading finished without failure.
     * An unfinished load is reported ahead of any failure flag.
     */
    @Nullable
    public String getWebViewLoadError() {
        String error = null;
        if (mOwner != null && mOwner.mWebView != null) {
            if (mOwner.mWebView.isWebPageLoadFinished == false) {
                error = "webview_load_not_finish";
            } else if (mOwner.mWebView.isWebPageLoadFailed == true) {
                error = "webview_load_failed";
            }
        }

        return error;
    }
}
