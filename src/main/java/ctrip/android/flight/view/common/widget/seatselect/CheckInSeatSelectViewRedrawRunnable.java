package ctrip.android.flight.view.common.widget.seatselect;

import android.graphics.Canvas;

class CheckInSeatSelectView$2 implements Runnable {
    final CheckInSeatSelectView seatSelectView;

    CheckInSeatSelectView$2(CheckInSeatSelectView view) {
        seatSelectView = view;
    }

    @Override
    public void run() {
        // The redraw posts itself again every 25 ms. Removing it first keeps at most one pending.
        // lockCanvas may return null, so unlock only a real canvas.
        synchronized (seatSelectView.surfaceHolder) {
            Canvas canvas;
            canvas = seatSelectView.surfaceHolder.lockCanvas();
            CheckInSeatSelectView.access$600(seatSelectView, canvas);

            seatSelectView.removeCallbacks(seatSelectView.drawRunnable);
            seatSelectView.postDelayed(seatSelectView.drawRunnable, 25);
            if(canvas != null)
                seatSelectView.surfaceHolder.unlockCanvasAndPost(canvas);
            return;
        }
    }

}
