package ctrip.android.flight.view.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * View that paints another view's content onto its own canvas, or with none attached the bitmap given to
 * setBitmap; it paints nothing while it has neither.
 */
public class ShadowView extends View {
    private View attachedView;
    private Bitmap bitmap;
    private Drawable ring;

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

    /**
     * Paints the bitmap (when no view is attached) scaled to this view, with the ring drawn over it.
     */
    public void setBitmap(Bitmap bitmap, Drawable ring) {
        this.bitmap = bitmap;
        this.ring = ring;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (attachedView != null) {
            attachedView.draw(canvas);
        } else if (bitmap != null) {
            canvas.drawBitmap(bitmap, null, new Rect(0, 0, getWidth(), getHeight()), null);
            if (ring != null) {
                ring.setBounds(0, 0, getWidth(), getHeight());
                ring.draw(canvas);
            }
        }
    }
}
