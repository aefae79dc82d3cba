package ctrip.android.flight.view.common.fragment;

import ctrip.android.flight.view.model.FlightUseCarAddressViewModel;

/**
 * Told which address was picked on the use-car address search page.
 */
public interface AddressSelectListener {
    void onAddressSelected(FlightUseCarAddressViewModel addressViewModel);
}
