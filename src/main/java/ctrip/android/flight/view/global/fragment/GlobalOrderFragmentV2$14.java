/*
 * Runnable that makes the order scroll view visible and plays direction-2 translations on
 * bottomView2 and the order content for the given duration. Only the content's translation carries
 * a listener, and that listener hides the detail layout when the translation ends.
 */
package ctrip.android.flight.view.global.fragment;

import android.view.View;

import ctrip.android.flight.R;
import ctrip.android.flight.view.animation.AnimationManager;

class GlobalOrderFragmentV2$14 implements Runnable {
    final GlobalOrderFragmentV2 outerFragment;
    final int animationDuration;

    GlobalOrderFragmentV2$14(GlobalOrderFragmentV2 outerFragment, int animationDuration) {
        this.outerFragment = outerFragment;
        this.animationDuration = animationDuration;
    }

    @Override
    public void run() {
        // 0 is View.VISIBLE.
        this.outerFragment.orderScrollView.setVisibility(0);
        View priceDescViewTemp = this.outerFragment.rootView.findViewById(R.id.flight_order_content);
        AnimationManager.getInstance().playTranslate(this.outerFragment.bottomView2, 2, this.animationDuration, 0, false);
        AnimationManager.getInstance().playTranslateWithListener(priceDescViewTemp, 2, this.animationDuration, 200, false, new GlobalOrderFragmentV2$14$1(this));
    }
}
