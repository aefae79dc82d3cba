/*
 * A single callback that takes true when the list is shown and false when it is hidden.
 */
package ctrip.android.flight.view.passenger;

/**
 * 乘机人列表显示/隐藏的变化
 */
public interface PassengerVisibilityListener {

    void onVisibilityChanged(boolean visible);
}
