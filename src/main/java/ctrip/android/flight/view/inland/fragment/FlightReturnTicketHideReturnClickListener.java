/*
 * Close handler that removes the fragment tagged "ShowReturn" unless CheckDoubleClick reports a
 * fast repeat tap, so a rapid second tap is ignored.
 */
package ctrip.android.flight.view.inland.fragment;

import android.view.View;

import ctrip.base.core.util.CheckDoubleClick;

class FlightReturnTicketHideReturnClickListener implements View.OnClickListener {
    final FlightReturnTicketFragment fragment;

    FlightReturnTicketHideReturnClickListener(FlightReturnTicketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (!CheckDoubleClick.isFastDoubleClick()) {
            this.fragment.removeFragmentByTag("ShowReturn");
        }
    }
}
