package ctrip.android.flight.view.common.dispatch;

import android.view.View;

/**
 * Told by DispatchSingleChoiceListView which row was picked: the row view, its position and id, and the item
 * behind it.
 */
public interface SingleItemSelectedListener {

    void onSingleItemSelected(View view, int position, long id, Object obj);
}
