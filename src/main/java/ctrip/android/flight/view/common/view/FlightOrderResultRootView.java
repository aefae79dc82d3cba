/*
 * Root layout of the order result screen; it adjusts its children's geometry and relays touch and
 * transition events. During measure it stretches the divider child to fill the height above the
 * bottom container. On the first layout where there is room, it pushes the recommended-hotel
 * container down so the content reaches the bottom edge. Callers can make it take touch events
 * away from its children and forward them to one TouchEventListener. Callers can also broadcast a
 * transition ratio to every registered TransitionListener. Child lookups happen in
 * onFinishInflate, so the geometry logic runs only when the view is inflated from XML with those
 * children present.
 */
package ctrip.android.flight.view.common.view;

import ctrip.android.flight.R;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class FlightOrderResultRootView extends LinearLayout {

    /**
     * Becomes true once the hotel container's margin has been set. Later layout passes, including
     * the one that requestLayout triggers, then do not adjust it again.
     */
    private boolean layoutAdjusted = false;
    private View superDivider, bottomFragmentContainer, flightRecommendHotelStakeContainer,
            flightsuperBottomContainer;
    private ArrayList<TransitionListener> listeners;
    private TouchEventListener touchEventListener;
    private boolean interceptOnTouchEvents = false;

    /**
     * While the flag is true, gestures are taken from the children and delivered to onTouchEvent
     * below.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return interceptOnTouchEvents;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchEventListener != null) {
            touchEventListener.onTouchEvent(event);
        }
        // Returning true claims the whole gesture, so move and up events keep arriving here even
        // when no listener is set.
        return true;
    }

    public void setInterceptTouchEvent(boolean state) {
        interceptOnTouchEvents = state;
    }

    public void setTouchEventListener(TouchEventListener listener) {
        touchEventListener = listener;
    }

    public interface TransitionListener {
        public void onTransition(float ratio);
    }

    public interface TouchEventListener {
        public void onTouchEvent(MotionEvent event);
    }


    public FlightOrderResultRootView(Context context) {
        super(context);
        listeners = new ArrayList<TransitionListener>();
    }

    public FlightOrderResultRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
        listeners = new ArrayList<TransitionListener>();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (superDivider != null && flightsuperBottomContainer != null) {
            int rootHeight = getMeasuredHeight();
            int bottomHeight = flightsuperBottomContainer.getMeasuredHeight();
            // Example: a root measured at 1920 pixels with a 300-pixel bottom container gives the
            // divider an exact height of 1620, while its width stays as first measured.
            int superDividerHeight = rootHeight - bottomHeight;
            int superDividerWidth = superDivider.getMeasuredWidth();
            superDivider.measure(MeasureSpec.makeMeasureSpec(superDividerWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(superDividerHeight, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        superDivider =  findViewById(R.id.flight_order_result_super_container);
        flightsuperBottomContainer =  findViewById(R.id.flight_order_result_superbottom_container);
        bottomFragmentContainer =  findViewById(R.id.flight_order_result_bottom_fragment_container);
        flightRecommendHotelStakeContainer =  findViewById(R.id.flight_order_result_recommend_hotel_container);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        if (!layoutAdjusted && superDivider != null && flightsuperBottomContainer != null && bottomFragmentContainer != null && flightRecommendHotelStakeContainer != null) {
            // Example: with a height of 1920, bottomFragmentContainer ending at 1200 and
            // superDivider starting at 400, the sum of 1600 is below 1920, so the hotel container
            // gets a top margin of 320. If the sum already reaches the height, nothing changes and
            // the check runs again at the next layout.
            if (bottomFragmentContainer.getBottom() + superDivider.getTop() < getHeight()) {
                LinearLayout.LayoutParams params =
                        (LinearLayout.LayoutParams) flightRecommendHotelStakeContainer.getLayoutParams();
                int offsetH = getHeight() - bottomFragmentContainer.getBottom() - superDivider.getTop();
                params.topMargin = offsetH;
                flightRecommendHotelStakeContainer.requestLayout();
                layoutAdjusted = true;
            }
        }
    }

    /**
     * Listeners are called in the order they were added, on the calling thread.
     */
    public void notifyTransition(float ratio) {
        for (TransitionListener listener : listeners) {
            listener.onTransition(ratio);
        }
    }

    public void addTransitionListener(TransitionListener listener) {
        // Duplicate registrations are ignored, so each listener hears a given ratio only once.
        if (!listeners.contains(listener))
            listeners.add(listener);
    }
}
