package ctrip.android.flight.view.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/**
 * View that paints another view's content onto its own canvas and paints nothing while no view is
 * attached.
 */
public class ShadowView extends View {
    private View attachedView;

    public ShadowView(Context context) {
        super(context);
    }

    public ShadowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShadowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public View getAttachedView() {
        return attachedView;
    }

    /**
     * Does not invalidate; a redraw needs an explicit invalidate().
     */
    public void setAttachedView(View attachedView) {
        this.attachedView = attachedView;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (attachedView != null) {
            attachedView.draw(canvas);
        }
    }
}
