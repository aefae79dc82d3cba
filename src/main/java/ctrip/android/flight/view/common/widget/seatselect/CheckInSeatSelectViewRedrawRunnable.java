/*
 * Draws one frame of the seat view onto its surface while holding the surface holder's lock, then
 * schedules the view's drawRunnable again 25 ms later.
 */
package ctrip.android.flight.view.common.widget.seatselect;

import android.graphics.Canvas;

class CheckInSeatSelectViewRedrawRunnable implements Runnable {
    final CheckInSeatSelectView seatSelectView;

    CheckInSeatSelectViewRedrawRunnable(CheckInSeatSelectView view) {
        seatSelectView = view;
    }

    @Override
    public void run() {
        synchronized (seatSelectView.surfaceHolder) {
            Canvas canvas;
            canvas = seatSelectView.surfaceHolder.lockCanvas();
            CheckInSeatSelectView.drawContentFor(seatSelectView, canvas);

            // Pending copies are removed first so repeated runs do not pile up queued redraws; the
            // canvas is only posted when locking it succeeded.
            seatSelectView.removeCallbacks(seatSelectView.drawRunnable);
            seatSelectView.postDelayed(seatSelectView.drawRunnable, 25);
            if(canvas != null)
                seatSelectView.surfaceHolder.unlockCanvasAndPost(canvas);
            return;
        }
    }

}
