/*
 * Toggles the merge-invoice checkbox on click, ignoring fast double clicks. It then stores the new
 * state in dispatchInfoModel and redraws the invoice views.
 */
package ctrip.android.flight.view.inland.fragment;

import android.view.View;

import ctrip.base.core.util.CheckDoubleClick;

class FlightDispatchInfoEditFragment$2 implements View.OnClickListener {
    final FlightDispatchInfoEditFragment this$0;

    FlightDispatchInfoEditFragment$2(FlightDispatchInfoEditFragment flightDispatchInfoEditFragment) {
        this.this$0 = flightDispatchInfoEditFragment;
    }

    @Override
    public void onClick(View view) {
        if (!CheckDoubleClick.isFastDoubleClick()) {
            this.this$0.mergeInvoiceCheckView.toggle();
            // The state is stored inverted. For example, a box that goes from checked to unchecked
            // sets isDefaultMergeInvoice to true.
            this.this$0.dispatchInfoModel.isDefaultMergeInvoice = !this.this$0.mergeInvoiceCheckView.isChecked();
            this.this$0.refreshInvoiceViews();
        }
    }
}
