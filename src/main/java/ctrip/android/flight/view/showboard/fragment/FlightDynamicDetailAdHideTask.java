/*
 * Hides the ad loader's web view by setting it to GONE; it is meant to run on the UI thread.
 */
package ctrip.android.flight.view.showboard.fragment;

import android.view.View;

class FlightDynamicDetailAdHideTask implements Runnable {
    final FlightDynamicDetailAdLoader adLoader;

    FlightDynamicDetailAdHideTask(FlightDynamicDetailAdLoader adLoader) {
        this.adLoader = adLoader;
    }

    @Override
    public void run() {
        this.adLoader.webView.setVisibility(View.GONE);
    }
}
