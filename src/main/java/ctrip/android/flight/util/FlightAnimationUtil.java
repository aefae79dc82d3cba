/*
 * Runs the view animations for moving between flight lists and the order page. The visible rows of
 * a list fade away from, or back toward, the selected row, while surrounding headers, footers and
 * banners fade as a whole. The inland path records each faded view so clearInlandListAnimItems can
 * reset them later. The global path overlays a ShadowView on the chosen row, so the row seems to
 * move while the real row is hidden. The caller's AnimationListener is attached to the single
 * animation that marks the end of each outgoing transition. A separate helper flips a TextView
 * between two strings a set number of times.
 */
package ctrip.android.flight.util;

import android.support.v4.app.Fragment;
import android.view.View;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import ctrip.android.flight.R;
import ctrip.android.flight.view.animation.FlightAnimationHelper;
import ctrip.android.flight.view.common.util.FlightCommonUtil;
import ctrip.android.flight.view.common.view.ShadowView;
import ctrip.android.flight.view.global.fragment.FlightIntlOrderFragment;

import java.util.Iterator;
import java.util.List;

public class FlightAnimationUtil {
    /**
     * Clears each view's running animation, including any fill-after end state, and then empties
     * the list, so the same list can be passed to the next transition.
     */
    public static final void clearInlandListAnimItems(List<View> list) {
        Iterator<View> it = list.iterator();
        while (it.hasNext()) {
            it.next().clearAnimation();
        }
        list.clear();
    }

    /**
     * selectedPosition is the adapter position of the chosen row and duration is in ms. Every faded
     * view is added to fadedViews so clearInlandListAnimItems can reset it later.
     */
    public static final void inlandList2Transition(Fragment fragment, View view, int selectedPosition, int duration, Animation.AnimationListener animationListener, List<View> fadedViews) {
        AdapterView adapterView = (AdapterView) view.findViewById(R.id.list_02e_main_container_1a);
        View header = view.findViewById(R.id.flight_inland_list_header);
        View transferFooter = view.findViewById(R.id.flight_inland_transfer_list_footer);
        View footer = view.findViewById(R.id.flight_inland_list_footer);
        // Only on-screen rows are animated. The child index is relative to the first visible row,
        // so with first visible position 5, position 7 maps to getChildAt(2).
        int firstVisiblePosition = adapterView.getFirstVisiblePosition();
        int lastVisiblePosition = adapterView.getLastVisiblePosition();
        for (int position = firstVisiblePosition; position <= lastVisiblePosition; position++) {
            View childAt = adapterView.getChildAt(position - firstVisiblePosition);
            // Rows above and below the chosen row get different second arguments to fadeOut, so
            // the two groups animate differently. If selectedPosition is off screen, no row
            // carries the listener.
            if (position < selectedPosition) {
                FlightAnimationHelper.getInstance().fadeOut(childAt, 2, duration, 200, true);
                fadedViews.add(childAt);
            } else if (position > selectedPosition) {
                FlightAnimationHelper.getInstance().fadeOut(childAt, 1, duration, 200, true);
                fadedViews.add(childAt);
            } else {
                // The alpha stays at 1.0, so the chosen row does not visibly change. The animation
                // only carries the listener, which fires after duration ms, when the other rows have
                // finished fading.
                AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 1.0f);
                alphaAnimation.setDuration(duration);
                alphaAnimation.setAnimationListener(animationListener);
                childAt.startAnimation(alphaAnimation);
            }
        }
        // One fill-after animation instance is shared by the header and both footers, so they stay
        // hidden after it ends until their animation is cleared.
        AlphaAnimation fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
        fadeOutAnimation.setFillAfter(true);
        fadeOutAnimation.setDuration(duration);
        // Hidden header and footers are skipped and kept out of fadedViews.
        if (header.getVisibility() == View.VISIBLE) {
            header.startAnimation(fadeOutAnimation);
            fadedViews.add(header);
        }
        if (transferFooter.getVisibility() == View.VISIBLE) {
            transferFooter.startAnimation(fadeOutAnimation);
            fadedViews.add(transferFooter);
        }
        if (footer.getVisibility() == View.VISIBLE) {
            footer.startAnimation(fadeOutAnimation);
            fadedViews.add(footer);
        }
    }

    /**
     * Unlike the inland version, nothing is recorded for later clearing. The caller's listener
     * goes on the shadow's fade-out rather than on the row.
     */
    public static final void globalTransition2Order(Fragment fragment, View view, int selectedPosition, int duration, Animation.AnimationListener animationListener) {
        AdapterView adapterView = (AdapterView) view.findViewById(R.id.listview);
        View header = view.findViewById(R.id.head_common_info);
        View advertisementContainer = view.findViewById(R.id.container_global_advertisement);
        // Found by raw ids. Each is null-checked before use, so a layout without these views is
        // tolerated.
        View findViewById4 = view.findViewById(1510670745);
        View findViewById5 = view.findViewById(1510671232);
        View findViewById6 = view.findViewById(1510671337);
        int firstVisiblePosition = adapterView.getFirstVisiblePosition();
        int lastVisiblePosition = adapterView.getLastVisiblePosition();
        for (int position = firstVisiblePosition; position <= lastVisiblePosition; position++) {
            View childAt = adapterView.getChildAt(position - firstVisiblePosition);
            if (position < selectedPosition) {
                FlightAnimationHelper.getInstance().fadeOut(childAt, 2, duration, 200, true);
            } else if (position > selectedPosition) {
                FlightAnimationHelper.getInstance().fadeOut(childAt, 1, duration, 200, true);
            } else {
                // The shadow is sized and positioned over the chosen row inside the fragment, so
                // it covers the row exactly before fading.
                ShadowView shadowView = (ShadowView) view.findViewById(R.id.global_transition_shadow_view);
                shadowView.setVisibility(View.VISIBLE);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) shadowView.getLayoutParams();
                layoutParams.width = childAt.getMeasuredWidth();
                layoutParams.height = childAt.getMeasuredHeight();
                int[] locationInFragment = FlightCommonUtil.getLocationInFragment(fragment.getActivity(), fragment, childAt);
                layoutParams.leftMargin = locationInFragment[0];
                layoutParams.topMargin = locationInFragment[1];
                shadowView.setAttachedView(childAt);
                shadowView.requestLayout();
                // The fourth argument is the row's top inside the fragment minus the header's
                // measured height. For example, a top of 600 px under a 200 px header gives 400.
                FlightAnimationHelper.getInstance().fadeOut(shadowView, 2, duration, locationInFragment[1] - header.getMeasuredHeight(), true, animationListener);
                // A zero duration hides the real row at once, so only the shadow is seen moving.
                FlightAnimationHelper.getInstance().fadeOut(childAt, 2, 0, 0, true);
            }
        }
        // Fill-after keeps the banner and the extra views invisible once the fade ends. The banner
        // is faded whenever it exists, but the other three only when visible.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setDuration(duration);
        if (advertisementContainer != null) {
            advertisementContainer.startAnimation(alphaAnimation);
        }
        if (findViewById4 != null && findViewById4.getVisibility() == View.VISIBLE) {
            findViewById4.startAnimation(alphaAnimation);
        }
        if (findViewById5 != null && findViewById5.getVisibility() == View.VISIBLE) {
            findViewById5.startAnimation(alphaAnimation);
        }
        if (findViewById6 != null && findViewById6.getVisibility() == View.VISIBLE) {
            findViewById6.startAnimation(alphaAnimation);
        }
    }

    /**
     * Mirrors globalTransition2Order. The second arguments for rows above and below are swapped,
     * and views fade in instead of out.
     */
    public static final void globalTransitionFromOrder(Fragment fragment, View view, int selectedPosition, int duration) {
        AdapterView adapterView = (AdapterView) view.findViewById(R.id.listview);
        View header = view.findViewById(R.id.head_common_info);
        View advertisementContainer = view.findViewById(R.id.container_global_advertisement);
        View findViewById4 = view.findViewById(1510670745);
        View findViewById5 = view.findViewById(1510671232);
        View findViewById6 = view.findViewById(1510671337);
        int firstVisiblePosition = adapterView.getFirstVisiblePosition();
        int lastVisiblePosition = adapterView.getLastVisiblePosition();
        for (int position = firstVisiblePosition; position <= lastVisiblePosition; position++) {
            final View childAt = adapterView.getChildAt(position - firstVisiblePosition);
            if (position < selectedPosition) {
                FlightAnimationHelper.getInstance().fadeIn(childAt, 1, duration, 200, false);
            } else if (position > selectedPosition) {
                FlightAnimationHelper.getInstance().fadeIn(childAt, 2, duration, 200, false);
            } else {
                final ShadowView shadowView = (ShadowView) view.findViewById(R.id.global_transition_shadow_view);
                shadowView.setVisibility(View.VISIBLE);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) shadowView.getLayoutParams();
                layoutParams.width = childAt.getMeasuredWidth();
                layoutParams.height = childAt.getMeasuredHeight();
                int[] locationInFragment = FlightCommonUtil.getLocationInFragment(fragment.getActivity(), fragment, childAt);
                layoutParams.leftMargin = locationInFragment[0];
                layoutParams.topMargin = locationInFragment[1];
                shadowView.setAttachedView(childAt);
                shadowView.requestLayout();
                // When the shadow finishes, the real row takes over. Its leftover animation is
                // cleared, it is made visible and the shadow is removed, so the row is not hidden
                // again.
                FlightAnimationHelper.getInstance().fadeIn(shadowView, 1, duration, locationInFragment[1] - header.getMeasuredHeight(), false, new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        childAt.clearAnimation();
                        childAt.setVisibility(View.VISIBLE);
                        shadowView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            }
        }
        // No fill-after here, because the views are meant to end fully visible.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(duration);
        if (advertisementContainer != null) {
            advertisementContainer.startAnimation(alphaAnimation);
        }
        if (findViewById4 != null && findViewById4.getVisibility() == View.VISIBLE) {
            findViewById4.startAnimation(alphaAnimation);
        }
        if (findViewById5 != null && findViewById5.getVisibility() == View.VISIBLE) {
            findViewById5.startAnimation(alphaAnimation);
        }
        if (findViewById6 != null && findViewById6.getVisibility() == View.VISIBLE) {
            findViewById6.startAnimation(alphaAnimation);
        }
    }

    /**
     * The back title starts with the third argument at 0 and the create-order button with 200. The
     * caller's listener is tied only to the button's fade.
     */
    public static final void globalOrder2Transition(FlightIntlOrderFragment flightIntlOrderFragment, View view, int duration, Animation.AnimationListener animationListener) {
        View backTitle = view.findViewById(R.id.back_title);
        View createOrderButton = view.findViewById(R.id.btn_create_order);
        FlightAnimationHelper.getInstance().fadeOut(backTitle, 1, duration, 0, true);
        FlightAnimationHelper.getInstance().fadeOut(createOrderButton, 1, duration, 200, true, animationListener);
    }

    /**
     * Reverses globalOrder2Transition with the second argument set to 2, and takes no listener.
     */
    public static final void globalOrderFromTransition(FlightIntlOrderFragment flightIntlOrderFragment, View view, int duration) {
        View backTitle = view.findViewById(R.id.back_title);
        View createOrderButton = view.findViewById(R.id.btn_create_order);
        FlightAnimationHelper.getInstance().fadeIn(backTitle, 2, duration, 0, false);
        FlightAnimationHelper.getInstance().fadeIn(createOrderButton, 2, duration, 200, false);
    }

    /**
     * Flips the text left-right between first and second: every interval ms the view turns edge-on (duration ms),
     * takes the other text and turns back, times flips in all. A null view does nothing.
     */
    public static void leftRightFlipAnimator(final TextView textView, final String first, final String second,
                                             final long duration, final long interval, final int times) {
        if (textView == null) {
            return;
        }
        // If times is zero or negative, the view just shows first and no animator is created.
        textView.setText(first);
        // Every flip is scheduled now, each with a start delay of interval times its index. With
        // interval 2000 and times 3, the view flips to second at 2000 ms, to first at 4000 ms and
        // to second at 6000 ms.
        for (int i = 1; i <= times; i++) {
            // Odd flips show second and even flips show first, so after an odd number of flips the
            // view ends on second.
            final String text = i % 2 == 1 ? second : first;
            final ObjectAnimator out = ObjectAnimator.ofFloat(textView, "rotationY", 0f, 90f);
            out.setDuration(duration);
            out.setStartDelay(interval * i);
            out.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The text is swapped only when the view is edge-on at 90 degrees. The return
                    // turn then starts from -90, so the new text comes into view from the opposite
                    // side.
                    textView.setText(text);
                    ObjectAnimator back = ObjectAnimator.ofFloat(textView, "rotationY", -90f, 0f);
                    back.setDuration(duration);
                    back.start();
                }
            });
            out.start();
        }
    }
}
