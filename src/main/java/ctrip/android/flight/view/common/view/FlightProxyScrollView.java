/*
 * Extends ScrollView so that registered target views can keep receiving a gesture the scroll view
 * would otherwise take over. If the view decides to intercept an event that lands inside a target,
 * it still scrolls by feeding the event to its own onTouchEvent, but it reports no interception,
 * so the child keeps the event too. Targets are held through weak references keyed by hashCode,
 * and stale entries are removed during each hit test. Scroll position changes are forwarded to an
 * optional listener.
 */
package ctrip.android.flight.view.common.view;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FlightProxyScrollView extends ScrollView {
    /**
     * Keyed by the view's hashCode. The weak values let targets be collected once nothing else
     * holds them.
     */
    private Map<Integer, WeakReference<View>> mTargetViewMap = new HashMap<>();
    public FlightProxyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlightProxyScrollView(Context context) {
        super(context);
    }

    public FlightProxyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The base class decides first. The override only matters when it would intercept and the
        // touch falls inside a target.
        boolean intercepted = super.onInterceptTouchEvent(ev);
        if (isEventInTargetViews(ev) && intercepted) {
            // The event is processed here for scrolling, while returning false keeps it flowing to
            // the child under the finger.
            onTouchEvent(ev);
            intercepted = false;
        }
        return intercepted;
    }

    /**
     * Checks every live target rather than stopping at the first hit, so all collected views are
     * found and pruned. Their keys are removed after the loop, since removing them during
     * iteration would break the map iterator.
     */
    private boolean isEventInTargetViews(MotionEvent ev) {
        // clean mTargetViewMap to avoid memory leak.
        ArrayList<Integer> listClear = new ArrayList<>();
        boolean ret = false;
        for (Map.Entry<Integer, WeakReference<View>> integerViewEntry : mTargetViewMap.entrySet()) {
            // check whether is in view.
            WeakReference<View> ref = integerViewEntry.getValue();
            if (ref == null) continue;
            View targetView = ref.get();
            if (targetView == null) {
                listClear.add(integerViewEntry.getKey());
                continue;
            }
            if (isEventInView(ev, targetView)) ret = true;
        }

        for (Integer hashCode : listClear) {
            mTargetViewMap.remove(hashCode);
        }

        return ret;
    }

    /**
     * Both rectangles use screen coordinates, so the view's on-screen position is compared with
     * the event's raw coordinates rather than its local ones.
     */
    static private boolean isEventInView(MotionEvent ev, View v) {
        int location[] = new int[2];
        v.getLocationOnScreen(location);
        RectF vRect = new RectF(location[0], location[1], location[0] + v.getWidth(), location[1] + v.getHeight());

        return vRect.contains(ev.getRawX(), ev.getRawY());
    }

    /**
     * Null views are ignored. A view whose hashCode is already registered is not stored again.
     */
    public void addTargetView(View targetView) {
        if (targetView != null) {
            int hashCode = targetView.hashCode();
            if (!mTargetViewMap.containsKey(hashCode)) {
                mTargetViewMap.put(hashCode, new WeakReference<>(targetView));
            }
        }
    }

    private ScrollViewListener scrollViewListener = null;

    public interface ScrollViewListener {
        void onScrollChanged(ScrollView scrollView,
                             int x, int y, int oldx, int oldy);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    /**
     * The listener receives this view with the new and old scroll offsets, after the base class
     * has handled the change.
     */
    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}
