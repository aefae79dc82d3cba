package ctrip.android.flight.view.common.passenger;

import android.view.MotionEvent;
import android.view.View;

class PersonEditViewForFlightV2$7 implements View.OnTouchListener {
    final /* synthetic */ PersonEditViewForFlightV2 owner;

    PersonEditViewForFlightV2$7(PersonEditViewForFlightV2 personEditViewForFlightV2) {
        this.owner = personEditViewForFlightV2;
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Hides the keyboard on touch-down and drag. Returning false leaves the event to the
        // view's normal handling.
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_DOWN:
                owner.hideSoftKeyboard();
                break;
        }
        return false;
    }
}
