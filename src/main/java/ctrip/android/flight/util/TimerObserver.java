/*
 * Callback for TimerObservable ticks, receiving each tick's time in milliseconds.
 */
package ctrip.android.flight.util;

public interface TimerObserver {
	void handleNewTime(long time);
}
