/*
 * Focus-change listener for the refund fragment whose callback is empty, so attaching it changes
 * nothing on focus.
 */
package ctrip.android.flight.view.inland.fragment;

import android.view.View;

class FlightReturnTicketNoOpFocusListener implements View.OnFocusChangeListener {
    final FlightReturnTicketFragment fragment;

    FlightReturnTicketNoOpFocusListener(FlightReturnTicketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }
}
