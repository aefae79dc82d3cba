package ctrip.android.flight.view.inland.fragment;

import ctrip.android.flight.view.common.dispatch.DispatchChangeListener;

/**
 * Dispatch changes trigger no action in this fragment; the body is empty.
 */
class FlightReturnTicketFragment$9 implements DispatchChangeListener {
    final FlightReturnTicketFragment fragment;

    FlightReturnTicketFragment$9(FlightReturnTicketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDispatchChanged() {
    }
}
