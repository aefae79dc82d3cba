/*
 * A RecyclerView that sets its measured height to the sum of its attached children's measured
 * heights, each child measured with this view's own specs. Width is the size given in the width
 * spec.
 */
package ctrip.android.flight.view.common.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class FlightFixRecyclerView extends RecyclerView {

    public FlightFixRecyclerView(Context context) {
        super(context);
    }

    public FlightFixRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FlightFixRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 高度取所有子 View 测量高度之和
     */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        int _totalHeight = 0;

        for (int i = 0; i < this.getChildCount(); i++) {
            View _child = this.getChildAt(i);

            // Only children currently attached are counted, so items the layout manager has not
            // laid out add nothing.
            this.measureChild(_child, widthSpec, heightSpec);

            _totalHeight += _child.getMeasuredHeight();
        }

        // With no children, or only zero-height ones, the size from super.onMeasure stays. For
        // example, children of 120, 80 and 80 px give a height of 280.
        if (_totalHeight != 0) {
            this.setMeasuredDimension(View.MeasureSpec.getSize(widthSpec), _totalHeight);
        }
    }
}
