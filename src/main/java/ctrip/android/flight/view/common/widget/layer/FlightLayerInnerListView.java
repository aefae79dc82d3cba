/*
 * A ListView that reports the start of each touch gesture to an optional listener and passes
 * itself as the argument. It does this before normal ListView interception runs, and it leaves
 * scrolling and the intercept result unchanged.
 */
package ctrip.android.flight.view.common.widget.layer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

import ctrip.android.flight.subbundle.interfaces.FlightInterceptTouchEventInterface;

public class FlightLayerInnerListView extends ListView {
    /**
     * Listener told on each ACTION_DOWN; when it is null, the default, nothing is reported.
     */
    private FlightInterceptTouchEventInterface touchInterceptor;

    public FlightLayerInnerListView(Context context) {
        super(context);
    }

    public FlightLayerInnerListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlightLayerInnerListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FlightLayerInnerListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The field is copied to a local so the null check and the call see the same
            // reference.
            FlightInterceptTouchEventInterface interceptor = touchInterceptor;
            if (interceptor != null) {
                interceptor.actionDown(this);
            }
        }
        // The notification never changes whether the list steals the gesture from its children.
        return super.onInterceptTouchEvent(event);
    }

    public void setInterceptTouchEvent(FlightInterceptTouchEventInterface interceptor) {
        this.touchInterceptor = interceptor;
    }
}
