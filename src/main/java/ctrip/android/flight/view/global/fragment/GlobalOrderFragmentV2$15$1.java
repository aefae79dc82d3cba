/*
 * Listener for the shadow view's slide in $15. When the slide ends, the list item the shadow
 * covered is cleared of its animation and shown again.
 */
package ctrip.android.flight.view.global.fragment;

import android.view.View;
import android.view.animation.Animation;

class GlobalOrderFragmentV2$15$1 implements Animation.AnimationListener {
    final GlobalOrderFragmentV2$15 outerRunnable;
    final View childView;

    GlobalOrderFragmentV2$15$1(GlobalOrderFragmentV2$15 outerRunnable, View childView) {
        this.outerRunnable = outerRunnable;
        this.childView = childView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        View view = this.childView;
        // Clearing first stops any animation left on the item from acting on it once it is
        // visible. 0 is View.VISIBLE.
        view.clearAnimation();
        view.setVisibility(0);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
