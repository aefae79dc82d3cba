package ctrip.android.flight.view.showboard.fragment;

import ctrip.base.logical.component.controler.OnRefreshListener;

class FlightDynamicDetailFragment$13 implements OnRefreshListener {
    final FlightDynamicDetailFragment fragment;

    FlightDynamicDetailFragment$13(FlightDynamicDetailFragment flightDynamicDetailFragment) {
        this.fragment = flightDynamicDetailFragment;
    }

    @Override
    public void onRefresh() {
        // The scroll view enters its refreshing state before the data request starts.
        this.fragment.scrollView.startRefreshing();
        this.fragment.refreshData();
    }
}
