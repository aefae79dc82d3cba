/*
 * A click handler holding its edit view, whose activity serves as the context for opening a web
 * page.
 */
package ctrip.android.flight.view.common.passenger;

import android.view.View;

import ctrip.android.flight.view.common.util.FlightH5UrlUtil;
import ctrip.base.logical.util.CtripActionLogUtil;

/**
 * Opens the name introduction web page.
 */
class FlightPersonEditNameIntroClickListener implements View.OnClickListener {
    final PersonEditViewForFlightV2 editView;

    FlightPersonEditNameIntroClickListener(PersonEditViewForFlightV2 editView) {
        this.editView = editView;
    }

    @Override
    public void onClick(View v) {
        // Logs the tap before the page opens.
        CtripActionLogUtil.logCode("c_name_intro");
        // The address is looked up on every tap rather than stored, so each tap uses what
        // getNameIntroUrl returns then.
        String url = FlightH5UrlUtil.getNameIntroUrl();
        FlightH5UrlUtil.openH5Page(this.editView.getActivity(), url);
    }
}
