/*
 * Listener for the price-submit fade-out in $15. When the fade ends, both the shadow view and the
 * price submit view are set to GONE, so neither stays on screen or keeps its space after the
 * transition.
 */
package ctrip.android.flight.view.global.fragment;

import android.view.View;
import android.view.animation.Animation;

import ctrip.android.flight.R;
import ctrip.android.flight.view.common.view.ShadowView;

class GlobalOrderFragmentV2$15$2 implements Animation.AnimationListener {
    final GlobalOrderFragmentV2$15 outerRunnable;

    GlobalOrderFragmentV2$15$2(GlobalOrderFragmentV2$15 outerRunnable) {
        this.outerRunnable = outerRunnable;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        ((ShadowView) this.outerRunnable.outerFragment.rootView.findViewById(R.id.flight_shadow_view)).setVisibility(View.GONE);
        // Hidden only after the fade, so the user sees the view fade before it disappears.
        this.outerRunnable.outerFragment.priceSubmitView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
