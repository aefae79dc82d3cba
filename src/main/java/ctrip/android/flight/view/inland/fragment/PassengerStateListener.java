package ctrip.android.flight.view.inland.fragment;

/**
 * What an order page hears from its passenger part and its fill-in fragment: whether passengers
 * are chosen, the price to show on the submit bar and the price detail's state. Each page takes
 * what it needs.
 */
public interface PassengerStateListener {

    default void onPassengerStateChanged(boolean hasPassenger) {
    }

    default void updatePrice(int points, int money) {
    }

    default void updatePrice(String summaryString, int points, int money) {
    }

    default void setPriceDetailClickable(boolean priceDetailClickable) {
    }

    default void setInstrVisible(boolean isInstrVisiable) {
    }
}
