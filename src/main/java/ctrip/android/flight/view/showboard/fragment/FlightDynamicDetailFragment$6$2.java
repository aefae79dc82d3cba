package ctrip.android.flight.view.showboard.fragment;

class FlightDynamicDetailFragment$6$2 implements Runnable {
    final FlightDynamicDetailFragment$6 adLoader;

    FlightDynamicDetailFragment$6$2(FlightDynamicDetailFragment$6 flightDynamicDetailFragment$6) {
        this.adLoader = flightDynamicDetailFragment$6;
    }

    @Override
    public void run() {
        // The client is set before loadUrl so that the first load already gets the link and error
        // handling.
        this.adLoader.webView.setWebViewClient(new FlightDynamicDetailFragment$6$2$1(this));
        this.adLoader.webView.loadUrl(this.adLoader.fragment.detailCacheBean.hqAdvertismentUrl);
    }
}
