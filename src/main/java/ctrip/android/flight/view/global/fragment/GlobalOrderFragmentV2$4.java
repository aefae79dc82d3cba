package ctrip.android.flight.view.global.fragment;

import android.view.MotionEvent;
import android.view.View;

import ctrip.android.activity.manager.CtripInputMethodManager;

class GlobalOrderFragmentV2$4 implements View.OnTouchListener {
    final /* synthetic */ GlobalOrderFragmentV2 this$0;

    GlobalOrderFragmentV2$4(GlobalOrderFragmentV2 this$0) {
        this.this$0 = this$0;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            // Action 1 is ACTION_UP. The keyboard hides only while the container is visible.
            // Returning false leaves the touch to the view's own handling.
            case 1:
                if (this.this$0.containerLayout != null && this.this$0.containerLayout.getVisibility() == 0) {
                    CtripInputMethodManager.hideSoftInput(this.this$0);
                    break;
                }
        }
        return false;
    }
}
