/*
 * Animation listener that resets the session-hint shadow view when its hide animation ends, then
 * tells the session checker that the hint is gone.
 */
package ctrip.android.flight.view.global.fragment;

import android.view.animation.Animation;

import ctrip.android.flight.view.common.util.FlightSessionChecker;
import ctrip.android.flight.view.common.view.ShadowView;

class GlobalOrderFragmentV2$3
    implements android.view.animation.Animation.AnimationListener {

    final GlobalOrderFragmentV2 owner;
    final ShadowView shadowView;
    final FlightSessionChecker sessionChecker;

    @Override
    public void onAnimationEnd(Animation animation) {
        // Background, translation and alpha go back to their defaults so that the next show
        // animation starts from a clean state. Visibility 8 is View.GONE, so the view also gives
        // up its layout space.
        shadowView.setBackgroundResource(0);
        shadowView.setTranslationY(0.0F);
        shadowView.setAlpha(1.0F);
        shadowView.setVisibility(8);
        // This is called only after the view is hidden, so the checker sees the hint as gone.
        sessionChecker.onHintHidden();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    GlobalOrderFragmentV2$3(GlobalOrderFragmentV2 globalorderfragmentv2, ShadowView shadowview, FlightSessionChecker flightsessionchecker) {
        super();
        owner = globalorderfragmentv2;
        shadowView = shadowview;
        sessionChecker = flightsessionchecker;
    }
}
