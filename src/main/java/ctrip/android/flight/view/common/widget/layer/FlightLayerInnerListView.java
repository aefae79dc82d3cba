package ctrip.android.flight.view.common.widget.layer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

import ctrip.android.flight.subbundle.interfaces.FlightInterceptTouchEventInterface;

/**
 * ListView that reports each new touch to an optional interceptor, so an enclosing layer can react
 * before the list handles the gesture.
 */
public class FlightLayerInnerListView extends ListView {
    private FlightInterceptTouchEventInterface touchInterceptor;

    public FlightLayerInnerListView(Context paramContext) {
        super(paramContext);
    }

    public FlightLayerInnerListView(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
    }

    public FlightLayerInnerListView(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
    }

    public FlightLayerInnerListView(Context paramContext, AttributeSet paramAttributeSet, int paramInt1, int paramInt2) {
        super(paramContext, paramAttributeSet, paramInt1, paramInt2);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent paramMotionEvent) {
        // Action 0 is ACTION_DOWN, so the interceptor hears about each gesture once, at its start.
        // It only observes; the interception result is still the ListView's own.
        if (paramMotionEvent.getAction() == 0) {
            FlightInterceptTouchEventInterface localUIFlightInterceptTouchEvent = touchInterceptor;
            if (localUIFlightInterceptTouchEvent != null) {
                localUIFlightInterceptTouchEvent.actionDown(this);
            }
        }
        return super.onInterceptTouchEvent(paramMotionEvent);
    }

    /**
     * Passing null stops the notifications.
     */
    public void setInterceptTouchEvent(FlightInterceptTouchEventInterface paramFlightInterceptTouchEventInterface) {
        this.touchInterceptor = paramFlightInterceptTouchEventInterface;
    }
}
