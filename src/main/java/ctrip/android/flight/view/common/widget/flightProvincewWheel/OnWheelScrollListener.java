package ctrip.android.flight.view.common.widget.flightProvincewWheel;

/**
 * Told when the wheel starts moving under a finger or a fling, and when it has come to rest on an
 * item.
 */
public interface OnWheelScrollListener {

    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
