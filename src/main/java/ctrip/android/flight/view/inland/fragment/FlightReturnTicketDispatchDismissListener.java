/*
 * Dispatch-dismiss callback for the refund fragment. onDispatchDone is empty, so finishing
 * dispatch triggers nothing here.
 */
package ctrip.android.flight.view.inland.fragment;

import ctrip.android.flight.view.common.dispatch.DispatchDismissListener;

class FlightReturnTicketDispatchDismissListener implements DispatchDismissListener {
    final FlightReturnTicketFragment fragment;

    FlightReturnTicketDispatchDismissListener(FlightReturnTicketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDispatchDone() {
    }
}
