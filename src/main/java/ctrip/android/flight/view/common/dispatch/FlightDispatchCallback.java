package ctrip.android.flight.view.common.dispatch;

import ctrip.android.flight.viewmodel.DispatchModel;

/**
 * Implemented by the page that opens a dispatch page as its target fragment: it gets the confirmed
 * dispatch choice, hears when the dispatch page changed something the page shows, and when the
 * dispatch brought a price change.
 */
public interface FlightDispatchCallback {

    void onDispatchSelected(DispatchModel dispatchModel);

    default void onTargetChanged() {
    }

    default void hasPriceAdjustments() {
    }
}
