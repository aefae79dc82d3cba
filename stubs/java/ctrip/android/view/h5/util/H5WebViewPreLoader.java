// Stand-in for the host app's WebView pre-loader (ctrip.android.view.h5.util.H5WebViewPreLoader): web pages can't
// be fetched here, so the URLs asked for are recorded.
package ctrip.android.view.h5.util;

import java.util.ArrayList;
import java.util.List;

public class H5WebViewPreLoader {

    private static final H5WebViewPreLoader instance = new H5WebViewPreLoader();

    public final List<String> preLoadedUrls = new ArrayList<String>();

    public static H5WebViewPreLoader getInstance() {
        return instance;
    }

    public synchronized void preLoadURL(String url) {
        preLoadedUrls.add(url);
    }
}
