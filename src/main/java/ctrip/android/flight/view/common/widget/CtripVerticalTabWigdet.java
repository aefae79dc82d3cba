/*
 * A tab strip that lays its tabs out from top to bottom and gives each added tab match-parent size
 * with no margins.
 */
package ctrip.android.flight.view.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TabWidget;

public class CtripVerticalTabWigdet extends TabWidget {

    public CtripVerticalTabWigdet(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Set after the super call, so the vertical orientation replaces whatever orientation the
        // superclass set up.
        this.setOrientation(LinearLayout.VERTICAL);
    }

    @Override
    public void addView(View child) {
        // Replaces the child's existing layout params with match-parent ones that have zero
        // margins before the child is added.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.setMargins(0, 0, 0, 0);
        child.setLayoutParams(params);
        super.addView(child);
    }
}
