/*
 * Declares a one-method callback that receives the View passed for a down action.
 */
package ctrip.android.flight.subbundle.interfaces;

import android.view.View;

public interface FlightInterceptTouchEventInterface {
    void actionDown(View v);
}
