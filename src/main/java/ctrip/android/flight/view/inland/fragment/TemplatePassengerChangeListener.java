/*
 * Syncs the order's passenger list from the add-person template group whenever its counts change,
 * then notifies the state and count listeners and updates the tip text.
 */
package ctrip.android.flight.view.inland.fragment;

import ctrip.android.flight.view.common.view.FlightPassengerTemplateListener;

class TemplatePassengerChangeListener implements FlightPassengerTemplateListener {
    final FlightPassengerFragment fragment;

    TemplatePassengerChangeListener(FlightPassengerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCountChanged(int adultCount, int childCount, int infantCount, int totalCount) {
        // On each change the order's list is replaced by the group's current list.
        fragment.orderViewModel.passengerListV2 = fragment.addPersonGroup.getPersonList();
        // The state listener gets false first, then true only when the new list is non-empty, so a
        // null or empty list leaves it at false.
        fragment.passengerStateListener.onPassengerStateChanged(false);
        if (fragment.orderViewModel.passengerListV2 != null && fragment.orderViewModel.passengerListV2.size() > 0) {
            fragment.passengerStateListener.onPassengerStateChanged(true);
        }
        if (fragment.passengerChangeListener != null) {
            fragment.passengerChangeListener.onPassengerCountChanged(adultCount, childCount, infantCount, totalCount);
        }
        fragment.addPersonTipsText.setText(fragment.addPersonGroup.getAddingModePassengerTips());
    }
}
