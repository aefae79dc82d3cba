/*
 * Hides the owner's soft keyboard whenever a touch goes down or moves on the view it is attached
 * to.
 */
package ctrip.android.flight.view.common.passenger;

import android.view.MotionEvent;
import android.view.View;

class FlightPersonEditScrollTouchListener implements View.OnTouchListener {
    final /* synthetic */ PersonEditViewForFlightV2 owner;

    FlightPersonEditScrollTouchListener(PersonEditViewForFlightV2 owner) {
        this.owner = owner;
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_DOWN:
                owner.hideSoftKeyboard();
                break;
        }
        // Returning false leaves the event unconsumed, so the view still handles the touch as
        // usual.
        return false;
    }
}
