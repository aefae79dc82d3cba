/*
 * Hides or shows the fragment's passenger tips layout when the passenger visibility callback
 * fires.
 */
package ctrip.android.flight.view.inland.fragment;

import android.view.View;

import ctrip.android.flight.view.passenger.PassengerVisibilityListener;

class TipsVisibilityListener implements PassengerVisibilityListener {
    final FlightPassengerFragment fragment;

    TipsVisibilityListener(FlightPassengerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // visible true sets the tips layout to GONE, and false sets it to VISIBLE.
        int visibility = visible ? View.GONE : View.VISIBLE;
        fragment.passengerTipsLayout.setVisibility(visibility);
    }
}
