package ctrip.android.flight.view.common.dispatch;

import ctrip.android.flight.viewmodel.DispatchModel;

/**
 * Set on the dispatch page by the order page. The dispatch page calls onDataRequested before it reads the
 * airport pick-up data; the order pages write OnDispatchChange, onDispatchChanged or onAddressChange, and
 * onDataRequested passes on to the first two.
 */
public interface DispatchChangeListener {

    default void onDataRequested() {
        OnDispatchChange();
        onDispatchChanged();
    }

    default void OnDispatchChange() {
    }

    default void onDispatchChanged() {
    }

    default void onAddressChange(DispatchModel dispatchModel) {
    }
}
