/*
 * Makes a list view that measures to the full height of its content, so it can sit inside a
 * scrolling parent without scrolling on its own.
 */
package ctrip.android.flight.view.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import ctrip.base.ui.list.CtripBaseCommonListView;

public class ListViewForScroll extends CtripBaseCommonListView {
    public ListViewForScroll(Context context) {
        super(context);
    }

    public ListViewForScroll(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ListViewForScroll(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MIN_VALUE is the bit pattern of MeasureSpec.AT_MOST; the parent's height spec is
        // replaced by AT_MOST with a very large bound, so the list measures the height of all its
        // rows.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(536870911, Integer.MIN_VALUE));
    }
}
