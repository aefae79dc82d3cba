/*
 * Routes single taps on the seat view into seat selection.
 */
package ctrip.android.flight.view.common.widget.seatselect;

import android.view.GestureDetector;
import android.view.MotionEvent;

class CheckInSeatSelectViewTapListener extends GestureDetector.SimpleOnGestureListener {
    final CheckInSeatSelectView seatSelectView;

    CheckInSeatSelectViewTapListener(CheckInSeatSelectView view) {
        seatSelectView = view;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        seatSelectView.setSeatIsSelect(e);
        return true;
    }
}
