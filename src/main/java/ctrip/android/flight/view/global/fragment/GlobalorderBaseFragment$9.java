package ctrip.android.flight.view.global.fragment;

import android.view.ViewTreeObserver;

/**
 * Runs on every layout pass. The expand placeholder stays visible only while the notice text is
 * truncated.
 */
class GlobalorderBaseFragment$9 implements ViewTreeObserver.OnGlobalLayoutListener {
    final GlobalorderBaseFragment this$0;

    GlobalorderBaseFragment$9(GlobalorderBaseFragment globalorderBaseFragment) {
        this.this$0 = globalorderBaseFragment;
    }

    @Override
    public void onGlobalLayout() {
        if (this.this$0.noticeTextView.isEllipsized()) {
            this.this$0.placeholderView.setVisibility(0);
            // The click listener is set again on each pass that finds the text truncated.
            this.this$0.placeholderView.setOnClickListener(new GlobalorderBaseFragment$9$1(this));
            return;
        }
        // After expansion, the text is no longer ellipsized, so later passes keep the placeholder
        // hidden.
        this.this$0.placeholderView.setVisibility(8);
    }
}
