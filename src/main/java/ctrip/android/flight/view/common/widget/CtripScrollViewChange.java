/*
 * A ScrollView that reports finger moves and finger lifts to an optional ScrollViewListener while
 * leaving the scrolling itself to ScrollView. Both constructors install the same touch listener.
 * The onScrollChanged override only passes the call on to the superclass.
 */
package ctrip.android.flight.view.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import ctrip.foundation.util.LogUtil;

public class CtripScrollViewChange extends ScrollView {
    private ScrollViewListener scrollViewListener;

    public CtripScrollViewChange(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Field initializers run after super returns and before this line, so touchListener is
        // already assigned here.
        this.setOnTouchListener(touchListener);
    }

    public CtripScrollViewChange(Context context) {
        super(context);
        this.setOnTouchListener(touchListener);
    }

    private OnTouchListener touchListener = new OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                // ACTION_UP marks the finger lifting, so onScrollEnd can fire while a fling is
                // still moving the content. Other actions, such as ACTION_DOWN or ACTION_CANCEL,
                // are only logged.
                case MotionEvent.ACTION_UP:
                    LogUtil.v("CtripScrollViewChange ", "this is MotionEvent.ACTION_UP");
                    if (CtripScrollViewChange.this.scrollViewListener != null) {
                        CtripScrollViewChange.this.scrollViewListener.onScrollEnd();
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    LogUtil.v("CtripScrollViewChange ", "this is MotionEvent.ACTION_MOVE");
                    if (CtripScrollViewChange.this.scrollViewListener != null) {
                        CtripScrollViewChange.this.scrollViewListener.onScrolling();
                    }
                    break;

                default:
                    break;
            }
            LogUtil.v("CtripScrollViewChange ", "this is MotionEvent " + event.getAction());
            // Returning false leaves the event to ScrollView so it still scrolls; the listener
            // only observes.
            return false;
        }
    };


    @Override
    protected void onScrollChanged(int l, int t, int old_l, int old_t) {
        super.onScrollChanged(l, t, old_l, old_t);
    }


    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }


    public interface ScrollViewListener {
        void onScrolling();

        void onScrollEnd();
    }


}
