/*
 * Handles the title bar. Title and logo taps do nothing, while a button tap hides the keyboard and
 * submits the passenger unless it is a fast double tap.
 */
package ctrip.android.flight.view.common.passenger;

import android.view.View;

import ctrip.base.core.util.CheckDoubleClick;
import ctrip.base.logical.component.widget.CtripTitleView;

class FlightPersonEditTitleClickListener implements CtripTitleView.OnTitleClickListener {
    final PersonEditViewForFlightV2 editView;

    FlightPersonEditTitleClickListener(PersonEditViewForFlightV2 editView) {
        this.editView = editView;
    }

    public void onTitleClick(View view) {
    }

    public void onLogoClick(View view) {
    }

    public void onButtonClick(View view) {
        // Fast double taps are dropped, so one burst of taps submits the passenger once.
        if (!CheckDoubleClick.isFastDoubleClick()) {
            this.editView.hideKeyboard();
            this.editView.submitPassenger();
        }
    }
}
