/*
 * A list view that, by default, measures itself tall enough to hold all its rows instead of
 * scrolling within a bounded height. setExpanded(false) restores normal ListView measuring.
 */
package ctrip.android.flight.view.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import ctrip.base.ui.list.CtripBaseCommonListView;

public class AutoExpandListView extends CtripBaseCommonListView {

    /** true (the default): the list is as tall as all its rows. */
    private boolean expanded = true;

    public AutoExpandListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!expanded) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // A MeasureSpec keeps its mode in the top two bits, so MAX_VALUE >> 2 is the largest size
        // that fits. With AT_MOST, the ListView measures every row and takes their total height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    /**
     * A layout pass is requested only when the flag actually changes.
     */
    public void setExpanded(boolean expanded) {
        if (this.expanded != expanded) {
            this.expanded = expanded;
            requestLayout();
        }
    }
}
