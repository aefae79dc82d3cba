/*
 * Completes the slide started by the $14 runnable by hiding the detail content layout once the
 * animation ends.
 */
package ctrip.android.flight.view.global.fragment;

import android.view.animation.Animation;

import ctrip.android.flight.R;

class GlobalOrderFragmentV2$14$1 implements Animation.AnimationListener {
    final GlobalOrderFragmentV2$14 outerRunnable;

    GlobalOrderFragmentV2$14$1(GlobalOrderFragmentV2$14 outerRunnable) {
        this.outerRunnable = outerRunnable;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // 8 is View.GONE, so the layout also gives up its space instead of only turning invisible.
        this.outerRunnable.outerFragment.rootView.findViewById(R.id.detail_content_layout).setVisibility(8);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
