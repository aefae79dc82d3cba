package ctrip.android.flight.view.common.dispatch;

import ctrip.android.flight.viewmodel.DispatchAddressModel;

/**
 * The target of DispatchModelListFragment: gets the ticket-counter address picked there.
 */
public interface DispatchAddressCallback {

    void onAirGetAddressSelected(DispatchAddressModel model);
}
