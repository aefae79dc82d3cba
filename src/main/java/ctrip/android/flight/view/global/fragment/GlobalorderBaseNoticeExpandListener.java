/*
 * Click handler on the notice placeholder that shows the fragment's notice text in full, with no
 * line limit and no ellipsis.
 */
package ctrip.android.flight.view.global.fragment;

import android.view.View;

class GlobalorderBaseNoticeExpandListener implements View.OnClickListener {
    final GlobalorderBaseNoticeLayoutListener outerListener;

    GlobalorderBaseNoticeExpandListener(GlobalorderBaseNoticeLayoutListener outerListener) {
        this.outerListener = outerListener;
    }

    @Override
    public void onClick(View v) {
        this.outerListener.fragment.noticeTextView.setMaxLines(Integer.MAX_VALUE);
        this.outerListener.fragment.noticeTextView.setEllipsize(null);
        // Once the text is fully shown, hiding the placeholder takes away the tap target.
        this.outerListener.fragment.placeholderView.setVisibility(View.GONE);
    }
}
