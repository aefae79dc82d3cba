/*
 * Expands or collapses the travel card panel on each tap, swaps the arrow drawable and logs the
 * open or close event.
 */
package ctrip.android.flight.view.common.passenger;

import android.view.View;

import ctrip.base.logical.util.CtripActionLogUtil;

class FlightPersonEditTravelCardToggleListener implements View.OnClickListener {
    final PersonEditViewForFlightV2 editView;

    FlightPersonEditTravelCardToggleListener(PersonEditViewForFlightV2 editView) {
        this.editView = editView;
    }

    @Override
    public void onClick(View v) {
        CtripActionLogUtil.logCode("c_travelcard");
        // The flipped travelCardOn drives the icon, the visibility and the log code below, so all
        // three follow the new state.
        this.editView.travelCardOn = !this.editView.travelCardOn;
        // expanded / collapsed arrow drawables
        this.editView.travelCardIcon.setBackgroundResource(this.editView.travelCardOn ? 2130838549 : 2130838550);
        // 0 and 8 are View.VISIBLE and View.GONE, so a collapsed panel takes no layout space.
        this.editView.travelCardPanel.setVisibility(this.editView.travelCardOn ? 0 : 8);
        if (this.editView.travelCardOn) {
            CtripActionLogUtil.logCode("c_open_card");
        } else {
            CtripActionLogUtil.logCode("c_close_card");
        }
    }
}
