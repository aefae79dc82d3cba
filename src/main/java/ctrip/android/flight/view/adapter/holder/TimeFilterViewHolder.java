/*
 * Caches a row's departure and arrival time labels and its exposed time filter view; a null row
 * view leaves all three null.
 */
package ctrip.android.flight.view.adapter.holder;

import android.view.View;
import android.widget.TextView;

import ctrip.android.flight.view.inland.view.FlightListExposedTimeFilterView;

public class TimeFilterViewHolder {
    public TextView departTimeText;
    public TextView arriveTimeText;
    public FlightListExposedTimeFilterView timeFilterView;

    public TimeFilterViewHolder(View convertView) {
        if (convertView != null) {
            departTimeText = (TextView) convertView.findViewById(1510671520);
            arriveTimeText = (TextView) convertView.findViewById(1510671521);
            // The cast throws ClassCastException if the view with this id is of another type.
            timeFilterView = (FlightListExposedTimeFilterView) convertView
                    .findViewById(1510671522);
        }
    }
}
