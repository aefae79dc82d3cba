/*
 * Starts a pull-to-refresh: the scroll view is put into its refreshing state before the fragment
 * reloads its data.
 */
package ctrip.android.flight.view.showboard.fragment;

import ctrip.base.logical.component.controler.OnRefreshListener;

class FlightDynamicDetailPullRefreshListener implements OnRefreshListener {
    final FlightDynamicDetailFragment fragment;

    FlightDynamicDetailPullRefreshListener(FlightDynamicDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        this.fragment.scrollView.startRefreshing();
        this.fragment.refreshData();
    }
}
