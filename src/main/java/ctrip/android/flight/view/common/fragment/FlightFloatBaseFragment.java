/*
 * Base for bottom pop-up fragments: a full-screen shell whose root closes the pop-up when tapped,
 * with a content area that animates in and out. onCreateView inflates the shell, lets the subclass
 * fill contentLayout through addChildView, then starts the enter animation. Closing runs the exit
 * animation and dismisses the fragment only in its end callback. setParentFrgt stores a fragment
 * and a request code for subclasses to report back to.
 */
package ctrip.android.flight.view.common.fragment;

import ctrip.android.flight.R;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import ctrip.business.util.CheckDoubleClick;

public abstract class FlightFloatBaseFragment extends FlightBaseFragment {

    protected Fragment mParentFrgt;
    protected int mParentFrgtRequestCode;
    /**
     * Attached to the root view. The fast double-click check keeps a burst of taps from starting
     * several exit animations.
     */
    protected View.OnClickListener mCloseListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //防止连续点击
            if (!CheckDoubleClick.isFastDoubleClick()) {
                closeAnim();
            }
        }
    };

    public void setParentFrgt(Fragment parentFrgt, int parentFrgtRequestCode) {
        mParentFrgt = parentFrgt;
        this.mParentFrgtRequestCode = parentFrgtRequestCode;
    }

    protected Fragment getParentFrgt() {
        return mParentFrgt;
    }

    private LinearLayout contentLayout;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_base_bottom_select,
                null);
        contentLayout = (LinearLayout) v.findViewById(R.id.fragment_content);
        v.setOnClickListener(mCloseListener);
        // Subclass content is added before the enter animation starts, so it animates with the
        // container.
        addChildView(inflater, contentLayout);
        startAnim();
        return v;
    }

    public void exitFragment() {
        dismissSelf();
    }

    /**
     * Subclasses inflate their content into container; this is called once per onCreateView.
     */
    protected abstract void addChildView(LayoutInflater inflater, LinearLayout container);

    protected void startAnim() {
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.dialog_in_anim);
        // Fill-after holds the last frame until onAnimationEnd clears the animation, leaving the
        // content in its laid-out place.
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener(){

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                contentLayout.clearAnimation();
            }

        });
        contentLayout.startAnimation(animation);
    }

    public void closeAnim() {
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.dialog_out_anim);
        // Fill-after keeps the content at the exit animation's last frame until the dismiss takes
        // effect.
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The dismiss happens only after the exit animation ends, so the content stays
                // visible until then.
                exitFragment();
            }
        });
        contentLayout.startAnimation(animation);
    }
}
