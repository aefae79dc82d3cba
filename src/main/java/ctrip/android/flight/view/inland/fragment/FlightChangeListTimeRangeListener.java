/*
 * Takes the time range picked on the wheel picker, stores its start and end on the fragment, then
 * shows the bottom bar and goes on to fill.
 */
package ctrip.android.flight.view.inland.fragment;

import ctrip.android.flight.view.common.widget.flightwheelPicker.OnTimeRangeSelectedListener;
import ctrip.android.flight.view.model.TimeRangeModel;

import java.util.Calendar;

class FlightChangeListTimeRangeListener implements OnTimeRangeSelectedListener {
    final FlightChangeListFragment fragment;

    FlightChangeListTimeRangeListener(FlightChangeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTimeRangeSelected(TimeRangeModel timeRangeModel) {
        if (timeRangeModel != null) {
            Calendar[] calendars = timeRangeModel.getTimeRange();
            // Only a two-element array is applied, and a null end keeps the earlier value. The
            // bottom bar and goToFill still run for a missing or malformed array, but not for a
            // null model.
            if (calendars != null && calendars.length == 2) {
                if (calendars[0] != null) {
                    this.fragment.changeStartTime = calendars[0];
                }
                if (calendars[1] != null) {
                    this.fragment.changeEndTime = calendars[1];
                }
            }
            this.fragment.listView.showBottomBar();
            this.fragment.goToFill();
        }
    }
}
