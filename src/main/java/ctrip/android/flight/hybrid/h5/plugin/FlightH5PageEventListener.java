/*
 * No-op page-event callbacks; subclasses override only the hooks they need.
 */
package ctrip.android.flight.hybrid.h5.plugin;

import android.webkit.WebView;

public class FlightH5PageEventListener {

    public void onPageLoaded(WebView view, String url) {}

    public void onJsLoadFinish(WebView view) {}
}
