package ctrip.android.flight.view.common.fragment;

/**
 * Told by the older inland confirm page (FlightOrderConfirmFragmentForInland) that the order must
 * be refreshed, just before the page closes itself.
 */
public interface OnOrderRefreshListener {
    void onRefresh();
}
