/*
 * TextView that retries measuring, gravity changes and setText after an
 * ArrayIndexOutOfBoundsException, by replacing the text with its plain string form and so dropping
 * its spans.
 */
package ctrip.android.flight.view.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 用来规避span相关的崩溃
 */

public class FlightSpanProtectedTextView extends TextView {
    public FlightSpanProtectedTextView(Context context) {
        super(context);
    }

    public FlightSpanProtectedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlightSpanProtectedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } catch (ArrayIndexOutOfBoundsException e) {
            // getText().toString() strips the spans before measuring again; a second failure is
            // not caught.
            setText(getText().toString());
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void setGravity(int gravity) {
        try {
            super.setGravity(gravity);
        } catch (ArrayIndexOutOfBoundsException e) {
            setText(getText().toString());
            super.setGravity(gravity);
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        try {
            super.setText(text, type);
        } catch (ArrayIndexOutOfBoundsException e) {
            // Falls back to the one-argument setText with a plain string, which comes back through
            // this override; the requested BufferType is not kept.
            setText(text.toString());
        }
    }
}
