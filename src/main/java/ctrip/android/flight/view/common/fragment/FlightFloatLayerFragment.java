/*
 * Hosts a caller-supplied view in a full-size FrameLayout and runs an optional callback each time
 * the fragment stops. newInstance stores the view. onCreateView builds a new frame each time and
 * moves the view into it through setContentView, which can also swap the view later.
 */
package ctrip.android.flight.view.common.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class FlightFloatLayerFragment extends FlightBaseFragment {

    protected View mContentView = null;
    private FrameLayout frameLayout = null;
    private Runnable stopRunnable = null;

    public static FlightFloatLayerFragment newInstance(View content) {
        FlightFloatLayerFragment fragment = new FlightFloatLayerFragment();
        fragment.mContentView = content;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = getContext();
        if (context == null) {
            // Without a context, no view is created.
            return null;
        }
        // When the view is recreated, the content is detached from the old frame first, since a
        // view can have only one parent.
        if (frameLayout != null && mContentView != null) {
            frameLayout.removeView(mContentView);
        }
        frameLayout = new FrameLayout(context);
        setContentView(mContentView);
        return frameLayout;
    }

    public void setContentView(@Nullable View view){

        if (frameLayout != null) {
            if (mContentView != null) {
                frameLayout.removeView(mContentView);
            }

            if (view != null) {
                // Stretches the content to fill the frame.
                view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                frameLayout.addView(view);
            }
        }
        // Stored even before the frame exists, so onCreateView can add it later.
        mContentView = view;
    }

    public void setOnStopRunnable(Runnable runnable) {
        this.stopRunnable = runnable;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Runs on every stop, not only the first.
        if (stopRunnable != null) {
            stopRunnable.run();
        }
    }

}
