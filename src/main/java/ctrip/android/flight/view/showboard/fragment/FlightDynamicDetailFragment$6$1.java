package ctrip.android.flight.view.showboard.fragment;

class FlightDynamicDetailFragment$6$1 implements Runnable {
    final FlightDynamicDetailFragment$6 adLoader;

    FlightDynamicDetailFragment$6$1(FlightDynamicDetailFragment$6 flightDynamicDetailFragment$6) {
        this.adLoader = flightDynamicDetailFragment$6;
    }

    @Override
    public void run() {
        // GONE, so the ad takes no layout space; this runs on the UI thread because it touches a
        // view.
        this.adLoader.webView.setVisibility(8);
    }
}
