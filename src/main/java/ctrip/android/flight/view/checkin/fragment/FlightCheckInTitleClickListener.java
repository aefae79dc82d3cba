/*
 * Title-bar listener for the main check-in fragment; the logo click is overridden with an empty
 * body, so tapping the logo does nothing, while the other title callbacks keep the base class
 * behavior.
 */
package ctrip.android.flight.view.checkin.fragment;

import android.view.View;

import ctrip.base.logical.component.widget.CtripTitleView;

class FlightCheckInTitleClickListener extends CtripTitleView.SimpleTitleClickListener {
    final FlightCheckInMainFragment fragment;

    FlightCheckInTitleClickListener(FlightCheckInMainFragment flightCheckInMainFragment) {
        this.fragment = flightCheckInMainFragment;
    }

    public void onLogoClick(View v) {
    }

}
