/*
 * Scroll view that lets registered child views keep receiving touch streams the scroll would
 * otherwise take over, and reports scroll offsets to one listener. addTargetView records views
 * weakly by hash code. Each intercept check hit-tests the touch's raw screen point against them
 * and prunes views that were collected.
 */
package ctrip.android.flight.view.common.widget;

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
     * Weak references let registered views be collected. Keys are hashCode values, so a second
     * view with an equal hash is ignored.
     */
    private Map<Integer, WeakReference<View>> targetViews = new HashMap<>();
    private ScrollViewListener scrollViewListener = null;
    public FlightProxyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FlightProxyScrollView(Context context) {
        super(context);
    }

    public FlightProxyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean result = super.onInterceptTouchEvent(ev);

        // 当触摸事件在目标View上，要拦截事件给自己
        if (hasTouchedTargetView(ev) && result) {
            onTouchEvent(ev);
            return false;
        }

        return result;
    }

    private boolean hasTouchedTargetView(MotionEvent ev) {
        boolean replace = false;
        ArrayList<Integer> removeId = new ArrayList<>();
        for (Map.Entry<Integer, WeakReference<View>> viewRef : targetViews.entrySet()) {
            WeakReference<View> weakReference = viewRef.getValue();
            if (weakReference != null) {
                View targetView = weakReference.get();
                if (targetView == null) {
                    // 释放空白的弱引用
                    removeId.add(viewRef.getKey());
                } else if (isPointInView(ev, targetView)) {
                    replace = true;
                }
            }
        }
        // Removal waits until after the loop because changing the map while iterating its entries
        // would throw.
        for (Integer id : removeId) {
            targetViews.remove(id);
        }
        return replace;
    }

    private static boolean isPointInView(MotionEvent ev, View view) {
        int[] viewLocation = new int[2];
        view.getLocationOnScreen(viewLocation);
        // Both sides use screen coordinates: the view's on-screen origin plus its size, against
        // the raw event point.
        RectF rectF = new RectF(viewLocation[0], viewLocation[1], viewLocation[0] +
                view.getWidth(), viewLocation[1] + view.getHeight());
        return rectF.contains(ev.getRawX(), ev.getRawY());
    }

    /**
     * 添加需要拦截子控件的目标View
     */
    public void addTargetView(View view) {
        if (view != null) {
            int viewCode = view.hashCode();
            if (targetViews.containsKey(viewCode)) {
                return;
            }
            targetViews.put(viewCode, new WeakReference<>(view));
        }
    }

    /**
     * 设置滚动接口
     */
    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }


    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }


    public interface ScrollViewListener {

        void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy);

    }
}
