/*
 * Feeds each touch event to a pinch detector and a gesture detector and turns what they recognise
 * into MapGestureListener calls. Pinches give onScale with factor and focus, drags give onScroll
 * with the finger's movement, and flings give onFling from the point where the finger lifted. A
 * drag reported while a pinch is under way is dropped, so two fingers zoom without also panning.
 */
package ctrip.android.flight.view.common.widget.seatselect;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * 座位图的触摸识别：双指缩放交给 onScale，单指拖动交给 onScroll，快速滑动交给 onFling
 */
public class ScaleTouchHelper {

    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private MapGestureListener listener;

    public ScaleTouchHelper(Context context) {
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scaleFactor = detector.getScaleFactor();
                // A NaN or infinite factor is not passed on, and the event is reported as
                // unhandled.
                if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor)) {
                    return false;
                }
                if (listener != null) {
                    listener.onScale(scaleFactor, detector.getFocusX(), detector.getFocusY());
                }
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // 缩放过程中不拖动
                if (scaleDetector.isInProgress() || listener == null) {
                    return false;
                }
                // The detector reports distance as previous minus current position, so the signs
                // are flipped: a finger moving right by 10 px yields dx = +10.
                listener.onScroll(-distanceX, -distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (listener == null || e2 == null) {
                    return false;
                }
                listener.onFling(e2.getX(), e2.getY(), velocityX, velocityY);
                return true;
            }
        });
    }

    public void setGestureListener(MapGestureListener listener) {
        this.listener = listener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = scaleDetector.onTouchEvent(event);
        // The gesture detector call sits on the left of ||, so it runs even when the pinch
        // detector has already handled the event.
        handled = gestureDetector.onTouchEvent(event) || handled;
        return handled;
    }
}
