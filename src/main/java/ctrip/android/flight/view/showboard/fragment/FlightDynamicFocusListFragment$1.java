package ctrip.android.flight.view.showboard.fragment;

import ctrip.base.logical.component.controler.OnRefreshListener;

class FlightDynamicFocusListFragment$1 implements OnRefreshListener {
    final FlightDynamicFocusListFragment fragment;

    FlightDynamicFocusListFragment$1(FlightDynamicFocusListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Pulling the focus list down re-requests the attention flights.
     */
    @Override
    public void onRefresh() {
        this.fragment.refreshAttentionFlights();
    }
}
