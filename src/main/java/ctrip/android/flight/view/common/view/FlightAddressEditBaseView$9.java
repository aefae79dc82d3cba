/*
 * Tells the address editor on each press or move over the view it watches, by calling
 * onContentTouched.
 */
package ctrip.android.flight.view.common.view;

import android.view.MotionEvent;
import android.view.View;

class FlightAddressEditBaseView$9 implements View.OnTouchListener
{
    final FlightAddressEditBaseView owner;

    FlightAddressEditBaseView$9(final FlightAddressEditBaseView owner) {
        this.owner = owner;
    }
    
    @Override
    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            // ACTION_DOWN and ACTION_MOVE
            case 0:
            case 2: {
                this.owner.onContentTouched();
                break;
            }
            default:
                break;
        }
        // Returning false leaves the event unconsumed, so the view still handles taps and
        // scrolling as usual.
        return false;
    }
}
