package ctrip.android.flight.view.common.fragment;

/**
 * Told when a park service was picked on the park select page.
 */
public interface ParkSelectCallback {
    void onParkSelected();
}
