/*
 * Takes the invoice title picked in a title list and writes it into two places: the matching
 * CtripInfoBar and the model behind it. The fragment's contentLayout finds the bar by using that
 * model object as its view tag. An invoice record in currentInvoiceInfo takes precedence over a
 * passenger in currentInvoicePassenger.
 */
package ctrip.android.flight.view.inland.fragment;

import ctrip.base.logical.component.commonview.invoicetitle.InvoiceTitleListBaseFragment;
import ctrip.base.logical.component.widget.CtripInfoBar;

class FlightDispatchInfoEditFragment$10 implements InvoiceTitleListBaseFragment.InvoiceTitleSelectInterface {
    final FlightDispatchInfoEditFragment this$0;

    FlightDispatchInfoEditFragment$10(FlightDispatchInfoEditFragment flightDispatchInfoEditFragment) {
        this.this$0 = flightDispatchInfoEditFragment;
    }

    public void onTitleSelected(String str) {
        if (this.this$0.currentInvoiceInfo != null) {
            CtripInfoBar ctripInfoBar = (CtripInfoBar) this.this$0.contentLayout.findViewWithTag(this.this$0.currentInvoiceInfo);
            // If no view carries this tag, the model is left unchanged too, so the bar and the
            // model stay in step.
            if (ctripInfoBar != null) {
                ctripInfoBar.setValueText(str);
                this.this$0.currentInvoiceInfo.title = str;
            }
        } else if (this.this$0.currentInvoicePassenger != null) {
            CtripInfoBar ctripInfoBar2 = (CtripInfoBar) this.this$0.contentLayout.findViewWithTag(this.this$0.currentInvoicePassenger);
            if (ctripInfoBar2 != null) {
                ctripInfoBar2.setValueText(str);
                this.this$0.currentInvoicePassenger.passengerName = str;
            }
        }
    }
}
