/*
 * Callback that receives each timer tick's current time in milliseconds.
 */
package ctrip.android.flight.view.common.util;

/**
 * Handle time
 */
public interface TimeListener {

    void handleNewTime(long time);
}
