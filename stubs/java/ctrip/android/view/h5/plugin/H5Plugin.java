// Stand-in for the host app's H5 bridge plugin (ctrip.android.view.h5.plugin.H5Plugin): calls back into the page of
// its web view with a tag and JSON data (window.app.callback({"tagname":..., "param":...})).
package ctrip.android.view.h5.plugin;

import org.json.JSONException;
import org.json.JSONObject;

import ctrip.android.view.h5.view.H5WebView;

public class H5Plugin {

    protected H5WebView mWebView;

    public H5Plugin(H5WebView webView) {
        mWebView = webView;
    }

    public void callBackToH5(String tagName, JSONObject param) {
        if (mWebView == null) {
            return;
        }
        JSONObject data = new JSONObject();
        try {
            data.put("tagname", tagName);
            data.put("param", param == null ? new JSONObject() : param);
        } catch (JSONException e) {
            return;
        }
        mWebView.executeJS("window.app.callback(" + data.toString() + ");");
    }
}
