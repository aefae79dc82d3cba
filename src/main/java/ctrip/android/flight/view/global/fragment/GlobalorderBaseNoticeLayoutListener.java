/*
 * Global-layout listener that checks after each layout whether the fragment's notice text is
 * ellipsized, showing the placeholder as an expand tap target if so and hiding it if not.
 */
package ctrip.android.flight.view.global.fragment;

import android.view.View;
import android.view.ViewTreeObserver;

class GlobalorderBaseNoticeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final GlobalorderBaseFragment fragment;

    GlobalorderBaseNoticeLayoutListener(GlobalorderBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        if (this.fragment.noticeTextView.isEllipsized()) {
            this.fragment.placeholderView.setVisibility(View.VISIBLE);
            // Each layout pass that finds the text ellipsized sets a new expand listener in place
            // of the old one.
            this.fragment.placeholderView.setOnClickListener(new GlobalorderBaseNoticeExpandListener(this));
            return;
        }
        this.fragment.placeholderView.setVisibility(View.GONE);
    }
}
