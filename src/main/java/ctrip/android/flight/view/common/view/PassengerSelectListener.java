package ctrip.android.flight.view.common.view;

import ctrip.android.flight.business.flight.model.AvaliableInvoicePassengerInformationModel;

/**
 * Told when a passenger's invoice row is checked or unchecked.
 */
public interface PassengerSelectListener {

    void OnPassengerSelect(AvaliableInvoicePassengerInformationModel passengerInvoice, boolean isChecked);
}
