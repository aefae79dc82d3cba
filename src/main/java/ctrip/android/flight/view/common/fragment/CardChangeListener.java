package ctrip.android.flight.view.common.fragment;

/**
 * Told when the use-car page has written its cards back into the cached use-car list.
 */
public interface CardChangeListener {
    void onCardsChanged();
}
