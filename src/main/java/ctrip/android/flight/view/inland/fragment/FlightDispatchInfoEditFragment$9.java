/*
 * Click listener for an invoice row. It reads the FlightInvoiceInformationModel stored as the
 * clicked view's tag and passes it to access$600 with a null passenger, ignoring fast double
 * clicks.
 */
package ctrip.android.flight.view.inland.fragment;

import android.view.View;

import ctrip.android.flight.business.flight.model.FlightInvoiceInformationModel;
import ctrip.base.core.util.CheckDoubleClick;
import ctrip.base.logical.util.CtripActionLogUtil;

class FlightDispatchInfoEditFragment$9 implements View.OnClickListener {
    final FlightDispatchInfoEditFragment this$0;

    FlightDispatchInfoEditFragment$9(FlightDispatchInfoEditFragment flightDispatchInfoEditFragment) {
        this.this$0 = flightDispatchInfoEditFragment;
    }

    @Override
    public void onClick(View view) {
        if (!CheckDoubleClick.isFastDoubleClick()) {
            CtripActionLogUtil.logCode("c_invoice_title");
            // The cast expects the tag to hold a FlightInvoiceInformationModel. A view with no tag
            // yields null, and the click then ends after the log call.
            FlightInvoiceInformationModel flightInvoiceInformationModel = (FlightInvoiceInformationModel) view.getTag();
            if (flightInvoiceInformationModel != null) {
                FlightDispatchInfoEditFragment.access$600(this.this$0, flightInvoiceInformationModel, null);
            }
        }
    }
}
