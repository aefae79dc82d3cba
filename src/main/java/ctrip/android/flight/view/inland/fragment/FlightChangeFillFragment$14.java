/*
 * Dispatch listener for the change fill fragment whose onEvent is empty, so events sent to it are
 * ignored.
 */
package ctrip.android.flight.view.inland.fragment;

import ctrip.android.flight.view.common.dispatch.DispatchListener;

class FlightChangeFillFragment$14 implements DispatchListener {
    final FlightChangeFillFragment fragment;

    FlightChangeFillFragment$14(FlightChangeFillFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEvent() {
    }
}
