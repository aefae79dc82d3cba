/*
 * Runnable that points the loader's web view at the ad URL cached in the fragment's detail bean.
 */
package ctrip.android.flight.view.showboard.fragment;

class FlightDynamicDetailAdShowTask implements Runnable {
    final FlightDynamicDetailAdLoader adLoader;

    FlightDynamicDetailAdShowTask(FlightDynamicDetailAdLoader adLoader) {
        this.adLoader = adLoader;
    }

    @Override
    public void run() {
        // The client is set before loadUrl so that this load's page callbacks reach the new
        // client.
        this.adLoader.webView.setWebViewClient(new FlightDynamicDetailAdShownWebViewClient(this));
        this.adLoader.webView.loadUrl(this.adLoader.fragment.detailCacheBean.hqAdvertismentUrl);
    }
}
