/*
 * A sort panel fragment that slides its sort layout up when its view is created. It slides the
 * layout down and dismisses itself when exitFragment is called. Both animations keep their end
 * state, so the panel stays visible after sliding in and stays hidden until dismissal. Dismissal
 * is tied only to the end of the slide-down animation. exitFragment depends on onCreateView having
 * run, because sortLayout and pushDownAnim are assigned only in setupViews.
 */
package ctrip.android.flight.view.common.widget.flightsort;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import ctrip.android.flight.R;
import ctrip.android.fragment.CtripBaseFragmentV2;

public class FlightTaxSortFragment extends CtripBaseFragmentV2 {
    private LayoutInflater inflater;
    private View sortLayout;
    private Animation pushUpAnim;
    private Animation pushDownAnim;

    public FlightTaxSortFragment() {
    }

    public static FlightTaxSortFragment newInstance(Bundle args) {
        FlightTaxSortFragment fragment = new FlightTaxSortFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without a parent, so the root's XML layout attributes are not
        // resolved against the container.
        View v = inflater.inflate(R.layout.flight_sort_layout, null);
        this.inflater = inflater;
        setupViews(v);
        return v;
    }

    private void setupViews(View v) {
        sortLayout = v.findViewById(R.id.flight_sort_animation_layout);
        ViewGroup.LayoutParams layoutParams = sortLayout.getLayoutParams();
        sortLayout.setLayoutParams(layoutParams);
        pushUpAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.flight_ft_push_up_in);
        pushUpAnim.setFillAfter(true);
        pushDownAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.flight_ft_push_down_out);
        pushDownAnim.setFillAfter(true);
        // The slide-up starts as soon as the views are set up, with no wait for the fragment to be
        // attached on screen.
        sortLayout.startAnimation(pushUpAnim);
        // Only the slide-down animation has this listener, so the slide-up never dismisses the
        // fragment.
        pushDownAnim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dismissSelf();
            }
        });
    }

    /**
     * Calling this before onCreateView throws, because sortLayout is still null.
     */
    public void exitFragment() {
        sortLayout.startAnimation(pushDownAnim);
    }

}
