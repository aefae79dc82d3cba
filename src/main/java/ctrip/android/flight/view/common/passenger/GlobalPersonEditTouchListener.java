/*
 * Hides the edit view's keyboard when a touch starts or moves on the view it is attached to.
 */
package ctrip.android.flight.view.common.passenger;

import android.view.MotionEvent;
import android.view.View;

class GlobalPersonEditTouchListener implements View.OnTouchListener {
    final PersonEditViewForGlobalV2 editView;

    GlobalPersonEditTouchListener(PersonEditViewForGlobalV2 editView) {
        this.editView = editView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Action 0 is ACTION_DOWN and 2 is ACTION_MOVE; returning false leaves the event
        // unconsumed, so the touched view still handles it.
        switch (event.getAction()) {
            case 0:
            case 2:
                this.editView.hideKeyboard();
                break;
        }
        return false;
    }
}
