/*
 * Sets the confirm fragment's dropdownClicked flag when a view gains focus; losing focus leaves
 * the flag unchanged, and this listener never clears it.
 */
package ctrip.android.flight.view.checkin.fragment;

import android.view.View;

class FlightCheckInDropdownFocusListener implements View.OnFocusChangeListener {
    final FlightCheckInConfirmFragment fragment;

    FlightCheckInDropdownFocusListener(FlightCheckInConfirmFragment flightCheckInConfirmFragment) {
        this.fragment = flightCheckInConfirmFragment;
    }

    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            this.fragment.dropdownClicked = true;
        }
    }

}
