package ctrip.android.flight.view.common.widget.layer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import ctrip.android.flight.subbundle.interfaces.FlightInterceptTouchEventInterface;

/**
 * ScrollView counterpart of FlightLayerInnerListView. It reports each new touch to an optional
 * interceptor before scrolling handles it.
 */
public class FlightLayerInnerScrollView extends ScrollView {
    private FlightInterceptTouchEventInterface touchInterceptor;

    public FlightLayerInnerScrollView(Context paramContext) {
        super(paramContext);
    }

    public FlightLayerInnerScrollView(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
    }

    public FlightLayerInnerScrollView(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
    }


    public FlightLayerInnerScrollView(Context paramContext, AttributeSet paramAttributeSet, int paramInt1, int paramInt2) {
        super(paramContext, paramAttributeSet, paramInt1, paramInt2);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent paramMotionEvent) {
        // Action 0 is ACTION_DOWN, so the interceptor is told once per gesture. Interception
        // itself is left entirely to ScrollView.
        if (paramMotionEvent.getAction() == 0) {
            FlightInterceptTouchEventInterface localUIFlightInterceptTouchEvent = touchInterceptor;
            if (localUIFlightInterceptTouchEvent != null) {
                localUIFlightInterceptTouchEvent.actionDown(this);
            }
        }
        return super.onInterceptTouchEvent(paramMotionEvent);
    }

    public void setInterceptTouchEvent(FlightInterceptTouchEventInterface paramFlightInterceptTouchEventInterface) {
        this.touchInterceptor = paramFlightInterceptTouchEventInterface;
    }
}
