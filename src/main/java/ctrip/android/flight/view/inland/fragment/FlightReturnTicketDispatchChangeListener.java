/*
 * Dispatch-change callback for the refund fragment. onDispatchChanged is empty, and this class
 * never reads the stored fragment.
 */
package ctrip.android.flight.view.inland.fragment;

import ctrip.android.flight.view.common.dispatch.DispatchChangeListener;

class FlightReturnTicketDispatchChangeListener implements DispatchChangeListener {
    final FlightReturnTicketFragment fragment;

    FlightReturnTicketDispatchChangeListener(FlightReturnTicketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDispatchChanged() {
    }
}
