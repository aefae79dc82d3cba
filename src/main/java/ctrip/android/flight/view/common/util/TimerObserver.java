/*
 * Callback that receives a new time value as a long.
 */
package ctrip.android.flight.view.common.util;

public interface TimerObserver {
    void handleNewTime(long time);
}
