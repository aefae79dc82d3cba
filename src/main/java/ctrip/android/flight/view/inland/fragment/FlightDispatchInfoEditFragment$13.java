/*
 * Passes a passenger picked in a passenger selector to the fragment's access$600 as the invoice
 * target, after logging the c_invoice_title code.
 */
package ctrip.android.flight.view.inland.fragment;

import ctrip.android.flight.business.flight.model.AvaliableInvoicePassengerInformationModel;
import ctrip.android.flight.view.common.view.PassengerSelectListener;
import ctrip.base.logical.util.CtripActionLogUtil;

class FlightDispatchInfoEditFragment$13 implements PassengerSelectListener {
    final FlightDispatchInfoEditFragment this$0;

    FlightDispatchInfoEditFragment$13(FlightDispatchInfoEditFragment flightDispatchInfoEditFragment) {
        this.this$0 = flightDispatchInfoEditFragment;
    }

    @Override
    public void onPassengerSelected(AvaliableInvoicePassengerInformationModel avaliableInvoicePassengerInformationModel) {
        CtripActionLogUtil.logCode("c_invoice_title");
        // The invoice argument is null here. The $9 click listener does the opposite: it passes an
        // invoice model and a null passenger.
        FlightDispatchInfoEditFragment.access$600(this.this$0, null, avaliableInvoicePassengerInformationModel);
    }
}
