/*
 * Hides the soft keyboard when a touch is released on the attached view, but only while the
 * fragment's containerLayout exists and is visible.
 */
package ctrip.android.flight.view.global.fragment;

import android.view.MotionEvent;
import android.view.View;

import ctrip.android.activity.manager.CtripInputMethodManager;

class GlobalOrderHideKeyboardTouchListener implements View.OnTouchListener {
    final /* synthetic */ GlobalOrderFragmentV2 outerFragment;

    GlobalOrderHideKeyboardTouchListener(GlobalOrderFragmentV2 outerFragment) {
        this.outerFragment = outerFragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Case 1 is MotionEvent.ACTION_UP; presses and moves pass through without any effect.
        switch (event.getAction()) {
            case 1:
                if (this.outerFragment.containerLayout != null && this.outerFragment.containerLayout.getVisibility() == View.VISIBLE) {
                    CtripInputMethodManager.hideSoftInput(this.outerFragment);
                    break;
                }
        }
        // Returning false leaves the touch unconsumed, so the view still receives its normal
        // clicks and scrolling.
        return false;
    }
}
