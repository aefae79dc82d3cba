/*
 * Dispatch callback for the change fill fragment whose onCallback is empty, so calls made through
 * it have no effect.
 */
package ctrip.android.flight.view.inland.fragment;

import ctrip.android.flight.view.common.dispatch.DispatchCallback;

class FlightChangeFillFragment$13 implements DispatchCallback {
    final FlightChangeFillFragment fragment;

    FlightChangeFillFragment$13(FlightChangeFillFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCallback() {
    }
}
