/*
 * A click handler holding its owning edit view, forwarding each tap there after logging.
 */
package ctrip.android.flight.view.common.passenger;

import android.view.View;

import ctrip.base.logical.util.CtripActionLogUtil;

/**
 * Logs the tap and opens the government certificate dialog.
 */
class FlightPersonEditGovernmentCardClickListener implements View.OnClickListener {
    final PersonEditViewForFlightV2 editView;

    FlightPersonEditGovernmentCardClickListener(PersonEditViewForFlightV2 editView) {
        this.editView = editView;
    }

    @Override
    public void onClick(View v) {
        CtripActionLogUtil.logCode("c_government_card");
        // The log call runs first, so the tap is recorded even if opening the dialog throws.
        this.editView.showGovernmentCertDialog();
    }
}
