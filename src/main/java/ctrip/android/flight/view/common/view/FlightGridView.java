/*
 * Grid that measures its rows against a very large height limit, so it takes the full height of
 * its content.
 */
package ctrip.android.flight.view.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class FlightGridView extends GridView {
    public FlightGridView(Context context) {
        this(context, null);
    }

    public FlightGridView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.gridViewStyle);
    }

    public FlightGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // measure with an unbounded height so all rows are shown
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
