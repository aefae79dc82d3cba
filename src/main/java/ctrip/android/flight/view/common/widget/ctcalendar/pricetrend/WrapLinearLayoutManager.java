package ctrip.android.flight.view.common.widget.ctcalendar.pricetrend;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager for the price trend bars: the bars are rebuilt off the main thread, so a
 * layout pass can meet the RecyclerView "Inconsistency detected" error; it is caught and logged
 * instead of crashing, and the next layout shows the new data.
 */
public class WrapLinearLayoutManager extends LinearLayoutManager {

    public WrapLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
