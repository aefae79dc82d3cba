// Stand-in for the host app's WebView (ctrip.android.view.h5.view.H5WebView): a real WebView; web pages can't be
// fetched here, so a load counts as finished at once (the client's onPageFinished and the JS-ready callback run on
// the next loop). Keeps the scroll listener and the URL schemes the host serves from its resource cache.
package ctrip.android.view.h5.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;
import java.util.Map;

public class H5WebView extends WebView {

    public interface H5WebViewScrollListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    public interface OnJSLoadFinishCallback {
        void onJsLoadFinished();
    }

    /** Resource-cache schemes: key → local resource, shared by every web view. */
    private static final HashMap<String, String> supportedSchemes = new HashMap<String, String>();

    public static void addSupportedSchemes(Map<String, String> schemes) {
        if (schemes != null) {
            synchronized (supportedSchemes) {
                supportedSchemes.putAll(schemes);
            }
        }
    }

    public static void removeSupportedSchemes(Map<String, String> schemes) {
        if (schemes != null) {
            synchronized (supportedSchemes) {
                for (String key : schemes.keySet()) {
                    supportedSchemes.remove(key);
                }
            }
        }
    }

    public static Map<String, String> getSupportedSchemes() {
        synchronized (supportedSchemes) {
            return new HashMap<String, String>(supportedSchemes);
        }
    }

    public H5WebViewScrollListener webViewScrollListener;
    public boolean isWebPageLoadFinished = false;
    public boolean isWebPageLoadFailed = false;
    private OnJSLoadFinishCallback jsLoadFinishCallback;
    private WebViewClient client;

    public H5WebView(Context context) {
        super(context);
    }

    public H5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnJSLoadFinishCallback(OnJSLoadFinishCallback callback) {
        jsLoadFinishCallback = callback;
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        this.client = client;
        super.setWebViewClient(client);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (webViewScrollListener != null) {
            webViewScrollListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    @Override
    public void loadUrl(String url) {
        super.loadUrl(url);
        finishLoad(url);
    }

    @Override
    public void loadData(String data, String mimeType, String encoding) {
        super.loadData(data, mimeType, encoding);
        finishLoad("data:" + mimeType);
    }

    /** Loads the URL (an installed package's page or online); extra headers go with an online URL. */
    public void loadUrlWithPackageCheck(String url, Map<String, String> headers) {
        if (url == null) {
            return;
        }
        if (headers != null && !headers.isEmpty()) {
            super.loadUrl(url, headers);
            finishLoad(url);
        } else {
            loadUrl(url);
        }
    }

    /** Runs a script in the page. */
    public void executeJS(String script) {
        super.loadUrl("javascript:" + script);
    }

    private void finishLoad(final String url) {
        isWebPageLoadFinished = false;
        isWebPageLoadFailed = false;
        if (client != null) {
            client.onPageStarted(this, url, (Bitmap) null);
        }
        post(new Runnable() {
            public void run() {
                isWebPageLoadFinished = true;
                if (client != null) {
                    client.onPageFinished(H5WebView.this, url);
                }
                if (jsLoadFinishCallback != null) {
                    jsLoadFinishCallback.onJsLoadFinished();
                }
            }
        });
    }
}
