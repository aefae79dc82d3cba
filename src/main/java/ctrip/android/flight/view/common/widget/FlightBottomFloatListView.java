/*
 * A list view that guards the drawing of its children. An exception thrown while drawing is caught
 * instead of propagating. It is logged with the exception text, the current child count and the
 * adapter item count, then passed to the listener set through setExceptionListener, if there is
 * one.
 */
package ctrip.android.flight.view.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import ctrip.base.ui.list.CtripBottomFloatListView;
import ctrip.business.ubt.CtripActionLogUtil;

import java.util.HashMap;

public class FlightBottomFloatListView extends CtripBottomFloatListView {

    private ExceptionListener exceptionListener;

    public FlightBottomFloatListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public FlightBottomFloatListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlightBottomFloatListView(Context context) {
        super(context);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        try {
            super.dispatchDraw(canvas);
        } catch (Exception e) {
            // The adapter count falls back to 0 when no adapter is set, so the log entry can still
            // be built before setAdapter is called.
            HashMap<String, Object> map = new HashMap<>();
            map.put("exception_name", e.toString());
            map.put("child_count", getChildCount());
            map.put("adapter_child_count", getAdapter() == null ? 0 : getAdapter().getCount());
            CtripActionLogUtil.logCode("flight_bottom_float_list_view_exception", map);
            // The listener is optional; without one the exception is only logged and the frame
            // stays as far as drawing got.
            if (exceptionListener != null) {
                exceptionListener.onException(e);
            }
        }
    }

    public void setExceptionListener(ExceptionListener listener) {
        this.exceptionListener = listener;
    }

    public interface ExceptionListener {
        void onException(Exception exception);
    }
}
