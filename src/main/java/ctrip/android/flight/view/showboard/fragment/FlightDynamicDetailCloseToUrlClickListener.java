/*
 * Close handler like the plain one, except that it passes the URL given at construction to the
 * fragment remover instead of an empty string.
 */
package ctrip.android.flight.view.showboard.fragment;

import android.view.View;

import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.base.core.util.CheckDoubleClick;

class FlightDynamicDetailCloseToUrlClickListener implements View.OnClickListener {
    final FlightDynamicDetailFragment fragment;
    final String url;

    FlightDynamicDetailCloseToUrlClickListener(FlightDynamicDetailFragment fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        // Fast repeat taps are dropped, so the removal runs once for each burst of taps.
        if (!CheckDoubleClick.isFastDoubleClick()) {
            CtripFragmentExchangeController.removeFragment(this.fragment.getFragmentManager(), this.url);
        }
    }
}
