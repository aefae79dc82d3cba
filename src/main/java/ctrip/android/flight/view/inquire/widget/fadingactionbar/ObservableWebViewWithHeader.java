/*
 * A WebView that shows a header view, its child 0, above the web content. onMeasure records the
 * header height. onDraw shifts the web drawing down by that height and clips it so the visible
 * part of the header is not drawn over. dispatchTouchEvent sends a gesture that starts on the
 * visible header to the header child, and sends everything else to the web content shifted up by
 * the header height. The headerTouched flag set on touch down routes the whole gesture until up or
 * cancel. onScrollChanged keeps the header aligned with horizontal scrolling and reports scroll
 * changes with the at-bottom flag always false.
 */
package ctrip.android.flight.view.inquire.widget.fadingactionbar;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

public class ObservableWebViewWithHeader extends WebView {
    private int headerHeight;
    private boolean headerTouched;
    private ScrollChangedCallback scrollChangedCallback;

    public ObservableWebViewWithHeader(Context context) {
        super(context);
    }

    public ObservableWebViewWithHeader(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ObservableWebViewWithHeader(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override // android.webkit.WebView, android.view.View
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View childAt = getChildAt(0);
        this.headerHeight = childAt != null ? childAt.getMeasuredHeight() : 0;
    }

    @Override // android.webkit.WebView, android.view.ViewGroup
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Intercepting every event makes ViewGroup dispatch hand events to the WebView itself. The
        // header only receives the events routed to it manually.
        return true;
    }

    @Override // android.webkit.WebView, android.webkit.AbsoluteLayout, android.view.ViewGroup
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        boolean releaseReachesHeader;
        int actionMasked = motionEvent.getActionMasked();
        if (actionMasked == 0) {
            // Only the still-visible part of the header counts. With header 200 and scrollY 50,
            // touches at y <= 150 go to the header.
            this.headerTouched = motionEvent.getY() <= ((float) remainingHeaderHeight());
            releaseReachesHeader = false;
        } else if (actionMasked == 1 || actionMasked == 3) {
            releaseReachesHeader = this.headerTouched;
            this.headerTouched = false;
        } else {
            releaseReachesHeader = false;
        }
        if (this.headerTouched || releaseReachesHeader) {
            View childAt = getChildAt(0);
            if (childAt != null) {
                // Adds the vertical scroll so the y matches the header's position inside the
                // scrolled content. The event is changed in place.
                motionEvent.offsetLocation(0.0f, getScrollY());
                return childAt.dispatchTouchEvent(motionEvent);
            }
        }
        // Removes the header height so the web content sees coordinates as if no header were above
        // it.
        motionEvent.offsetLocation(0.0f, -this.headerHeight);
        return super.dispatchTouchEvent(motionEvent);
    }

    private int remainingHeaderHeight() {
        return this.headerHeight - getScrollY();
    }

    @Override // android.webkit.WebView, android.view.View
    protected void onDraw(Canvas canvas) {
        canvas.save();
        int remainingHeight = remainingHeaderHeight();
        if (remainingHeight > 0) {
            int scrollX = getScrollX();
            int scrollY = getScrollY();
            // Hides web drawing under the visible header. With header 200, scrollY 50 and height
            // 1000, the clip covers y 200 to 1050 in scrolled coordinates. Once the header has
            // scrolled away there is no clip.
            canvas.clipRect(scrollX, scrollY + remainingHeight, scrollX + getWidth(), scrollY + getHeight());
        }
        canvas.translate(0.0f, this.headerHeight);
        super.onDraw(canvas);
        canvas.restore();
    }

    @Override // android.webkit.WebView, android.view.View
    protected void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
        super.onScrollChanged(left, top, oldLeft, oldTop);
        View childAt = getChildAt(0);
        if (childAt != null) {
            // Shifts the header so its left edge follows horizontal scroll, which keeps it
            // horizontally fixed on screen.
            childAt.offsetLeftAndRight(left - childAt.getLeft());
        }
        ScrollChangedCallback scrollChangedCallback = this.scrollChangedCallback;
        if (scrollChangedCallback != null) {
            scrollChangedCallback.onScrollChanged(left, top, oldLeft, oldTop, false);
        }
    }

    public ScrollChangedCallback getOnScrollChangedCallback() {
        return this.scrollChangedCallback;
    }

    public void setOnScrollChangedCallback(ScrollChangedCallback scrollChangedCallback) {
        this.scrollChangedCallback = scrollChangedCallback;
    }
}
