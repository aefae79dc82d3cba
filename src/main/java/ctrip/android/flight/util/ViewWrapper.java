package ctrip.android.flight.util;

import android.view.View;

/**
 * Gives a view's layout height as an animatable "height" property (ObjectAnimator.ofInt(wrapper, "height", ...)).
 */
public class ViewWrapper {

    private final View target;

    public ViewWrapper(View target) {
        this.target = target;
    }

    public int getHeight() {
        return target.getLayoutParams().height;
    }

    public void setHeight(int height) {
        target.getLayoutParams().height = height;
        target.requestLayout();
    }
}
