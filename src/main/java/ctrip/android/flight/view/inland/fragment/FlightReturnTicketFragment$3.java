package ctrip.android.flight.view.inland.fragment;

import android.view.View;

/**
 * Focus changes need no handling here; the body is empty.
 */
class FlightReturnTicketFragment$3 implements View.OnFocusChangeListener {
    final FlightReturnTicketFragment fragment;

    FlightReturnTicketFragment$3(FlightReturnTicketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }
}
