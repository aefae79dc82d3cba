/*
 * Fetches the ad address held in the fragment's detail cache, parses the XML reply for a title and
 * decides from it whether the web view is shown or hidden. The choice is handed to the UI thread
 * as a show task or a hide task, and each task reaches the web view back through this loader.
 */
package ctrip.android.flight.view.showboard.fragment;

import android.support.v4.app.FragmentActivity;

import ctrip.base.core.util.XMLParseUtil;
import ctrip.base.logical.component.widget.CtripWebView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

class FlightDynamicDetailAdLoader implements Runnable {
    final FlightDynamicDetailFragment fragment;
    final CtripWebView webView;

    FlightDynamicDetailAdLoader(FlightDynamicDetailFragment fragment, CtripWebView webView) {
        this.fragment = fragment;
        this.webView = webView;
    }

    @Override
    public void run() {
        try {
            HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(this.fragment.detailCacheBean.hqAdvertismentUrl).openConnection();
            // Any status other than 200 hides the ad, while a thrown exception is only logged and
            // leaves the view as it was.
            if (httpURLConnection.getResponseCode() == 200) {
                InputStream inputStream = httpURLConnection.getInputStream();
                XMLParseUtil xmlParser = new XMLParseUtil();
                xmlParser.getInfo(inputStream);
                String title = xmlParser.getTitle();
                FragmentActivity activity = this.fragment.getActivity();
                // A detached fragment has no activity, so nothing is posted and the view keeps its
                // current state.
                if (activity == null) {
                    return;
                }
                // A null title shows the ad. equalsIgnoreCase catches "CLOSE", but contains is
                // case-sensitive: "Closed" still shows the ad, while "to close" hides it.
                if (title == null || !(title.equalsIgnoreCase("close") || title.contains("close"))) {
                    activity.runOnUiThread(new FlightDynamicDetailAdShowTask(this));
                } else {
                    activity.runOnUiThread(new FlightDynamicDetailAdHideTask(this));
                }
            } else {
                // runs on a worker thread, so the view is hidden on the UI thread
                this.webView.post(new FlightDynamicDetailAdHideTask(this));
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
        }
    }
}
