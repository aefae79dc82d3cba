/*
 * Links a FlightH5Fragment's web view to an H5Plugin that sends named events into page script,
 * forwards page-load events to one optional listener, and reports the web view's load state as an
 * error string. doFlightJSJob builds the H5Plugin lazily and does nothing until the fragment has a
 * web view.
 */
package ctrip.android.flight.hybrid.h5.plugin;

import android.webkit.WebView;

import ctrip.android.flight.hybrid.h5.container.FlightH5Fragment;
import ctrip.android.view.h5.plugin.H5Plugin;
import ctrip.android.view.h5.plugin.H5UtilPlugin;
import ctrip.android.view.h5.view.H5WebView;

import javax.annotation.Nullable;

import org.json.JSONObject;

public class FlightH5Plugin{
	private FlightH5Fragment mOwner = null;
	private H5Plugin mCommPlugin = null;
	private H5WebView mCommWebView = null;
	private FlightH5PageEventListener mListener;

	public FlightH5Plugin(FlightH5Fragment paramFlightH5Fragment){
		mOwner = paramFlightH5Fragment;
	}

	public void doFlightJSJob(String eventName, JSONObject param, H5UtilPlugin.JavaScriptExecuteResultListener resultListener){
		if(mOwner == null || (mOwner != null && mOwner.mWebView == null))
			return;
		// Reference comparison: when the owner gets a new web view, the cached plugin is rebuilt,
		// so events are not sent to a stale view.
		if(mCommWebView != mOwner.mWebView){
			mCommWebView = mOwner.mWebView;
			mCommPlugin = new H5Plugin(mCommWebView);
		}
		if(mCommPlugin != null){
			mCommPlugin.callBackToH5(eventName, param);
		}
	}

	public void setPageEventListener(FlightH5PageEventListener pageEventListener){
		mListener = pageEventListener;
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

	@Nullable
	public String getWebViewLoadError() {
		String webviewError = null;
		if (mOwner != null && mOwner.mWebView != null) {
			// Not-finished is checked first, so a page still loading reports that even if marked
			// failed; null means loaded fine or no web view.
			if (!mOwner.mWebView.isWebPageLoadFinished) {
				webviewError = "webview_load_not_finish";
			} else if (mOwner.mWebView.isWebPageLoadFailed) {
				webviewError = "webview_load_failed";
			}
		}
		return webviewError;
	}
}
