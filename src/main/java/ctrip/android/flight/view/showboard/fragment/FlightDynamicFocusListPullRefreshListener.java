/*
 * Passes a pull-to-refresh on the focus list to the owning fragment, which reloads the attention
 * flights.
 */
package ctrip.android.flight.view.showboard.fragment;

import ctrip.base.logical.component.controler.OnRefreshListener;

class FlightDynamicFocusListPullRefreshListener implements OnRefreshListener {
    final FlightDynamicFocusListFragment fragment;

    FlightDynamicFocusListPullRefreshListener(FlightDynamicFocusListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Pulling the focus list down re-requests the attention flights.
     */
    @Override
    public void onRefresh() {
        // Unlike the detail page listener, this one does not put the scroll view into its
        // refreshing state itself.
        this.fragment.refreshAttentionFlights();
    }
}
