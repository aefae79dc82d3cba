/*
 * A ScrollView that reports the start of each touch gesture to an optional listener and passes
 * itself as the argument. It does this before normal ScrollView interception runs, and it leaves
 * scrolling and the intercept result as ScrollView decides.
 */
package ctrip.android.flight.view.common.widget.layer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import ctrip.android.flight.subbundle.interfaces.FlightInterceptTouchEventInterface;

public class FlightLayerInnerScrollView extends ScrollView {
    /**
     * Listener told on each ACTION_DOWN; when it is null, the default, nothing is reported.
     */
    private FlightInterceptTouchEventInterface touchInterceptor;

    public FlightLayerInnerScrollView(Context context) {
        super(context);
    }

    public FlightLayerInnerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlightLayerInnerScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public FlightLayerInnerScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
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
        // The notification never changes whether the scroll view steals the gesture.
        return super.onInterceptTouchEvent(event);
    }

    public void setInterceptTouchEvent(FlightInterceptTouchEventInterface interceptor) {
        this.touchInterceptor = interceptor;
    }
}
