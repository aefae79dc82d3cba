/*
 * A FrameLayout that finds a top child and a bottom child by fixed ids. It lays them out normally
 * until the layout has settled, which happens when the bottom view's top equals the top view's
 * height or there is no bottom view. After that, each layout pass restores the positions both
 * views had before the pass. Without the top view it behaves as a plain FrameLayout.
 */
package ctrip.android.flight.view.inquire.widget.fadingactionbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class RootLayout extends FrameLayout {
    private View bottomView;
    private boolean layoutSettled;
    private View topView;

    public RootLayout(Context context) {
        super(context);
        this.layoutSettled = false;
    }

    public RootLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.layoutSettled = false;
    }

    public RootLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.layoutSettled = false;
    }

    @Override // android.widget.FrameLayout, android.view.ViewGroup
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        View topChild = this.topView;
        if (topChild == null) {
            // Lookups are cached once they succeed, and retried on each layout while they still
            // return null.
            topChild = findViewById(1510670560);
            this.topView = topChild;
        }
        View bottomChild = this.bottomView;
        if (bottomChild == null) {
            bottomChild = findViewById(1510670562);
            this.bottomView = bottomChild;
        }
        if (topChild == null) {
            super.onLayout(changed, left, top, right, bottom);
            return;
        }
        if (!this.layoutSettled) {
            super.onLayout(changed, left, top, right, bottom);
            // Settles when there is no bottom view or the bottom view starts exactly below the top
            // view. For example, a top view of height 300 and a bottom view at top 300 settle.
            // Until then, every pass uses the normal layout.
            if (this.bottomView != null && bottomChild.getTop() != topChild.getHeight()) {
                return;
            }
            this.layoutSettled = true;
            return;
        }
        // keep both views at their previous positions across re-layouts
        int topBefore = topChild.getTop();
        int bottomTopBefore = bottomChild != null ? bottomChild.getTop() : 0;
        super.onLayout(changed, left, top, right, bottom);
        int topAfter = topChild.getTop();
        if (topAfter != topBefore) {
            topChild.offsetTopAndBottom(topBefore - topAfter);
        }
        int bottomTopAfter = bottomChild != null ? bottomChild.getTop() : 0;
        if (bottomTopAfter != bottomTopBefore) {
            bottomChild.offsetTopAndBottom(bottomTopBefore - bottomTopAfter);
        }
    }
}
