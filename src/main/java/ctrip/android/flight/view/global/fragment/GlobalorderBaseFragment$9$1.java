package ctrip.android.flight.view.global.fragment;

import android.view.View;

/**
 * Expands the notice text to its full length. It also hides the tap target that invited the
 * expansion.
 */
class GlobalorderBaseFragment$9$1 implements View.OnClickListener {
    final GlobalorderBaseFragment$9 this$1;

    GlobalorderBaseFragment$9$1(GlobalorderBaseFragment$9 globalorderBaseFragment$9) {
        this.this$1 = globalorderBaseFragment$9;
    }

    @Override
    public void onClick(View v) {
        this.this$1.this$0.noticeTextView.setMaxLines(Integer.MAX_VALUE);
        // Clearing the ellipsize stops further truncation once the line limit is lifted.
        this.this$1.this$0.noticeTextView.setEllipsize(null);
        this.this$1.this$0.placeholderView.setVisibility(8);
    }
}
