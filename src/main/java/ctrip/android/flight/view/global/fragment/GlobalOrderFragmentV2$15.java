/*
 * Runnable that animates the change from the list to the detail view around the tapped item.
 * Visible rows above the tapped position slide one way and rows below slide the other way. A
 * ShadowView is laid over the tapped row and slid with a listener that restores that row. The
 * detail layout, and the bottom bar if visible, fade in while the price submit view fades out.
 */
package ctrip.android.flight.view.global.fragment;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import ctrip.android.flight.R;
import ctrip.android.flight.view.animation.AnimationManager;
import ctrip.android.flight.view.common.util.AgeRangeUtil;
import ctrip.android.flight.view.common.view.ShadowView;

class GlobalOrderFragmentV2$15 implements Runnable {
    final GlobalOrderFragmentV2 outerFragment;
    final AdapterView listView;
    final int position;
    final int duration;

    GlobalOrderFragmentV2$15(GlobalOrderFragmentV2 outerFragment, AdapterView listView, int position, int duration) {
        this.outerFragment = outerFragment;
        this.listView = listView;
        this.position = position;
        this.duration = duration;
    }

    @Override
    public void run() {
        this.outerFragment.orderScrollView.setVisibility(View.GONE);
        // These are adapter positions, so i - firstPosition gives each row's child index. For
        // example, with firstPosition 5, position 7 is child 2.
        int firstPosition = this.listView.getFirstVisiblePosition();
        int lastPosition = this.listView.getLastVisiblePosition();

        for (int i = firstPosition; i <= lastPosition; ++i) {
            View child = this.listView.getChildAt(i - firstPosition);
            ShadowView shadowView;
            FrameLayout.LayoutParams layoutParams;
            int[] locations;
            // With rows 5 to 9 visible and position 7, rows 5 and 6 get direction 1, row 7 gets
            // the shadow, and rows 8 and 9 get direction 2. If the position is not visible, no
            // shadow is set up.
            if (i < this.position) {
                AnimationManager.getInstance().playTranslate(child, 1, this.duration, 200, false);
            } else if (i > this.position) {
                AnimationManager.getInstance().playTranslate(child, 2, this.duration, 200, false);
            } else {
                // The selected item is covered by a shadow copy placed at the same on-screen position
                shadowView = (ShadowView) this.outerFragment.rootView.findViewById(R.id.flight_shadow_view);
                layoutParams = (FrameLayout.LayoutParams) shadowView.getLayoutParams();
                layoutParams.width = child.getMeasuredWidth();
                layoutParams.height = child.getMeasuredHeight();
                locations = AgeRangeUtil.getViewLocation(this.outerFragment.getActivity(), this.outerFragment, child);
                layoutParams.leftMargin = locations[0];
                layoutParams.topMargin = locations[1];
                shadowView.setAttachedView(child);
                // requestLayout makes the new width, height and margins take effect.
                shadowView.requestLayout();
                AnimationManager.getInstance().playTranslateWithListener(shadowView, 1, this.duration, locations[1] - this.outerFragment.contentView.getMeasuredHeight(), false, new GlobalOrderFragmentV2$15$1(this, child));
            }
        }
        AlphaAnimation detailAlphaAnimation = new AlphaAnimation(0.0F, 1.0F);
        detailAlphaAnimation.setDuration(this.duration);
        this.outerFragment.detailLayout.startAnimation(detailAlphaAnimation);
        // The bottom bar fades in only when it exists and is visible, and it reuses the detail
        // layout's AlphaAnimation object.
        if (this.outerFragment.bottomBarLayout != null && this.outerFragment.bottomBarLayout.getVisibility() == View.VISIBLE) {
            this.outerFragment.bottomBarLayout.startAnimation(detailAlphaAnimation);
        }
        AlphaAnimation priceSubmitAlphaAnimation = new AlphaAnimation(1.0F, 0.0F);
        priceSubmitAlphaAnimation.setDuration(this.duration);
        this.outerFragment.priceSubmitView.startAnimation(priceSubmitAlphaAnimation);
        priceSubmitAlphaAnimation.setAnimationListener(new GlobalOrderFragmentV2$15$2(this));
    }
}
