package ctrip.android.flight.view.common.widget.flightwheelPicker;

import ctrip.android.flight.view.model.TimeRangeModel;

/**
 * Told of the time range picked on the wheel.
 */
public interface OnTimeRangeSelectedListener {

    void onTimeRangeSelected(TimeRangeModel timeRangeModel);
}
