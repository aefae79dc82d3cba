/*
 * Forwards passenger count changes from the list view to the fragment's own listener, if one is
 * set, then refreshes the tip text from the list adapter.
 */
package ctrip.android.flight.view.inland.fragment;

import ctrip.android.flight.view.passengerlist.PassengerChangeListener;

class PassengerCountChangeListener implements PassengerChangeListener {
    final FlightPassengerFragment fragment;

    PassengerCountChangeListener(FlightPassengerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPassengerCountChanged(int adultCount, int childCount, int infantCount, int totalCount) {
        if (fragment.passengerChangeListener != null) {
            fragment.passengerChangeListener.onPassengerCountChanged(adultCount, childCount, infantCount, totalCount);
        }
        // Runs even with no outer listener set, so the tip text follows every count change.
        fragment.addPersonTipsText.setText(fragment.passengerListAdapter.getTipsText());
    }
}
