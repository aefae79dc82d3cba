package ctrip.android.flight.view.inland.fragment;

import ctrip.android.flight.view.common.widget.flightwheelPicker.FlightWheelFragment;

import java.util.Calendar;

/**
 * Callbacks of the time wheel: a picked hour slot (start and end), and the wheel paused, destroyed
 * or cancelled.
 */
public interface FlightWheelCallBack {

    void callbackOnSelected(Calendar startTime, Calendar endTime, FlightWheelFragment fragment);

    void callBackOnPaused(FlightWheelFragment fragment);

    void callBackOnDestroyed(FlightWheelFragment fragment);

    void callBackOnCancelled(FlightWheelFragment fragment);
}
