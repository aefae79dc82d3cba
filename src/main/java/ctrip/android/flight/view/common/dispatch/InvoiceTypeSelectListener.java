/*
 * Handles a pick in the invoice-type dropdown of DispatchFlightFragment. It copies the chosen
 * invoice name and type into the fragment and its dispatch model, then refreshes the invoice
 * views.
 */
package ctrip.android.flight.view.common.dispatch;

import ctrip.android.flight.sender.inland.model.FlightInvoiceTypeViewModel;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.base.logical.component.widget.CtripDropdownListView;

import java.util.ArrayList;

class InvoiceTypeSelectListener implements CtripDropdownListView.OnDropdownItemClickListener {
    final DispatchFlightFragment fragment;
    /**
     * Raw list in dropdown order. Position i indexes into it, and each entry is cast to
     * FlightInvoiceTypeViewModel.
     */
    final ArrayList invoiceTypes;

    InvoiceTypeSelectListener(DispatchFlightFragment fragment, ArrayList invoiceTypes) {
        this.fragment = fragment;
        this.invoiceTypes = invoiceTypes;
    }

    public void onDropdownItemClick(int i, Object obj) {
        if (this.fragment.getFragmentManager() != null) {
            CtripFragmentExchangeController.removeFragment(this.fragment.getFragmentManager(), DispatchFlightFragment.invoiceTypeListTag);
        }
        // An out-of-range position or a null entry changes nothing, though the invoice views are
        // still refreshed. A valid pick sets the shown name and the selected type, and marks
        // invoices as supported.
        if (i < invoiceTypes.size()) {
            obj = (FlightInvoiceTypeViewModel) invoiceTypes.get(i);
            if (obj != null) {
                this.fragment.invoiceTypeName = ((FlightInvoiceTypeViewModel) (obj)).invoiceName;
                this.fragment.dispatchModel.invoiceInfoViewModel.selectedInvoiceType = ((FlightInvoiceTypeViewModel) (obj)).invoiceType;
                this.fragment.dispatchModel.invoiceInfoViewModel.isSupportInvoice = true;
            }
        }
        this.fragment.refreshInvoiceViews();
    }
}
