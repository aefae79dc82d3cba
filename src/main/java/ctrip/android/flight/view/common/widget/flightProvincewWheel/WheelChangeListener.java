package ctrip.android.flight.view.common.widget.flightProvincewWheel;

/**
 * Told each time the wheel's current item changes, while scrolling too.
 */
public interface WheelChangeListener {

    void onChanged(WheelView wheel, int oldValue, int newValue);
}
