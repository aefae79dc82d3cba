/*
 * A ScrollView that tells a listener, on every scroll, whether it sits exactly at the bottom. In
 * flow-hybrid mode it also decides whether to take vertical drags away from an embedded web view.
 * The host must supply two things: whether the web view has been scrolled, and the web view's Y
 * offset inside this scroll view. A downward drag is intercepted only while the web view is
 * unscrolled. An upward drag is intercepted until this view has scrolled to, or near, the web
 * view's offset.
 */
package ctrip.android.flight.view.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

public class FlightScrollViewObserveBottom extends ScrollView {
    private boolean flowHybridEnabled;
    private OnBottomScrollListener scrollListener;
    /**
     * The minimum drag distance, in pixels, before a move counts as a scroll gesture.
     */
    private float touchSlop = 0;

    float touchDownY = 0f;
    private boolean webViewScrolled = false;
    private float webViewPositionY = 0f;

    public void setFlowHybrid(boolean enabled) {
        this.flowHybridEnabled = enabled;
    }

    public FlightScrollViewObserveBottom(Context context) {
        this(context, null);
    }

    public FlightScrollViewObserveBottom(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean result;
        if (!flowHybridEnabled) {
            result = super.onInterceptTouchEvent(event);
        } else {
            // super is still called in hybrid mode so that ScrollView keeps its own drag tracking;
            // its answer is replaced only for moves beyond the slop.
            result = super.onInterceptTouchEvent(event);
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    touchDownY = event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    touchDownY= 0f;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Moves within the slop keep the answer from super.
                    if(Math.abs(event.getY() - touchDownY) > touchSlop) {
                        if(event.getY()> touchDownY) {
                            // The finger moves down, so the content would scroll toward the top.
                            // If the web view has scrolled, it keeps the gesture so it can scroll
                            // back first.
                            result = !webViewScrolled;
                        }else if(event.getY() < touchDownY ) {
                            // The finger moves up. This view keeps scrolling until it nears the
                            // web view's position, and after that the web view receives the drag.
                            result = !isNearWebViewBottom();
                        }
                    }
                    break;
                default:
                    break;
            }

        }
        return result;
    }

    public void setIsWebViewScrolled(boolean scrolled) {
        this.webViewScrolled = scrolled;
    }

    public void setWebViewPositionY(float positionY) {
        // Zero or negative positions are ignored, and the previous value is kept.
        if(positionY >0f) {
            this.webViewPositionY = positionY;
        }
    }

    private boolean isNearWebViewBottom() {
        float currentScrollY = Math.abs(getScrollY() - webViewPositionY);
        // For example, with webViewPositionY 800, a scrollY of 795 is within 10 and counts as
        // near, while 700 does not.
        return getScrollY() >= webViewPositionY || currentScrollY < 10;
    }

    //监听ScrollView是否滑到底部
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Requires at least one child. The bottom counts only when the last child's bottom exactly
        // equals the visible bottom edge.
        int differentScroll = getChildAt(getChildCount() - 1).getBottom() - (getHeight() + getScrollY());
        boolean isBottom = false;
        if(differentScroll == 0){
            isBottom = true;
        }
        if(scrollListener != null){
            // The listener is called on every scroll change, not only when the bottom state flips.
            scrollListener.onBottomChanged(isBottom);
        }
    }

    public void setmOnScrollChangedListener(OnBottomScrollListener listener) {
        this.scrollListener = listener;
    }

    public interface OnBottomScrollListener {
        void onBottomChanged(boolean isBottom);
    }
}
