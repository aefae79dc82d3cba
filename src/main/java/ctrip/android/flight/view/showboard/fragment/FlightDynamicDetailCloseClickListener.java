/*
 * Closes the detail fragment when its close view is tapped, passing an empty string to the
 * fragment remover.
 */
package ctrip.android.flight.view.showboard.fragment;

import android.view.View;

import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.base.core.util.CheckDoubleClick;

class FlightDynamicDetailCloseClickListener implements View.OnClickListener {
    final FlightDynamicDetailFragment fragment;

    FlightDynamicDetailCloseClickListener(FlightDynamicDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Taps inside the fast-double-click window are ignored, so a double tap removes the
        // fragment only once.
        if (!CheckDoubleClick.isFastDoubleClick()) {
            CtripFragmentExchangeController.removeFragment(this.fragment.getFragmentManager(), "");
        }
    }
}
