/*
 * Handles a pick in the invoice-type dropdown. It first closes the list shown under the tag
 * INVOICE_TYPE_LIST. It then records the chosen entry of avaliableInvoiceList as the selected
 * invoice and shows that entry's invoiceName on invoiceTypeInfoBar.
 */
package ctrip.android.flight.view.inland.fragment;

import ctrip.android.flight.business.flight.model.AvaliableInvoiceInformationModel;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.base.logical.component.widget.CtripDropdownListView;

class FlightDispatchInfoEditFragment$3 implements CtripDropdownListView.OnDropdownItemClickListener {
    final FlightDispatchInfoEditFragment this$0;

    FlightDispatchInfoEditFragment$3(FlightDispatchInfoEditFragment flightDispatchInfoEditFragment) {
        this.this$0 = flightDispatchInfoEditFragment;
    }

    public void onDropdownItemClick(int i, Object obj) {
        // Without a fragment manager, the close step is skipped but the pick is still applied.
        if (this.this$0.getFragmentManager() != null) {
            CtripFragmentExchangeController.removeFragment(this.this$0.getFragmentManager(), "INVOICE_TYPE_LIST");
        }
        // The index is checked only against the list size. An index past the end, or a null entry,
        // leaves the previous selection and label in place.
        if (i < this.this$0.dispatchInfoModel.avaliableInvoiceList.size()) {
            AvaliableInvoiceInformationModel avaliableInvoiceInformationModel = this.this$0.dispatchInfoModel.avaliableInvoiceList.get(i);
            if (avaliableInvoiceInformationModel != null) {
                this.this$0.dispatchInfoModel.selectedInvoiceInfoModel = avaliableInvoiceInformationModel;
                this.this$0.invoiceTypeInfoBar.setValueText(avaliableInvoiceInformationModel.invoiceName);
            }
        }
    }
}
