/*
 * Toggles the name input between Chinese and English modes and redraws the name fields.
 */
package ctrip.android.flight.view.common.passenger;

import android.view.View;

class FlightPersonEditNameSwitchClickListener implements View.OnClickListener {
    final PersonEditViewForFlightV2 editView;

    FlightPersonEditNameSwitchClickListener(PersonEditViewForFlightV2 editView) {
        this.editView = editView;
    }

    @Override
    public void onClick(View v) {
        // Any value other than CHN switches to CHN, so repeated taps alternate between the two
        // modes.
        if (this.editView.nameInputType == PersonEditViewForFlightV2.NameInputType.CHN) {
            this.editView.nameInputType = PersonEditViewForFlightV2.NameInputType.ENG;
        } else {
            this.editView.nameInputType = PersonEditViewForFlightV2.NameInputType.CHN;
        }
        this.editView.refreshNameInput();
    }
}
